/*
 * Builds an optional download card that can sit inside the loading screen. initView inflates it,
 * and getRootViewContent fills it and returns it only when the app config is "0" or "1" and a
 * download URL is set; otherwise it returns null. A click on the card tells the optional
 * OnClickOtherView the URL and stores it. If the context may install packages, the APK download
 * starts at once; otherwise a dialog offers to open the install-permission settings.
 * downLoadLoadingYinliu is public so the download can be run again later with the stored URL.
 */
package com.lorranex.cloudgame.game.loading;

import android.app.Activity;
import com.jz.common.utils.ApkInstallUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogView;
import com.lorranex.cloudgame.alertview.OnItemClickListener;
import com.lorranex.cloudgame.common.upgrade.ComDownLoadApkUtils;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComFileStoreByOutUtil;
import com.lorranex.cloudgame.common.utils.ComToastUtils;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;

public class GameLoadingContentDown {

    private Context mContext;
    private View rootViewContent;
    private LinearLayout downloadPageDrain;
    private TextView loadingTitle;
    private TextView loadingButton;

    /**
     * Set only by the card's click handler, so a download call before any click finds null and
     * does nothing.
     */
    private String downLoadYinLiuUrl;

    /**
     * Request code 4, handed to openInstallPermissionSettings.
     */
    private int YINLIU_INSTALL_PERMISS_CODE = 0x000004;
    /**
     * Created on the first download and reused for later ones.
     */
    private ComDownLoadApkUtils mComDownLoadApkUtils;
    private AlertDialogView installSettingDialog;


    public GameLoadingContentDown(Context context) {
        mContext = context;
    }

    /**
     * Must run before getRootViewContent, which uses the views found here; the layout is inflated
     * without a parent and gets one only when the caller adds it.
     */
    public GameLoadingContentDown initView() {
        rootViewContent = LayoutInflater.from(mContext).inflate(R.layout.game_loading_item_drain,null);
        loadingTitle = rootViewContent.findViewById(R.id.textloadingDrain);
        loadingButton = rootViewContent.findViewById(R.id.buttonloadingDrain);
        downloadPageDrain = rootViewContent.findViewById(R.id.downloadPageDrain);
        return this;
    }

    private boolean getShowContent() {
        String appType = GameNativeParamsUtils.getComAPPConfig();
        //仅配置 0、1 且有下载地址时展示
        if (("0".equals(appType)) || "1".equals(appType)) {
            return !TextUtils.isEmpty(GameNativeParamsUtils.getGameLoadingUrl());
        }
        return false;
    }

    /**
     * URL and labels are read once here, so the click uses the URL that was configured at this
     * call. When hidden, the result is null and no click listener is attached.
     */
    public View getRootViewContent() {
        if (getShowContent()) {
            final String downPath = GameNativeParamsUtils.getGameLoadingUrl();
            final String gameLoadingTitle = GameNativeParamsUtils.getGameLoadingTitle();
            final String gameLoadingButtonTitle = GameNativeParamsUtils.getGameLoadingButtonTitle();
            downloadPageDrain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setRootViewListener may be
                    // called before or after this method; it is told before the permission check
                    // runs.
                    if (onClickOtherView != null)
                        onClickOtherView.onClick(downPath);
                    downLoadYinLiuUrl = downPath;
                    checkInstallPermission();
                }
            });
            loadingTitle.setText(gameLoadingTitle);
            loadingButton.setText(gameLoadingButtonTitle);
            return rootViewContent;
        }

        return null;
    }

    public interface OnClickOtherView {
        void onClick(String url);
    }


    private OnClickOtherView onClickOtherView;

    public GameLoadingContentDown setRootViewListener(OnClickOtherView onClickOtherView) {
        this.onClickOtherView = onClickOtherView;
        return this;
    }


    private void checkInstallPermission() {
        //检测是否有安装权限
        if (ApkInstallUtils.canInstallPackages(mContext)) {
            //具有安装权限的情况下下载apk
            downLoadLoadingYinliu();
        } else {
            showInstallSettingDialog();
        }
    }

    /**
     * With no stored URL, or an empty one, this only creates the downloader; the toast is shown
     * only when a download is started.
     */
    public void downLoadLoadingYinliu() {
        if (mComDownLoadApkUtils == null) {
            mComDownLoadApkUtils = new ComDownLoadApkUtils();
        }
        if (downLoadYinLiuUrl != null && !"".equals(downLoadYinLiuUrl)) {
            mComDownLoadApkUtils.downLoadApkGameLoading(mContext, downLoadYinLiuUrl,ComFileStoreByOutUtil.crateAppOutFileDir(mContext,"yinliu_app"));
            ComToastUtils.makeText(mContext.getString(R.string.downloading_notice)).show();
        }
    }


    /**
     * Builds a new dialog on each call. Only position 0, the single confirm button, acts: it
     * closes the dialog and opens the settings screen, which requires mContext to be an Activity.
     */
    private void showInstallSettingDialog(){
        installSettingDialog = new AlertDialogView(
                ComBaseUtils.getString(R.string.game_install_permission_title),
                ComBaseUtils.getString(R.string.game_install_permission_message),
                null,
                new String[]{ComBaseUtils.getString(R.string.game_install_permission_confirm)},
                null,
                mContext,
                AlertDialogView.Style.Alert,
                new OnItemClickListener(){
                    @Override
                    public void onItemClick(Object o,int position){
                        if(position == 0){
                            installSettingDialog.dismissImmediately();
                            ApkInstallUtils.openInstallPermissionSettings((Activity) mContext, YINLIU_INSTALL_PERMISS_CODE);
                        }
                    }
                });
        installSettingDialog.show();
    }
}
