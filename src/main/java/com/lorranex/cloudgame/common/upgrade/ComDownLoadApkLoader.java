/*
 * Downloads an APK over HTTP GET into a local file on a background thread, reports progress and
 * status to one registered listener, and launches the system installer when the stream ends.
 * download() first calls init(), which reads the content length into fileSize and sizes the local
 * file. It then starts MyThread, which fetches the whole body again and writes it from offset
 * zero. The public state field is shared between the caller's thread and the download thread:
 * pause() and continuedown() only change it, and the read loop checks it after every buffer. Every
 * status text given to the listener comes from getDownStatus(), mapped from the current state.
 */
package com.lorranex.cloudgame.common.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComSystemUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class ComDownLoadApkLoader {
    private String urlstr;// 下载路径
    private String localfile;// 本地保存路径
    private Context context;
    private ComDownLoadApkInfo info;// 文件信息Bean
    public final static int INIT = 1;// 下载状态：初始化、正在下载、暂停、下载完成、空闲
    public final static int DOWNLOADING = 2;
    public final static int PAUSE = 3;
    public final static int DOWNLOADED = 4;
    public final static int IDLE = 5;
    /**
     * Starts as IDLE, and MyThread sets it back to IDLE when the transfer throws, so listeners get
     * the same text before a first download and after a failure.
     */
    public int state = IDLE;// 告知当前的下载状态


    private ComDownLoadApkListener downloadListener = null;
    /**
     * Grows by the size of each chunk that MyThread writes, and is the numerator of the percent
     * passed to onDownLoadApkSize.
     */
    public int compeleteSize = 0;// 已下载的大小
    /**
     * Prefix of the FileProvider authority used by installApplication, which appends
     * ".fileProvider" to it.
     */
    private String strAuthority = "";

    public ComDownLoadApkLoader(Context context, String urlstr, String localfile, int threadCount) {
        this.context = context;
        this.urlstr = urlstr;
        this.localfile = localfile;
        strAuthority = ComSystemUtils.getApplicationId(context);
        // If no application id is returned, the authority looked up for the androidx FileProvider
        // class is used instead.
        if (TextUtils.isEmpty(strAuthority)) {
            strAuthority = ComSystemUtils.getProviderAuthority(context,"androidx.core.content.FileProvider");
        }
    }

    /**
     * 获取下载信息
     */
    public ComDownLoadApkInfo initDownloadInfos() {
        // init() returns the content length, or the value fileSize already held if the request
        // fails; for example, 1000 bytes builds the info as (0, 0, 999, 0, 1000, urlstr).
        int range = init();
        return new ComDownLoadApkInfo(0,0,range-1,0,range,urlstr);
    }

    /**
     * 获取下载文件的大小
     */
    private int init() {
        HttpURLConnection connection = null;
        RandomAccessFile accessFile = null;
        try {
            URL url = new URL(urlstr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5 * 1000);
            connection.setRequestMethod("GET");
            // 获取下载文件的大小
            fileSize = connection.getContentLength();
            File file = new File(localfile);
            if (!file.exists()) {
                //生成与源文件大小相同的空文件
                file.createNewFile();
            }
            // 本地访问文件
            accessFile = new RandomAccessFile(file, "rwd");
            if (fileSize > 0) {
                // Pre-sizes the file to the full length; a length of -1 or 0 leaves the file at
                // its current size.
                accessFile.setLength(fileSize);
            }
            accessFile.close();
            connection.disconnect();
        } catch (Exception e) {
            // 失败时返回当前已知的大小
        } catch (Throwable e) {
            // 失败时返回当前已知的大小
        } finally {
            // Runs on both the normal and the failing path; closing a RandomAccessFile that is
            // already closed has no effect.
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Both catch blocks swallow the error, so on failure this is whatever fileSize held
        // before, 0 on a fresh loader.
        return fileSize;
    }

    public void download() {
        // INIT is reported before init() makes its network request on the calling thread; only the
        // transfer itself runs on MyThread.
        state = INIT;
        if (null != downloadListener) {
            downloadListener.onDownloadStatus(getDownStatus());
        }
        info = initDownloadInfos();
        if (info != null) {
            state = DOWNLOADING;
            if (null != downloadListener) {
                downloadListener.onDownloadStatus(getDownStatus());
            }
            MyThread thread = new MyThread(info.getUrl());
            // Priority 7 sits between NORM_PRIORITY (5) and MAX_PRIORITY (10).
            thread.setPriority(7);
            thread.start();
        }
    }

    public void pause() {
        // Only changes state; MyThread sees it after the current buffer is written and then waits
        // in its pause loop.
        this.state = PAUSE;
    }

    public void continuedown() {
        // Lets the pause loop in MyThread exit at its next check of state.
        this.state = DOWNLOADING;
    }


    public void register(ComDownLoadApkListener listener) {
        downloadListener = listener;
    }

    public void unregister(ComDownLoadApkListener listener) {
        // Clears the listener whatever argument is passed.
        downloadListener = null;
    }

    /**
     * 下载模块
     */
    public class MyThread extends Thread {
        private String urlstr;

        public MyThread(String urlstr) {
            this.urlstr = urlstr;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            RandomAccessFile randomAccessFile = null;
            InputStream is = null;
            try {
                URL url = new URL(urlstr);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                randomAccessFile = new RandomAccessFile(localfile, "rwd");
                // Writing always starts at offset 0, so each run overwrites the file from the
                // beginning rather than resuming.
                randomAccessFile.seek(0);
                is = connection.getInputStream();
                // 获取下载文件的大小
                fileSize = connection.getContentLength();
                byte[] buffer = new byte[1024 * 4];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    randomAccessFile.write(buffer, 0, len);
                    compeleteSize += len;
                    // 暂停时等待恢复
                    while (state == PAUSE) {
                        if (null != downloadListener) {
                            downloadListener.onDownloadStatus(getDownStatus());
                            synchronized (this) {
                                this.wait(500);
                            }
                        }
                    }
                    if (null != downloadListener) {
                        // 拿到进度条的百分比
                        int calc = fileSize > 0 ? (int) (compeleteSize * 100.0f / fileSize) : 0;
                        downloadListener.onDownLoadApkSize(compeleteSize,calc);
                        downloadListener.onDownloadStatus(getDownStatus());
                    }
                }
                // Reached only when read() returns -1; DOWNLOADED is reported before the installer
                // is started from this background thread.
                state = DOWNLOADED;
                if (null != downloadListener) {
                    downloadListener.onDownloadStatus(getDownStatus());
                }
                installApplication(localfile);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure here, including network errors or a failure to open localfile,
                // reports IDLE, which ComDownLoadApkUtils treats as a failed download.
                state = IDLE;
                if (null != downloadListener) {
                    downloadListener.onDownloadStatus(getDownStatus());
                }
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 安装下载的apk
     */
    private void installApplication(String apkPath) {
        // A null or empty path returns without starting the installer.
        if (apkPath == null || "".equals(apkPath)) {
            return;
        }
        File file = new File(apkPath);
        try {
            // Mode 604 gives the owner read/write and others read; exec starts the process without
            // waiting for it to finish.
            String[] command = {"chmod", "604", file.getPath()};
            Runtime.getRuntime().exec(command);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
            // installer open the content URI.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a provider declared as strAuthority plus ".fileProvider";
            // otherwise getUriForFile throws, and the catch below only logs the error.
            Uri apkUri = FileProvider.getUriForFile(context, strAuthority + ".fileProvider", file);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set by init() and again by MyThread; it holds -1 when the server sends no Content-Length.
     */
    public int fileSize = 0;

    /**
     * @Description 获取apk下载的状态
     */
    public String getDownStatus() {
        String downStatus = "";
        // PAUSE maps to the resume label and DOWNLOADED to the install label, so each text names
        // the next action; an unknown state returns the empty string.
        switch (state) {
            case INIT:
                downStatus = ComBaseUtils.getString(R.string.common_download_status_init);
                break;
            case DOWNLOADING:
                downStatus = ComBaseUtils.getString(R.string.common_download_status_downloading);
                break;
            case PAUSE:
                downStatus = ComBaseUtils.getString(R.string.common_download_status_resume);
                break;
            case DOWNLOADED:
                downStatus = ComBaseUtils.getString(R.string.common_download_status_install);
                break;
            case IDLE:
                downStatus = ComBaseUtils.getString(R.string.common_download_status_download);
                break;
        }
        return downStatus;
    }

}
