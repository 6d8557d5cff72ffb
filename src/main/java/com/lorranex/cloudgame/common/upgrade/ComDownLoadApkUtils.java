/*
 * Runs the in-app upgrade flow from an Activity. An update prompt or a direct call checks the
 * install-unknown-apps permission, then either shows a prompt that opens the permission settings
 * or shows a progress dialog and starts a ComDownLoadApkLoader. The entry points store the
 * Activity and the download URL in fields, so showAppDownloadDialog needs no arguments. Progress
 * from the loader's background thread goes to ComDownloadApkDialog. An IDLE status, which the
 * loader sets on failure, closes that dialog on the UI thread and shows a toast.
 */
package com.lorranex.cloudgame.common.upgrade;

import android.app.Activity;
import com.jz.common.utils.ApkInstallUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogView;
import com.lorranex.cloudgame.alertview.OnItemClickListener;
import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComDeviceUtils;
import com.lorranex.cloudgame.common.utils.ComFileStoreByOutUtil;
import com.lorranex.cloudgame.common.utils.ComSystemUtils;
import com.lorranex.cloudgame.common.utils.ComToastUtils;

public class ComDownLoadApkUtils {

    private ComDownloadApkDialog mComDownloadApkDialog;
    private Activity mActivity;
    private String strApkDownLoadUrl;
    private AlertDialogView installSettingDialog;
    private AlertDialogView updateDialog;


    /**
     * @Description 创建首页更新提示
     */
    public void createComDownLoadApkDialog(Context context, String title, String messageStr, String downLoadUrl, String canclebtn, String okbtn) {
        String[] buttons = null;
        // When okbtn is empty, buttons stays null, so no entries besides canclebtn are passed to
        // the dialog.
        if (!TextUtils.isEmpty(okbtn)) {
            buttons = new String[]{okbtn};
        }
        strApkDownLoadUrl = downLoadUrl;
        // The context must be an Activity, because it is cast here and later used for permission
        // checks and runOnUiThread.
        mActivity = (Activity) context;
        updateDialog = new AlertDialogView(title, messageStr, canclebtn, buttons, null, context, AlertDialogView.Style.Alert, Gravity.START, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the first entry of buttons (okbtn) and position -1 posts an
                // UPDATE_APP_CANCLE event; the dialog is dismissed after any position.
                if (position == 0) {
                    // 判断是否有安装权限，有权限直接执行的后续操作
                    if (ApkInstallUtils.canInstallPackages(mActivity)) {
                        showAppDownloadDialog();
                    } else {
                        // 4：升级时申请安装权限
                        showInstallSettingDialog(4);
                    }
                } else if (-1 == position) {
                    ComEventBusMessage<String> updateMessage = new ComEventBusMessage<>();
                    updateMessage.setStrEventIndex("FROM_COMMON_TO_MAIN_EVENT_INDEXS");
                    updateMessage.setStrEventTag("UPDATE_APP_CANCLE");
                    updateMessage.setStrEventType("UPDATE_APP");
                    updateMessage.setMsg("Undo the upgrade");
                    ComEventBusUtils.newInstance().sendEvent(updateMessage);
                }
                updateDialog.dismissImmediately();
            }
        });
        updateDialog.show();
    }


    /**
     * @Description 下载Apk
     */
    public void downLorraNexAPK( Context context, String downLoadUrl) {
        strApkDownLoadUrl = downLoadUrl;
        mActivity = (Activity) context;
        // 判断是否有安装权限，有权限直接执行的后续操作
        if (ApkInstallUtils.canInstallPackages(mActivity)) {
            showAppDownloadDialog();
        } else {
            // 5：安装时申请安装权限
            showInstallSettingDialog(5);
        }
    }


    public void showAppDownloadDialog() {
        // Returns without action until an entry point has stored an Activity and a non-empty URL.
        if (null == mActivity || TextUtils.isEmpty(strApkDownLoadUrl)) {
            return;
        }
        // The dialog is created once per instance and reused on later calls.
        if (null == mComDownloadApkDialog) {
            mComDownloadApkDialog = new ComDownloadApkDialog(mActivity);
        }
        mComDownloadApkDialog.show();
        // "upgradle_app" is passed on as the folder name for the download location.
        requestUpdate(mActivity, strApkDownLoadUrl, "upgradle_app");
    }

    public void showInstallSettingDialog(final int requestCode) {
        // Code 4 picks the upgrade wording, and any other code, including 5, picks the install
        // wording; the same code is passed to openInstallPermissionSettings.
        String message = ComBaseUtils.getString(requestCode == 4 ? R.string.common_install_permission_upgrade : R.string.common_install_permission_install);
        installSettingDialog = new AlertDialogView(ComBaseUtils.getString(R.string.common_install_permission_title), message,
                null,
                new String[]{ComBaseUtils.getString(R.string.common_confirm)}, null, mActivity, AlertDialogView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Pressing the button only opens the settings screen; no download starts from this
                // dialog.
                ApkInstallUtils.openInstallPermissionSettings(mActivity, requestCode);
                installSettingDialog.dismissImmediately();
            }
        });
        installSettingDialog.show();
    }

    private void requestUpdate(Context context, String urlStr, String fileName) {
        if (TextUtils.isEmpty(urlStr) || TextUtils.isEmpty(fileName)) return;
        ComDownLoadApkLoader comDownLoadApkLoader = downloadApkUrlPath( context, urlStr,  fileName);
        // A null loader means creating the file path threw, so the user gets the failure toast and
        // no request is made.
        if (null == comDownLoadApkLoader) {
            actDownloadFailed();
            return;
        }
        comDownLoadApkLoader.register(new ComDownLoadApkListener() {
            @Override
            public void onDownLoadApkSize(int totalSize, int percent) {
                if (null != mComDownloadApkDialog) {
                    mComDownloadApkDialog.gameLoadingDialog(String.valueOf(percent));
                }
            }

            @Override
            public void onDownloadStatus(String status) {
                // 等待下载 is reported only after a failed download
                if (ComBaseUtils.getString(R.string.common_download_status_download).equals(status)) {
                    actDownloadFailed();
                }
            }
        });
        // download() makes the size request on the calling thread and then starts the transfer
        // thread.
        comDownLoadApkLoader.download();
    }

    //下载失败：关闭进度弹窗并提示
    private void actDownloadFailed() {
        final Activity activity = mActivity;
        if (null == activity) return;
        // Failure can be reported from the loader's download thread, so the dialog and toast are
        // handled on the UI thread; a dialog that is not showing is left alone.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mComDownloadApkDialog && mComDownloadApkDialog.isShowing()) {
                    mComDownloadApkDialog.dismiss();
                }
                ComToastUtils.makeText(ComBaseUtils.getString(com.jz.common.R.string.apk_download_failed)).show();
            }
        });
    }

    private ComDownLoadApkLoader downloadApkUrlPath(Context context,String urlStr,String fileName) {
        try {
            // The returned path becomes the loader's local file, and any exception while creating
            // it turns into null for the caller.
            String  mChildFileDir = ComFileStoreByOutUtil.crateAppOutFileDir( context, fileName, getDownLoadFileName(context, urlStr));
            return new ComDownLoadApkLoader(context, urlStr, mChildFileDir, 1);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Runs the same download with a folder chosen by the caller, ignores status updates and has no
     * failure path; progress only appears if showAppDownloadDialog has already created
     * mComDownloadApkDialog.
     */
    public void downLoadApkGameLoading(Context context, String url, String folderName) {
        ComDownLoadApkLoader comDownLoadApkLoader = downloadApkUrlPath( context, url,  folderName);
        if (null == comDownLoadApkLoader) return;
        comDownLoadApkLoader.register(new ComDownLoadApkListener() {
            @Override
            public void onDownLoadApkSize(int totalSize, int percent) {
                if (null != mComDownloadApkDialog) {
                    mComDownloadApkDialog.gameLoadingDialog(String.valueOf(percent));
                }
            }

            @Override
            public void onDownloadStatus(String status) {
            }
        });
        comDownLoadApkLoader.download();
    }

    /**
     * @Description 获取Apk下载的文件名
     */
    private String getDownLoadFileName(Context context, String urlStr) {
        // An empty URL gives an empty name; otherwise the URL itself does not affect the name.
        if (TextUtils.isEmpty(urlStr)) return "";
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(ComSystemUtils.getApplicationId(context)).append("_")
                .append(ComDeviceUtils.getAppVersionName(context)).append("_");
        long time = System.currentTimeMillis();
        // time % 99 is in 0..98, so the suffix is in 1..99; for example, a time of 1234 ms gives
        // 46 + 1 and the name <applicationId>_<versionName>_47.apk.
        long fileSuffix = (time % 99) + 1;
        strBuffer.append((int) fileSuffix).append(".apk");
        return strBuffer.toString();
    }


}
