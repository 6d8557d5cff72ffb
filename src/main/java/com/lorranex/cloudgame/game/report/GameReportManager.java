/*
 * Singleton that sends a usage-time report when the app config equals "2", keeps the returned sid
 * and balance, and turns the reply into on-screen toasts. actGameTimeReport sends the stored sid
 * and the game id. On success it stores the new sid and balance, notifies the callback and hands
 * the data to showGameReportTimeInfo. That step asks the callback to stop when the balance is
 * below 1; otherwise it may show an ad notice and passes the reminder to actGameReportReminder.
 * Two reused toasts keep state across calls: the time toast records the last reminder category in
 * its code, and a second toast serves category 3 only.
 */
package com.lorranex.cloudgame.game.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.net.GameApiCallback;
import com.lorranex.cloudgame.game.net.GameApikeyLoader;
import com.lorranex.cloudgame.game.report.callback.GameTimeReportInterface;
import com.lorranex.cloudgame.game.report.model.GameReportDataModel;
import com.lorranex.cloudgame.game.report.model.GameReportReminderModel;
import com.lorranex.cloudgame.game.report.model.GameReportResponse;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;
import com.lorranex.cloudgame.game.view.GameCustomeToast;

public class GameReportManager {

    /**
     * Starts empty, so the first report goes out with no sid; each successful reply replaces it
     * and later reports send the newest one.
     */
    private String strGameSid = "";
    private String strGameId = "";  //游戏ID

    private GameCustomeToast.GameToastListener toastCallback;

    /**
     * Balance from the last successful report; it stays 0 until one arrives.
     */
    private int iBalance = 0;  //时长

    /**
     * While this is true the ad notice toast is skipped, though the ad call_gp value is still
     * updated.
     */
    private boolean isCurrentShowAd = false;

    /**
     * Keeps 16 until a report with an ad time of 1 to 60 replaces it with that report's call_gp.
     */
    private int iReportAdCallGp = 16; // 广告

    /**
     * Reused by the category 1, 2, 4 and 5 reminders and by gameTimeRunOut; its code records the
     * last reminder category handled.
     */
    private GameCustomeToast mTimeCustomeToast = new GameCustomeToast(); //客户端Toast
    /**
     * Used only for category 3 reminders, kept apart from the time toast.
     */
    private GameCustomeToast mOnlyCustomeToas = new GameCustomeToast(); //客户端Toast

    private GameReportManager() {

    }

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call, with no
     * explicit locking.
     */
    private static class GameReportManagerInstance {
        private static final GameReportManager instance = new GameReportManager();
    }

    public static GameReportManager getInstance() {
        return GameReportManagerInstance.instance;
    }


    public void setCurrentShowAd(boolean currentShowAd) {
        isCurrentShowAd = currentShowAd;
    }

    public boolean isCurrentShowAd() {
        return isCurrentShowAd;
    }

    public void setToastCallback(GameCustomeToast.GameToastListener toastCallback) {
        this.toastCallback = toastCallback;
    }

    /***
     * 上报返回的广告call_gp
     * @return iReportAdCallGp*/
    public int getiReportAdCallGp() {
        return iReportAdCallGp;
    }

    /***
     * 获取余额
     * @return iBalance*/
    public int getiBalance() {
        return iBalance;
    }


    /***
     * 游戏时长上报
     */
    public void actGameTimeReport(Context mContext, String gameId, GameTimeReportInterface reportCallback) {

        // With any other config value nothing is sent and no callback fires; putting the literal
        // first makes a null config simply fail the test.
        if ("2".equals(GameNativeParamsUtils.getComAPPConfig())) {
            strGameId = gameId;

            GameApikeyLoader.INSTANCE.userTimeReport(strGameSid, strGameId, new GameApiCallback() {
                @Override
                public void onSuccess(String strCode, Object model) {
                    // Sid and balance are stored before the callback and the toasts run, so the
                    // getters already return the new values inside them.
                    GameReportDataModel gameTimeReportModel = ((GameReportResponse) model).data;
                    //保存时长相关信息
                    strGameSid = gameTimeReportModel.getSid();
                    iBalance = gameTimeReportModel.getBalance();

                    if (reportCallback != null) {
                        reportCallback.gameTimeReportCallback(gameTimeReportModel);
                    }
                    showGameReportTimeInfo(mContext, gameTimeReportModel, reportCallback);
                }

                // Failures leave sid, balance and the toasts unchanged.
                @Override
                public void onFail(String code, String message) {

                }
            });
        }

    }


    private void showGameReportTimeInfo(Context mContext, GameReportDataModel gameReportDataModel, GameTimeReportInterface reportCallback) {

        if (gameReportDataModel == null) {
            return;
        }

        // A balance of 0 or less asks the callback to stop and skips both the ad step and the
        // reminder step.
        if (gameReportDataModel.getBalance() < 1) {//停止当前游戏
            if (reportCallback != null) {
                reportCallback.gameReportStopCallback();
            }
            return;
        }


        // An ad time from 1 to 60 inclusive, e.g. 45, takes the ad path; 0 or 61 skips it.
        if (gameReportDataModel.getAdv().getTime() >= 1 && gameReportDataModel.getAdv().getTime() <= 60) {//60秒，则调用广告

            // Stored even while an ad is showing, so getiReportAdCallGp always reflects the latest
            // qualifying report.
            iReportAdCallGp = Integer.valueOf(gameReportDataModel.getAdv().getCall_gp());
            if (!isCurrentShowAd) {
                // A fresh toast is built each time, so the ad notice leaves the two shared toasts
                // alone.
                GameCustomeToast mTimeAdCustomeToast = new GameCustomeToast();
                // The context must be an Activity; any other context fails this cast with
                // ClassCastException.
                mTimeAdCustomeToast.onCreate((Activity) mContext, GameCustomeToast.ToastType.TIMEEND, mContext.getString(R.string.game_report_ad_coming_notice))
                        .setToastListener(toastCallback)
                        .setDuration(30)
                        .show();
            }
        }

        actGameReportReminder(mContext, gameReportDataModel.getReminder());
    }



    /***
     * 关闭游戏时长相关Toast
     */
    public void actCloseGameReport() {

        ComLoggerUtils.getInstance().IShort("actCloseGameReport", "isShow:" + mTimeCustomeToast.isShow());

        if (mTimeCustomeToast.isShow()) {
            mTimeCustomeToast.hidden();
        }
        if (mOnlyCustomeToas.isShow()) {
            mOnlyCustomeToas.hidden();
        }

    }


    /***
     *游戏时长提醒
     */
    private void actGameReportReminder(Context mContext, GameReportReminderModel gameReportReminderModel) {

        if (gameReportReminderModel == null) {
            return;
        }

        // Same category as last time and still showing: keep it, so repeated reports with, e.g.,
        // category 2 do not restart its countdown.
        if (mTimeCustomeToast.mCode == gameReportReminderModel.getCategory() && mTimeCustomeToast.isShow()) {
            return;
        }

        // A new category hides the old time toast before the switch builds the next one; a
        // matching category whose toast has gone is simply rebuilt.
        if (mTimeCustomeToast.mCode != gameReportReminderModel.getCategory()) {
            mTimeCustomeToast.hidden();
        }

        switch (gameReportReminderModel.getCategory()) {
            // Categories 1 and 2 share an ADDTIME countdown whose length comes from time_left.
            case 1:
            case 2:
                //倒计时
                mTimeCustomeToast.onCreate(((Activity) mContext), GameCustomeToast.ToastType.ADDTIME, gameReportReminderModel.getMessage())
                        .setToastListener(toastCallback)
                        .setDuration(Integer.valueOf(gameReportReminderModel.getTime_left()))
                        .show();

                break;
            case 3://CANCEL类型提示
                // Returning here skips setCode, so an already visible CANCEL toast leaves the
                // recorded category unchanged.
                if (mOnlyCustomeToas.isShow()) {
                    return;
                }

                mOnlyCustomeToas.onCreate(((Activity) mContext), GameCustomeToast.ToastType.CANCEL, gameReportReminderModel.getMessage())
                        .setToastListener(toastCallback)
                        .setDuration(60)
                        .show();

                break;
            case 4://倒计时
                mTimeCustomeToast.onCreate((Activity) mContext, GameCustomeToast.ToastType.ADDTIMESUB, gameReportReminderModel.getMessage(), gameReportReminderModel.getSub_message())
                        .setToastListener(toastCallback)
                        .setDuration(Integer.valueOf(gameReportReminderModel.getTime_left()))
                        .show();
                break;
            case 5://通知
                String strMesage = gameReportReminderModel.getMessage();

                // Example: message A with sub message B gives A, a newline, then B; an empty sub
                // message leaves A alone.
                if (!TextUtils.isEmpty(gameReportReminderModel.getSub_message())) {
                    strMesage = strMesage + "\n" + gameReportReminderModel.getSub_message();
                }

                mTimeCustomeToast.onCreate((Activity) mContext, GameCustomeToast.ToastType.NORMAL, strMesage)
                        .setToastListener(toastCallback)
                        .setDuration(60)
                        .show();

                break;
        }

        //赋值当前的Status
        mTimeCustomeToast.setCode(gameReportReminderModel.getCategory());
    }


    /***
     * 当前游戏时长Toast未显示则提醒
     */
    public void gameTimeRunOut(Activity mActivity, int timeLeft, GameCustomeToast.GameToastListener callback) {

        // A visible time toast is left running, with its recorded code untouched, rather than
        // being replaced by this notice.
        if (mTimeCustomeToast.isShow()) {
            return;
        }

        mTimeCustomeToast.onCreate(mActivity, GameCustomeToast.ToastType.ADDTIME, mActivity.getString(R.string.game_report_time_running_out))
                .setToastListener(callback)
                .setDuration(timeLeft)
                .show();

    }

}
