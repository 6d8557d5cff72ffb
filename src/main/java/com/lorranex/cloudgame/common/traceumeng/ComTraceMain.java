/*
 * Turns app events into trace records and sends them either at once or in batches. Each
 * setUmengEvent method builds a record with shared context from ComAopBasicMessage. Real-time mode
 * posts the record through ComApiLogLoader, while file mode merges it into one pending record per
 * category held in the instance fields. A one-minute interval started in the constructor calls
 * doNext, which writes the pending records to log files and then archives, zips and uploads the
 * cache folder through uploadLog. A successful file upload reported to onSuccess resets the
 * pending records and deletes the zip, so the next batch starts empty.
 */
package com.lorranex.cloudgame.common.traceumeng;

import android.content.Context;

import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson;
import com.lorranex.cloudgame.common.traceumeng.base.ComAnalysisInfo;
import com.lorranex.cloudgame.common.traceumeng.base.ComAopInfoAnalysis;
import com.lorranex.cloudgame.common.traceumeng.base.ComAopInfoCrash;
import com.lorranex.cloudgame.common.traceumeng.base.ComAopInfoLaunch;
import com.lorranex.cloudgame.common.traceumeng.base.ComAopInfoMonitor;
import com.lorranex.cloudgame.common.traceumeng.base.ComErrorInfo;
import com.lorranex.cloudgame.common.traceumeng.base.ComLaunchInfo;
import com.lorranex.cloudgame.common.traceumeng.base.ComPerformanceInfo;
import com.lorranex.cloudgame.common.traceumeng.file.ComFileUtils;
import com.lorranex.cloudgame.common.traceumeng.file.ComFileWrite;
import com.lorranex.cloudgame.common.uploadlog.ComApiCallback;
import com.lorranex.cloudgame.common.uploadlog.ComApiLogLoader;
import com.lorranex.cloudgame.common.uploadlog.ComApiStringResponse;
import com.lorranex.cloudgame.common.uploadlog.UploadLogLoader;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

public class ComTraceMain implements ComRxTimerUtils.IRxNext, ComApiCallback {
    /**
     * Pending batch per category for file mode: null until the first file-mode event of that
     * category, and reset to null after a successful file upload. doNext writes each one that is
     * not null on every tick.
     */
    private ComAopInfoCrash comAopInfoCrash;
    private ComAopInfoAnalysis comAopInfoAnalysis;
    private ComAopInfoLaunch comAopInfoLaunch;
    private ComAopInfoMonitor comAopInfoMonitor;
    /**
     * Static, yet assigned by every constructor call, so all instances use the context of the most
     * recently built one.
     */
    private static Context mContext;
    private static ComTraceMain comTraceMain;
    /**
     * Request type strings that onSuccess compares to tell an immediate upload from a file upload.
     */
    public static final String UPLOAD_REAL_TIME_PORT = "UPLOAD_REAL_TIME_PORT";
    public static final String UPLOAD_FILE_TIME_PORT = "UPLOAD_FILE_TIME_PORT";
    /**
     * Values for the uploaType argument of the setUmengEvent methods; with any other value the
     * record is built and then dropped.
     */
    public static final int UPLOAD_REAL_TIME_AOC = 0;
    public static final int UPLOAD_FILE_TIME_AOC = 1;
    /**
     * Batch flags: 0 means no pending record exists for the category, and -1 means one exists and
     * new events merge into it. Only onSuccess for UPLOAD_FILE_TIME_PORT sets them back to 0.
     */
    private int typeAnalysis = 0;
    private int typeLaunch = 0;
    private int typeCrash = 0;
    private int typeMonitor = 0;

    /**
     * Creates the shared instance on the first call; later calls ignore their context and return
     * the same object.
     */
    public static ComTraceMain newSigletrace(Context context) {
        if (comTraceMain == null) {
            comTraceMain = new ComTraceMain(context);
        }
        return comTraceMain;
    }

    public ComTraceMain(Context mContext) {
        this.mContext = mContext;
        // Resends any upload.zip that is still present because an earlier upload did not report
        // success, before any new events are batched.
        uploadLog(mContext, "nomove");// 启动上传
        // On a new instance, mComRxTimerUtils is created fresh here, so cancle finds no
        // subscription and does nothing. The interval then first calls doNext one minute after
        // construction.
        onRxTimerUtils().cancle();
        onRxTimerUtils().interval(1, this);// 每隔一分钟上传一次数据
    }

    @Override
    public void doNext() {
        // Runs on the main thread from the interval timer. Pending records are not cleared here;
        // they stay until onSuccess for UPLOAD_FILE_TIME_PORT, so each tick before that writes
        // them again. Any exception, including one from the file writes, skips this tick's upload
        // and is dropped.
        try {
            // 2.写入/保存数据
            if (comAopInfoLaunch != null) {
                String content = ComGsonUtils.GsonString(comAopInfoLaunch);
                // 保存至app_launch.log文件中
                ComFileWrite.method1(mContext, content, "app_launch.log");
            }
            if (comAopInfoCrash != null) {
                String content = ComGsonUtils.GsonString(comAopInfoCrash);
                // 保存至crash_record.log文件中
                ComFileWrite.method1(mContext, content, "crash_record.log");
            }
            if (comAopInfoMonitor != null) {
                String content = ComGsonUtils.GsonString(comAopInfoMonitor);
                // 保存至player_monitor.log文件中
                ComFileWrite.method1(mContext, content, "player_monitor.log");
            }
            if (comAopInfoAnalysis != null) {
                String content = ComGsonUtils.GsonString(comAopInfoAnalysis);
                // 保存至product_analysis.log文件中
                ComFileWrite.method1(mContext, content, "product_analysis.log");
            }
            // 3.上传日志
            uploadLog(mContext, "move");
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(String requestType, ComApiStringResponse response) {
        // Only a file upload clears batch state; a real-time success is just logged.
        switch (requestType) {
            case UPLOAD_REAL_TIME_PORT:
                ComLoggerUtils.getInstance().EShort("comaoptracemain,UPLOAD_REAL_TIME_PORT", "msg=" + response.msg + "  detail=" + response.detail + "  code=" + response.code);
                break;
            case UPLOAD_FILE_TIME_PORT:
                ComLoggerUtils.getInstance().EShort("comaoptracemain,UPLOAD_FILE_TIME_PORT", "msg=" + response.msg + "  detail=" + response.detail + "  code=" + response.code);
                // Resetting the flags to 0 makes the next file-mode event of each category start a
                // new pending record with a fresh id and fresh common info.
                typeAnalysis = 0;
                typeLaunch = 0;
                typeCrash = 0;
                typeMonitor = 0;
                comAopInfoLaunch = null;
                comAopInfoCrash = null;
                comAopInfoMonitor = null;
                comAopInfoAnalysis = null;
                // 上传日志成功后删除upload.zip
                String toPath = ComFileWrite.getFilePath(mContext) + File.separator + "upload.zip";
                // This is the same archive path uploadLog uses. Deleting it stops the
                // constructor's nomove pass from sending it again on a later start.
                ComFileUtils.deleteFile(toPath);
                break;
        }
    }

    @Override
    public void onFail(String requestType, String err) {
        // Failures are only logged; the pending records and upload.zip are left in place for later
        // attempts.
        ComLoggerUtils.getInstance().EShort("comaoptracemain", "requestType=" + requestType + "  err=" + err);
    }

    /**
     * Builds a product_analysis record holding one ComAnalysisInfo. In file mode, only the first
     * event after a reset supplies the id, type and common info; later events append just their
     * ComAnalysisInfo to that batch.
     */
    public void setUmengEventAnalysis(int uploaType, String event_name, Map<String, String> map) {
        ComAopInfoAnalysis comAnalysisInfo = new ComAopInfoAnalysis();
        comAnalysisInfo.type = "product_analysis";
        comAnalysisInfo.common = new ComAopBasicMessage(mContext).ComAopBasicInto();
        comAnalysisInfo.id = UUID.randomUUID().toString();

        comAnalysisInfo.analysis = new LinkedList<>();
        //event_name  event_date event_params event_cost
        long l = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(l);

        ComAnalysisInfo comAnalysisInfo2 = new ComAnalysisInfo();
        comAnalysisInfo2.event_name = event_name;
        comAnalysisInfo2.event_date = format;
        StringBuffer sb = new StringBuffer();
        // map must not be null. Each entry becomes key:value followed by a comma, in the map's
        // iteration order. For example, {a=1, b=2} iterated in that order gives a:1,b:2, after the
        // trailing comma is cut below. An empty map gives an empty string.
        for (String key : map.keySet()) {
            String value = map.get(key);
            sb.append(key + ":" + value + ",");
        }
        // 去掉末尾的逗号
        String substring = sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
        comAnalysisInfo2.event_params = substring;
        // Measures only the time since l was taken, which covers the parameter formatting above,
        // not any duration of the event itself.
        comAnalysisInfo2.event_cost = System.currentTimeMillis() - l;

        comAnalysisInfo.analysis.add(comAnalysisInfo2);

        if (uploaType == ComTraceMain.UPLOAD_REAL_TIME_AOC) {// 实时上传
            ComLoggerUtils.getInstance().EShort("comtracemain", "comAnalysisInfo=" + ComGsonUtils.GsonString(comAnalysisInfo));
            RequestBody requestBody = RetrofitRequestByPostJson.getRequestByEntry(comAnalysisInfo);
            new ComApiLogLoader().uploadlog("product_analysis", requestBody, this);
        } else if (uploaType == ComTraceMain.UPLOAD_FILE_TIME_AOC) {// 延迟上传
            if (typeAnalysis == 0) {
                typeAnalysis = -1;
                comAopInfoAnalysis = new ComAopInfoAnalysis();
                comAopInfoAnalysis.id = comAnalysisInfo.id;
                comAopInfoAnalysis.type = comAnalysisInfo.type;
                comAopInfoAnalysis.common = comAnalysisInfo.common;
                comAopInfoAnalysis.analysis = new LinkedList<>();
            }
            comAopInfoAnalysis.analysis.add(comAnalysisInfo2);
        }
    }

    /**
     * value is the elapsed milliseconds from startTime to now, so startTime must come from
     * System.currentTimeMillis. For example, a startTime of 1000 and a current time of 1350 give
     * 350. order is stored as given.
     */
    public void setUmengEventLaunch(int uploaType, long startTime, String name, int order) {
        ComAopInfoLaunch comAopInfoLaunch = new ComAopInfoLaunch();
        comAopInfoLaunch.type = "app_launch";
        comAopInfoLaunch.common = new ComAopBasicMessage(mContext).ComAopBasicInto();
        comAopInfoLaunch.id = UUID.randomUUID().toString();

        comAopInfoLaunch.launch = new LinkedList<>();
        long end = System.currentTimeMillis();
        ComLaunchInfo comLaunchInfo = new ComLaunchInfo();
        comLaunchInfo.name = name;
        comLaunchInfo.order = order;
        comLaunchInfo.value = end - startTime;
        comAopInfoLaunch.launch.add(comLaunchInfo);

        if (uploaType == ComTraceMain.UPLOAD_REAL_TIME_AOC) {// 实时上传
            ComLoggerUtils.getInstance().EShort("comtracemain", "comAopInfoLaunch=" + ComGsonUtils.GsonString(comAopInfoLaunch));
            RequestBody requestBody = RetrofitRequestByPostJson.getRequestByEntry(comAopInfoLaunch);
            new ComApiLogLoader().uploadlog("app_launch", requestBody, this);
        } else if (uploaType == ComTraceMain.UPLOAD_FILE_TIME_AOC) {// 延迟上传
            if (typeLaunch == 0) {
                typeLaunch = -1;
                // this.comAopInfoLaunch is the pending batch, while the unqualified name is the
                // local record built above, whose id, type and common info seed the batch.
                this.comAopInfoLaunch = new ComAopInfoLaunch();
                this.comAopInfoLaunch.id = comAopInfoLaunch.id;
                this.comAopInfoLaunch.type = comAopInfoLaunch.type;
                this.comAopInfoLaunch.common = comAopInfoLaunch.common;
                this.comAopInfoLaunch.launch = new LinkedList<>();
            }
            this.comAopInfoLaunch.launch.add(comLaunchInfo);
        }
    }

    /**
     * throwable must not be null. Only its toString, the class name and message, is kept, not the
     * stack trace.
     */
    public void setUmengEventCrash(int uploaType, Throwable throwable) {
        ComAopInfoCrash comAopInfoCrash = new ComAopInfoCrash();
        comAopInfoCrash.type = "crash_record";
        comAopInfoCrash.common = new ComAopBasicMessage(mContext).ComAopBasicInto();
        comAopInfoCrash.id = UUID.randomUUID().toString();
        comAopInfoCrash.crash = throwable.toString();

        if (uploaType == ComTraceMain.UPLOAD_REAL_TIME_AOC) {// 实时上传
            ComLoggerUtils.getInstance().EShort("comtracemain", "comAopInfoCrash=" + ComGsonUtils.GsonString(comAopInfoCrash));
            RequestBody requestBody = RetrofitRequestByPostJson.getRequestByEntry(comAopInfoCrash);
            new ComApiLogLoader().uploadlog("crash_record", requestBody, this);
        } else if (uploaType == ComTraceMain.UPLOAD_FILE_TIME_AOC) {// 延迟上传
            // In file mode only the first crash after a reset is kept; later crashes are dropped
            // until a successful file upload sets typeCrash back to 0.
            if (typeCrash == 0) {
                typeCrash = -1;
                this.comAopInfoCrash = new ComAopInfoCrash();
                this.comAopInfoCrash.id = comAopInfoCrash.id;
                this.comAopInfoCrash.type = comAopInfoCrash.type;
                this.comAopInfoCrash.common = comAopInfoCrash.common;
                this.comAopInfoCrash.crash = comAopInfoCrash.crash;
            }
        }
    }

    /**
     * Scratch references that setUmengEventMonitor reuses while merging; they point at the lists
     * stored in the pending monitor maps.
     */
    private List<ComPerformanceInfo> comPerformanceInfoList;
    private List<ComErrorInfo> comErrorInfoList;

    /**
     * Reads decode figures from map by fixed keys and files them under the gameId value, which
     * becomes a null map key if absent. Numeric values go through Double.valueOf, so a non-numeric
     * string throws NumberFormatException to the caller.
     */
    public void setUmengEventMonitor(int uploaType, String event_name, Map<String, String> map) {
        ComAopInfoMonitor comAopInfoMonitor = new ComAopInfoMonitor();
        comAopInfoMonitor.type = "player_monitor";
        comAopInfoMonitor.id = UUID.randomUUID().toString();
        comAopInfoMonitor.common = new ComAopBasicMessage(mContext).ComAopBasicInto();
        //gameId time decodeFragmesCache decodeAverageTime decodeFragmesTimeOut msg
        comAopInfoMonitor.error = new HashMap<>();
        comAopInfoMonitor.performance = new HashMap<>();
        String gameId = map.get("gameId");
        String decodeFragmesTimeOut = map.get("decodeFragmesTimeOut");
        String decodeAverageTime = map.get("decodeAverageTime");
        String time = map.get("time");
        String decodeFragmesCache = map.get("decodeFragmesCache");
        String msg = map.get("msg");

        // decode_num is set to 3000 whatever the map holds.
        ComPerformanceInfo comPerformanceInfo = new ComPerformanceInfo();
        //Long decodeNum
        comPerformanceInfo.decode_num = 3000L;
        //Double decodeAvg;
        if (decodeAverageTime != null)
            comPerformanceInfo.decode_avg = Double.valueOf(decodeAverageTime);
        //Double decodeTimeConsuming;
        if (decodeFragmesTimeOut != null)
            comPerformanceInfo.decode_time_consuming = Double.valueOf(decodeFragmesTimeOut);
        //VideoBean video
        ComPerformanceInfo.VideoBean videoBean = new ComPerformanceInfo.VideoBean();
        ComPerformanceInfo.VideoBean.DecodeRender dr = new ComPerformanceInfo.VideoBean.DecodeRender();
        if (decodeAverageTime != null)
            dr.average = Double.valueOf(decodeAverageTime);
        if (decodeFragmesTimeOut != null)
            dr.max = Double.valueOf(decodeFragmesTimeOut);
        //KeyNoneKey key
        ComPerformanceInfo.VideoBean.KeyNoneKey ke = new ComPerformanceInfo.VideoBean.KeyNoneKey();
        //DecodeRender decode
        ke.decode = dr;
        //KeyNoneKey key
        videoBean.key = ke;
        comPerformanceInfo.video = videoBean;

        ComErrorInfo comErrorInfo = new ComErrorInfo();
        // Without decodeFragmesCache, an empty ComErrorInfo is still added below, so the error and
        // performance lists grow by one entry each per call.
        if (decodeFragmesCache != null) {
            comErrorInfo.type = "decodeFragmesCache";
            comErrorInfo.subtype = "video";
            comErrorInfo.code = "4001";
            comErrorInfo.desc = decodeFragmesCache;
        }

        List<ComPerformanceInfo> value = new LinkedList<>();
        value.add(comPerformanceInfo);
        List<ComErrorInfo> value1 = new LinkedList<>();
        value1.add(comErrorInfo);
        comAopInfoMonitor.performance.put(gameId, value);
        comAopInfoMonitor.error.put(gameId, value1);

        if (uploaType == ComTraceMain.UPLOAD_REAL_TIME_AOC) {// 实时上传
            ComLoggerUtils.getInstance().EShort("comtracemain", "comAopInfoMonitor=" + ComGsonUtils.GsonString(comAopInfoMonitor));
            RequestBody requestBody = RetrofitRequestByPostJson.getRequestByEntry(comAopInfoMonitor);
            new ComApiLogLoader().uploadlog("player_monitor", requestBody, this);
        } else if (uploaType == ComTraceMain.UPLOAD_FILE_TIME_AOC) {// 延迟上传
            if (typeMonitor == 0) {
                typeMonitor = -1;
                this.comAopInfoMonitor = new ComAopInfoMonitor();
                this.comAopInfoMonitor.id = comAopInfoMonitor.id;
                this.comAopInfoMonitor.type = comAopInfoMonitor.type;
                this.comAopInfoMonitor.common = comAopInfoMonitor.common;
                // LinkedHashMap keeps gameIds in the order first seen, unlike the HashMap in a
                // single record.
                this.comAopInfoMonitor.performance = new LinkedHashMap<>();
                this.comAopInfoMonitor.error = new LinkedHashMap<>();
            }
            // Reuses the existing lists for this gameId or starts new ones. For example, events
            // for game 7, then 7, then 9 give performance {7:[p1,p2], 9:[p3]} and matching error
            // lists.
            this.comPerformanceInfoList = this.comAopInfoMonitor.performance.get(gameId);
            this.comErrorInfoList = this.comAopInfoMonitor.error.get(gameId);
            if (!this.comAopInfoMonitor.performance.containsKey(gameId)) {
                this.comPerformanceInfoList = null;
                this.comPerformanceInfoList = new LinkedList<>();
            }
            if (!this.comAopInfoMonitor.error.containsKey(gameId)) {
                this.comErrorInfoList = null;
                this.comErrorInfoList = new LinkedList<>();
            }

            this.comPerformanceInfoList.add(comPerformanceInfo);
            this.comErrorInfoList.add(comErrorInfo);
            // The put matters only for new lists; for an existing list it stores the same list
            // again.
            this.comAopInfoMonitor.performance.put(gameId, this.comPerformanceInfoList);
            this.comAopInfoMonitor.error.put(gameId, this.comErrorInfoList);
        }
    }


    // 上传日志：nomove直接上传已有压缩包，move先归档、压缩再上传
    private void uploadLog(Context context, String logUpdeType) {
        // All three locations sit under ComFileWrite.getFilePath: lorranex_cache is the source,
        // lorranex_upload the staging folder, and upload.zip the archive.
        try {
            // 1.文件拷贝
            String hatTempFolderPath = ComFileWrite.getFilePath(context) + File.separator + "lorranex_cache";
            String toPath = ComFileWrite.getFilePath(context) + File.separator + "upload.zip";
            // "nomove" only resends an existing archive; "move" first archives lorranex_cache. Any
            // other value does nothing.
            if (logUpdeType.equals("nomove")) {
                ComLoggerUtils.getInstance().EShort("tag_upload_log", "----nomove----logUpdate-----toPath:" + toPath);
                // 上传已有的压缩包
                File tofile = new File(toPath);
                if (tofile.exists()) {
                    new UploadLogLoader().uploadLog_2(toPath, this);
                }
            } else if (logUpdeType.equals("move")) {
                File tempFolder = new File(hatTempFolderPath);
                // With no cache folder, the move branch returns before zipping, and an existing
                // upload.zip is not resent on this tick.
                if (!tempFolder.exists())
                    return;

                String newFolderPath = ComFileWrite.getFilePath(context) + File.separator + "lorranex_upload";
                File newFolder = new File(newFolderPath);
                if (!newFolder.exists()) {
                    newFolder.mkdirs();//创建jzbro_upload文件夹
                }
                ComFileUtils.moveFile(hatTempFolderPath, newFolderPath);//把jzbro_cache中的文件移到jzbro_upload文件夹中
                boolean result = ComFileUtils.zipFiles(newFolderPath, toPath);//把jzbro_upload打包为upload.zip
                // lorranex_upload is removed only after a successful zip, so files from a failed zip
                // stay for the next tick.
                if (result) {
                    ComFileUtils.deleteAllFiles(new File(newFolderPath));//删除jzbro_upload
                    // 上传压缩包
                    new UploadLogLoader().uploadLog_2(toPath, this);
                }
            }
        } catch (Exception e) {
            // Any exception from the file work or from starting the upload is logged here and not
            // passed on to the caller.
            ComLoggerUtils.getInstance().EShort("tag_upload_log", "----move----logUpdate-----Exception:" + e.getMessage());
        }
    }

    private ComRxTimerUtils mComRxTimerUtils;

    /**
     * Creates one ComRxTimerUtils per ComTraceMain on first use, so cancle and interval act on the
     * same subscription field.
     */
    private ComRxTimerUtils onRxTimerUtils() {
        if (mComRxTimerUtils == null)
            mComRxTimerUtils = new ComRxTimerUtils();
        return mComRxTimerUtils;
    }
}
