/*
 * Shows a full-screen loading overlay over the activity's content frame while a cloud game starts,
 * with a progress bar driven by a one-second Timer. Callers set initGameLoadingTime and
 * initLoadingBackground, then call initLoading and then show. Each timer tick goes through the
 * Handler, which raises a shared counter and checks it against the limit of the current stage (1,
 * 2 or 3, moved on by setCousorIndex). If a stage reaches its limit first, the timer stops, the
 * overlay is removed, the listener is told and an error dialog offers exit or requeue;
 * stopConnectionLoading ends a successful load.
 */
package com.lorranex.cloudgame.game.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogView;
import com.lorranex.cloudgame.alertview.OnItemClickListener;
import com.lorranex.cloudgame.common.Imageloader.ComGlideLoader;
import com.lorranex.cloudgame.common.base.ComAppAFManager;
import com.lorranex.cloudgame.common.base.ComBaseActivity;
import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.GameActivity;
import com.lorranex.cloudgame.game.GameLandscapeActivity;
import com.lorranex.cloudgame.game.GamePortraitActivity;
import com.lorranex.cloudgame.game.error.GameEventTrackingErrorKt;
import com.lorranex.cloudgame.game.event.GameEvents;
import com.lorranex.cloudgame.game.net.GameApiCallback;
import com.lorranex.cloudgame.game.net.GameApikeyLoader;
import com.lorranex.cloudgame.game.net.model.GameLoadADModel;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameLoadingDialog {
    private Context mContext;
    private TextView loadingSize;
    private ImageView loadingImage;
    private SeekBar loadingBar;
    private TextView loadingContent;
    private TextView loadingVersion;

    /**
     * Kept in a field so its own click handler can dismiss it.
     */
    private AlertDialogView alertErrorDialogView;

    private ViewGroup rootView;
    private View contentView;
    /**
     * After initView this holds the window's content frame, not the decor view itself; show and
     * the removal code use it.
     */
    private ViewGroup decorView;
    /**
     * Current stage. It is -1 before initDate and after setCousorIndex(-1), and the handler acts
     * only on 1, 2 and 3.
     */
    private int cousorIndex = -1;

    /**
     * The 'what' code that marks timer ticks; the handler ignores any other message.
     */
    private final int loadPressValue = 0x1000;
    private TextView loadingUserId;
    /**
     * Tick counter. The timer thread reads it and the handler writes it, and it starts at 1.
     */
    private int loadingStateProcess = 1;
    private Timer timer;
    private String mGameScreenAttr;
    private View otherView;
    private GameLoadingContentDown gameLoadingContentDown;

    private String loadingType = "-1";
    /**
     * Total and stage limits stay 0 until initGameLoadingTime runs.
     */
    private int gameLoadingTimes = 0;
    private int gameLoadingTime_1 = 0;
    private int gameLoadingTime_2 = 0;
    private int gameLoadingTime_3 = 0;

    private String currentGameId = "";
    private String currentGameVmime = "";
    private String imgUrl;

    /**
     * Label of the error dialog's cancel button; the constructor picks it from the app review
     * status.
     */
    private String strGameExit = "";


    public GameLoadingDialog(Context mContext) {
        this.mContext = mContext;

        if(GameNativeParamsUtils.getAppReviewStatus()){
            strGameExit = ComBaseUtils.getAppContext().getString(R.string.game_exit_computer);
        }else {
            strGameExit = ComBaseUtils.getAppContext().getString(R.string.game_exit_game);
        }


    }

    private GameLoadingDialog initCancel() {

        initLoadingType(null);
        return this;
    }

    /**
     * Config "0" gives "jiaozhi" and any other value gives "jiaozi"; a null config would throw
     * from the string switch.
     */
    private String getLorraNex() {
        String appType = GameNativeParamsUtils.getComAPPConfig();
        switch (appType) {
            case "0":
                return "jiaozhi";
            case "1":
            case "2":
                return "jiaozi";
            default:
                break;

        }
        return "jiaozi";
    }

    /**
     * Configs "0" and "1" give "danbao" and all others "heji". "danbao" turns on the user-id label
     * and the activity cleanup in stopConnectionLoading.
     */
    private String getDanBao() {
        String appType = GameNativeParamsUtils.getComAPPConfig();
        switch (appType) {
            case "0":
            case "1":
                return "danbao";
            case "2":
            default:
                break;

        }
        return "heji";
    }

    /**
     * A null argument means the value is taken from the app config.
     */
    private GameLoadingDialog initLoadingType(String loadingType) {
        if (loadingType == null)
            this.loadingType = GameNativeParamsUtils.getComAPPConfig();
        else
            this.loadingType = loadingType;
        return this;
    }


    /**
     * Must come before initLoading: initDate calls equals on mGameScreenAttr and hands imgUrl to
     * the image loader.
     */
    public GameLoadingDialog initLoadingBackground(String imgUrl,String mGameScreenAttr) {
        this.imgUrl = imgUrl;
        this.mGameScreenAttr = mGameScreenAttr;
        return this;
    }

    public GameLoadingDialog setOnGameLoadErrorListener(OnGameLoadErrorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Called on the handler's thread when a stage times out, right after the error dialog is
     * shown.
     */
    interface OnGameLoadErrorListener {
        void onLoadError(String errMsg);
    }

    private OnGameLoadErrorListener listener;

    private void setOtherView(View otherView) {
        this.otherView = otherView;
    }

    /**
     * Only 2, 3 and -1 are acted on. The counter is set to the stage 1 or stage 2 limit, which is
     * 30 or 70 with the default total of 100.
     */
    public void setCousorIndex(int index) {

        if (index == 2) {
            this.cousorIndex = index;
            loadingStateProcess = gameLoadingTime_1;
        } else if (index == 3) {
            this.cousorIndex = index;
            loadingStateProcess = gameLoadingTime_2;
        } else if (index == -1) {
            stopLoadingCancel();
            this.cousorIndex = index;
        }
    }


    /**
     * The order matters: the download card must exist before initDate adds it, and initView must
     * find the views before initDate fills them. Call it once per instance, because timerTask is a
     * single TimerTask and scheduling it a second time throws IllegalStateException.
     */
    public GameLoadingDialog initLoading() {
        initOtherView();
        initCancel();
        initView();
        initDate();
        return this;
    }

    /**
     * The card is kept only when getRootViewContent returns a view, which means config "0" or "1"
     * with a download URL.
     */
    private void initOtherView() {
        gameLoadingContentDown = new GameLoadingContentDown(mContext);
        gameLoadingContentDown.initView();
        View view = gameLoadingContentDown.getRootViewContent();
        if (view != null) {
            setOtherView(view);
        }

    }


    private void initView() {
        // The cast requires mContext to be an Activity.
        decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        decorView = (ViewGroup) decorView.findViewById(android.R.id.content);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.game_loading_dialog, null);
        loadingImage = contentView.findViewById(R.id.gameLoadingBackground);
        loadingBar = contentView.findViewById(R.id.gameLoading);
        loadingSize = contentView.findViewById(R.id.loadingPressSize);
        loadingContent = contentView.findViewById(R.id.contentTitle);
        rootView = contentView.findViewById(R.id.downloadPage);

        loadingUserId = contentView.findViewById(R.id.user_id);
        loadingVersion = contentView.findViewById(R.id.versionNameText);
    }

    /**
     * The added 0.5 rounds positive results to the nearest pixel, e.g. 15 dp at density 1.5 gives
     * 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initDate() {
        if (otherView != null) {
            rootView.addView(otherView);
        }

        // Stage 1 starts here. The first tick comes after 1 s and then one every second on the
        // Timer's own thread.
        cousorIndex = 1;
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
        // The bar is made inert so only the handler moves it.
        loadingBar.setClickable(false);
        loadingBar.setFocusable(false);
        loadingBar.setEnabled(false);
        loadingBar.setSelected(false);
        GameNativeParamsUtils.getQQGroup();
        loadingVersion.setText(mContext.getString(R.string.game_ui_version_format,GameNativeParamsUtils.getVersionName()));
        // The bundled drawable is shown first and then used as the placeholder for the URL load.
        // Any value other than "GameLandscape" is treated as portrait.
        if (mGameScreenAttr.equals("GameLandscape"))
            ComGlideLoader.comLoadImageById(mContext, R.drawable.loading_233_landscape, loadingImage);
        else
            ComGlideLoader.comLoadImageById(mContext, R.drawable.loading_233_portrait, loadingImage);
        if ("jiaozhi".equals(getLorraNex())) {
            ComGlideLoader.comLoadImageByUrl(mContext, imgUrl, loadingImage, mGameScreenAttr.equals("GameLandscape") ? R.drawable.loading_233_landscape : R.drawable.loading_233_portrait);
        } else {
            ComGlideLoader.comLoadImageByUrl(mContext, imgUrl, loadingImage, mGameScreenAttr.equals("GameLandscape") ? R.drawable.loading_233_landscape : R.drawable.loading_233_portrait);
        }
        String userId = String.valueOf(GameNativeParamsUtils.getSpComUserAccountId());
        if ("danbao".equals(getDanBao())) {
            loadingUserId.setText(mContext.getString(R.string.loading_user_id, userId));
        }
    }


    /**
     * Cancelling both the timer and the task stops new ticks; ticks already posted may still
     * update the detached views.
     */
    public void stopConnectionLoading() {
        if (timer != null)
            timer.cancel();
        if (timerTask != null)
            timerTask.cancel();
        safeRemoveLoadingView();
        if ("danbao".equals(getDanBao())) {
            finishOtherActivity();
        }
    }

    /**
     * This only stops the ticks; the overlay stays attached until dismiss or
     * stopConnectionLoading.
     */
    public void stopLoadingCancel() {
        if (timer != null)
            timer.cancel();
    }

    public void show() {
        // The parent check makes repeated calls harmless, since adding a view that already has a
        // parent throws IllegalStateException.
        if (decorView != null && contentView != null && contentView.getParent() == null) {
            decorView.addView(contentView);
        }
    }

    public void dismiss() {
        safeRemoveLoadingView();
    }

    /**
     * A null view or frame means initView never ran. The view is removed from whatever parent it
     * currently has.
     */
    private void safeRemoveLoadingView() {
        if (contentView == null) return;
        if (decorView == null) return;
        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contentView);
        }
    }


    private TimerTask timerTask = new TimerTask() {
        public void run() {
            // The handler raises and reads the field itself on the main thread, not arg1.
            Message message = new Message();
            message.what = loadPressValue;
            message.arg1 = loadingStateProcess;
            handelerGameLoadign.sendMessage(message);
        }
    };

    private GameLoadADModel.Data adModel;

    /**
     * The report is sent first and asynchronously, and its callbacks only log. Config "3" swaps in
     * fixed labels and a fixed message, so the passed message is then only reported and not shown.
     */
    private void showErrorDialog(String message) {
        // 上报错误信息
        GameApikeyLoader.INSTANCE.addGameFeedback("7", message, "",  new GameApiCallback() {
            @Override
            public void onSuccess(String msg, Object data) {
                ComLoggerUtils.getInstance().EShort("游戏反馈", "游戏问题已反馈");
            }

            @Override
            public void onFail(String code, String msg) {
                ComLoggerUtils.getInstance().EShort("游戏反馈", msg);
            }
        });

        String strCancel = strGameExit;
        String stringSure = ComBaseUtils.getString(R.string.loading_btn_requeue);
        String stringErrorContent = message;

        if ("3".equals(GameNativeParamsUtils.getComAPPConfig())) {
            strCancel = ComBaseUtils.getString(R.string.loading_btn_cancel);
            stringSure = ComBaseUtils.getString(R.string.loading_btn_restart);
            stringErrorContent = ComBaseUtils.getString(R.string.loading_error_start_failed);
        }
        alertErrorDialogView = new AlertDialogView(
                mContext.getString(R.string.dialog_title_tip),
                stringErrorContent,
                strCancel,
                new String[]{stringSure},
                null,
                mContext,
                AlertDialogView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        // Runs for any click and requires mContext to be a ComBaseActivity.
                        GameEventTrackingErrorKt.eventTrackingUpload((ComBaseActivity) mContext,currentGameId,currentGameVmime,"loading 加载异常");

                        // Each handled position first posts game-over with a distinct code, 0 or
                        // 1. Position 0 also asks for a requeue, and any other position only
                        // dismisses.
                        switch (position) {
                            case -1:
                                sendGameOverEventMsg(0);
                                break;
                            case 0:// 重新排队
                                sendGameOverEventMsg(1);
                                GameEvents.sendGameReQueueEventMsg();
                                break;
                        }

                        alertErrorDialogView.dismissImmediately();
                    }
                });
        alertErrorDialogView.show();

    }

    /**
     * Static so other code can post the same game-over event; in this file the payload is 0 for
     * exit and 1 for requeue.
     */
    public static void sendGameOverEventMsg(int position) {
        ComEventBusMessage event = new ComEventBusMessage();
        event.setStrEventIndex("FROM_JNI_TO_GAME");
        event.setStrEventType("JNI");
        event.setStrEventTag("GAME_OVER_DIALOG_USER_TAG");
        event.setMsg(position);
        ComEventBusUtils.newInstance().sendEvent(event);
    }


    /**
     * Called only from stopConnectionLoading, for "danbao" configs.
     */
    private void finishOtherActivity() {
        List<Class<?>> remainActivity = new LinkedList<Class<?>>();
        remainActivity.add(GameActivity.class);
        remainActivity.add(GameLandscapeActivity.class);
        remainActivity.add(GamePortraitActivity.class);
        ComAppAFManager.getInstance().finishActivity(remainActivity, false);
    }


    @SuppressLint("HandlerLeak")
    private Handler handelerGameLoadign = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int value = message.what;
            if (value == loadPressValue) {
                // The counter is raised before the check. In stage 1 it starts at 1, so with limit
                // 30 the error fires on the 29th tick, about 29 s in.
                loadingStateProcess++;
                switch (cousorIndex) {
                    case 1:
                        loadingContent.setText(ComBaseUtils.getString(R.string.loading_cloud_start));
                        if (loadingStateProcess >= gameLoadingTime_1) {

                            // Clamping makes the bar end exactly at the limit, e.g. 30%.
                            loadingStateProcess = gameLoadingTime_1;
                            if (timer != null) {
                                timer.cancel();
                            }
                            showErrorDialog(ComBaseUtils.getString(R.string.loading_error_cloud_start));
                            if (listener != null) {
                                listener.onLoadError(ComBaseUtils.getString(R.string.loading_error_cloud_start));
                            }
                            safeRemoveLoadingView();
                        }
                        break;
                    case 2:
                        loadingContent.setText(ComBaseUtils.getString(R.string.loading_cloud_connect));

                        // setCousorIndex(2) starts the counter at stage 1's limit, so with a total
                        // of 100 stage 2 allows 40 ticks, from 30 to 70.
                        if (loadingStateProcess >= gameLoadingTime_2) {

                            loadingStateProcess = gameLoadingTime_2;
                            if (timer != null) {
                                timer.cancel();
                            }
                            showErrorDialog(ComBaseUtils.getString(R.string.loading_error_cloud_connect));
                            if (listener != null) {
                                listener.onLoadError(ComBaseUtils.getString(R.string.loading_error_cloud_connect));
                            }
                            safeRemoveLoadingView();

                        }
                        break;
                    case 3:
                        loadingContent.setText(ComBaseUtils.getString(R.string.loading_get_game_data));


                        // Stage 3 runs from 70 to 99, 29 ticks, so the bar stops at 99% on
                        // failure.
                        if (loadingStateProcess >= gameLoadingTime_3) {

                            loadingStateProcess = gameLoadingTime_3;
                            if (timer != null) {
                                timer.cancel();
                            }
                            showErrorDialog(ComBaseUtils.getString(R.string.loading_error_get_data));

                            if (listener != null) {
                                listener.onLoadError(ComBaseUtils.getString(R.string.loading_error_get_data));
                            }

                            safeRemoveLoadingView();

                        }
                        break;
                    // After setCousorIndex(-1), ticks already queued still raise the counter and
                    // redraw the bar.
                    default:
                        break;
                }


                // The cast truncates: a counter of 45 with a total of 200 gives 22.
                int pecent = (int) (loadingStateProcess * 1.0 / gameLoadingTimes * 100);
                loadingBar.setProgress(pecent);
                loadingSize.setText(pecent + "%");
            }

        }

        ;
    };


    /**
     * Totals of 0 or below fall back to 100. Limits are truncated, e.g. 10 gives 3, 7 and 9 (9.9).
     * It must run before the first tick, or stage 1's limit is 0 and the first tick ends it at
     * once.
     */
    public void initGameLoadingTime(int times) {
        if (times <= 0)
            times = 100;
        this.gameLoadingTimes = times;
        gameLoadingTime_1 = (int) (times * 0.3);
        gameLoadingTime_2 = (int) (times * 0.7);
        gameLoadingTime_3 = (int) (times * 0.99);
    }


    /**
     * Used only in the error dialog's tracking upload.
     */
    public void setCurrentGameId(String currentGameId) {
        this.currentGameId = currentGameId;
    }

    public void setCurrentGameVmime(String currentGameVmime) {
        this.currentGameVmime = currentGameVmime;
    }


    /**
     * Requires initLoading to have run first. It reuses the URL from the card's last click, and
     * with none it downloads nothing.
     */
    public void actDownLoadLoadingContent(){
        gameLoadingContentDown.downLoadLoadingYinliu();
    }

}
