/*
 * Runs one per-second game session timer as a lazily created singleton and turns its ticks into
 * session-limit and idle prompts. actStartGameTimer stores the context, game id and two callback
 * objects, and then each tick does one of two things. With config "0" or "1" it checks the trial
 * limit through actGameGuideHeJi; otherwise it counts idle ticks, reports every 60th tick and
 * checks the idle threshold. The timer, context and callbacks are shared fields that
 * actStopGameTimer clears, so dialog handlers copy the callbacks into locals first.
 */
package com.lorranex.cloudgame.game.manager;

import android.content.Context;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogView;
import com.lorranex.cloudgame.alertview.OnDismissListener;
import com.lorranex.cloudgame.alertview.OnItemClickListener;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.RxTimerUtils;
import com.lorranex.cloudgame.game.manager.callback.GameDanTimeOutInter;
import com.lorranex.cloudgame.game.manager.callback.GameTimeNoOpsInter;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class GameTimerManager {

    //执行秒计时器
    private RxTimerUtils mRXTimerUtils;
    //计时器运行的时间
    private long mGameRunTime = 0;
    //计算黑机时间
    private AtomicInteger mGameNoOpsTime = new AtomicInteger(0);

    /**
     * Idle threshold in ticks, loaded at start; a stored value of zero or less falls back to 120.
     */
    private int mIGameNoOperateTime = 0;

    private Context mActContext;
    private GameDanTimeOutInter gameDanTimeCallback;
    private GameTimeNoOpsInter gameTimeNoOpsCallback;
    //记录当前游戏ID
    private String strGameId;
    /**
     * Exit label used in the dialogs, picked at start from the review status; it stays empty until
     * actStartGameTimer runs.
     */
    private String strGameExit = "";

    /**
     * The JVM initializes this holder on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static class GameTimerManagerInstance {
        private static final GameTimerManager instance = new GameTimerManager();
    }

    public static GameTimerManager getInstance() {
        return GameTimerManagerInstance.instance;
    }


    //重置计时
    public void setmGameNoOpsTime(int iNum) {
        // Setting 0 restarts the idle countdown, just as the continue button does.
        mGameNoOpsTime.set(iNum);
    }


    //启动定时器
    public void actStartGameTimer(Context actContext, String strGameId, GameDanTimeOutInter gameDanTimeCallback, GameTimeNoOpsInter gameTimeNoOpsCallback) {
        // While a timer is running this call does nothing, so a second start keeps the first game
        // id, context and callbacks and does not reset the counters.
        if (mRXTimerUtils != null) return;
        strGameExit = GameNativeParamsUtils.getAppReviewStatus() ? actContext.getResources().getString(R.string.game_exit_computer) : actContext.getResources().getString(R.string.game_exit_game);
        mIGameNoOperateTime = GameNativeParamsUtils.getGameNoOperateTime();
        if (mIGameNoOperateTime <= 0) {
            mIGameNoOperateTime = 120;
        }
        this.mActContext = actContext;
        this.strGameId = strGameId;
        this.gameDanTimeCallback = gameDanTimeCallback;
        this.gameTimeNoOpsCallback = gameTimeNoOpsCallback;
        mGameRunTime = 0;
        mGameNoOpsTime.set(0);
        mRXTimerUtils = new RxTimerUtils();
        // Each tick runs MyGameTimerNext, and the rest of the class counts one tick as one second:
        // a report every 60 ticks, and the limit is minutes times 60.
        mRXTimerUtils.interval(1000, new MyGameTimerNext());
    }


    private class MyGameTimerNext implements RxTimerUtils.IRxNext {
        @Override
        public void doNext() {
            mGameRunTime++;
            if ("0".equals(GameNativeParamsUtils.getComAPPConfig())
                    || "1".equals(GameNativeParamsUtils.getComAPPConfig())) {
                actGameGuideHeJi();
            } else {
                mGameNoOpsTime.getAndIncrement();
                // For example, ticks 60, 120 and 180 each send one report.
                if (mGameRunTime % 60 == 0) {  //60S上传一次时间段
                    if (gameDanTimeCallback != null) {
                        gameDanTimeCallback.gameHJGameTimeReportCallback();
                    }
                }
                actCheckGameHeiJiTime(mActContext);
            }
        }
    }


    //获取游戏运行时间
    public int getGameTime() {
        // Narrows the long tick count to int. The value counts ticks since the last start and
        // stays unchanged after stopping until the next start.
        return (int) mGameRunTime;
    }


    //终止计时器
    public void actStopGameTimer() {
        if (mRXTimerUtils != null)
            mRXTimerUtils.cancle();
        // Clearing this field is what lets actStartGameTimer start again. The game id, counters
        // and exit label are kept.
        mRXTimerUtils = null;
        mActContext = null;
        gameDanTimeCallback = null;
        gameTimeNoOpsCallback = null;
    }


    //黑机提示弹窗
    private AlertDialogView mGameTimeNoOpsDialog;


    //体验结束弹窗
    private AlertDialogView mDanGameExitDialog;

    private void actGameGuideHeJi() {
        // The limit in ticks comes from a minute setting: a stored "5" gives 300, so tick 301 is
        // the first to get past the check.
        int iGameDanTime = Integer.valueOf(GameNativeParamsUtils.getSPComJZDOverTime()) * 60;
        if ((mGameRunTime <= iGameDanTime)) {
            return;
        }
        // A new dialog is built only when none is showing; the timer is stopped below, so this
        // normally runs once per session.
        if (mDanGameExitDialog == null || !mDanGameExitDialog.isShowing()) {
            GameNativeParamsUtils.putDanOverTime(strGameId, true);
            final String downPath = GameNativeParamsUtils.getGameUpdateUrl();
            // Copied before actStopGameTimer nulls gameDanTimeCallback, so the button handler can
            // still report the chosen position and download path.
            final GameDanTimeOutInter danCallback = gameDanTimeCallback;
            String gameUpdatTitle = GameNativeParamsUtils.getGameUpdatTitle();
            String gameUpdatButtonTitle = GameNativeParamsUtils.getGameUpdatButtonTitle();
            mDanGameExitDialog = new AlertDialogView(ComBaseUtils.getString(R.string.game_timer_experience_ended),
                    gameUpdatTitle,
                    null, new String[]{gameUpdatButtonTitle, strGameExit}, null, mActContext,
                    AlertDialogView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    mDanGameExitDialog.dismiss();
                    if (danCallback != null) {
                        danCallback.gameDanGameTimeOutDialogCallback(position, downPath);
                    }
                }
            });

            mDanGameExitDialog.show();

            // The stop callback must go out before actStopGameTimer, which clears this field.
            if (gameDanTimeCallback != null) {
                gameDanTimeCallback.gameDataGameTimeOutStopCallback();
            }
            actStopGameTimer();
        }
    }


    private void actCheckGameHeiJiTime(final Context context) {
        // Because this is an equality check, the prompt opens once, on the tick where the count
        // hits the threshold (tick 120 with the default). Counting continues past it, so the
        // prompt reopens only after the count is reset to 0.
        if (mGameNoOpsTime.get() == mIGameNoOperateTime) {
            final GameTimeNoOpsInter noOpsCallback = gameTimeNoOpsCallback;
            mGameTimeNoOpsDialog = new AlertDialogView(ComBaseUtils.getString(R.string.game_timer_no_operation),
                    context.getString(R.string.game_timer_second_auto_exit, strGameExit),
                    30,
                    null, new String[]{ComBaseUtils.getString(R.string.game_timer_continue_game)},
                    null,
                    context,
                    AlertDialogView.Style.AlertTime,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Continuing closes the prompt and zeroes the count, so the next
                            // prompt comes a full threshold later.
                            if (position == 0) {
                                mGameTimeNoOpsDialog.dismiss();
                                mGameNoOpsTime.set(0);
                                if (noOpsCallback != null) {
                                    noOpsCallback.gameTimeNoOpsKeepCallback();
                                }
                            }
                        }
                    });
            // On timeout the auto-exit callback runs first, and then the final confirmation dialog
            // opens with the same context and callback.
            mGameTimeNoOpsDialog.setOnTimeOutListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    if (noOpsCallback != null) {
                        noOpsCallback.gameTImeNoOpsAutoExitCallback();
                    }
                    actGameHJAutoExitDialog(context, noOpsCallback);
                }
            });

            mGameTimeNoOpsDialog.show();
        }

    }


    //黑机自动退出
    private void actGameHJAutoExitDialog(Context context, final GameTimeNoOpsInter noOpsCallback) {
        // This dialog is not kept in a field. Only its first button forwards to the finish
        // callback.
        new AlertDialogView(
                null,
                ComBaseUtils.getString(R.string.game_timer_auto_exit),
                null,
                new String[]{ComBaseUtils.getString(R.string.game_timer_confirm)},
                null,
                context,
                AlertDialogView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            if (noOpsCallback != null) {
                                noOpsCallback.gameTImeNoOpsFinishCallback();
                            }

                        }
                    }
                }).show();
    }

}
