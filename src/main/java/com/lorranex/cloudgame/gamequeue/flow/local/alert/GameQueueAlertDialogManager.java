/*
 * Shows one game-queue alert at a time, chosen by a string key. Each show call first dismisses the
 * current dialog and cancels any running countdown, then builds an AlertDialogView from a string
 * array resource. The entry alert counts the model's wait time down once per second and rewrites
 * its text on each tick. At zero it closes and reports MISS_GAME_QUEUE or TIMEOUT_GAME_QUEUE to
 * the callback, depending on the speed-up flag. Button clicks report the alert key and button
 * position to the callback, and closedGameQueuAlert cancels everything from outside.
 */
package com.lorranex.cloudgame.gamequeue.flow.local.alert;

import android.content.Context;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogView;
import com.lorranex.cloudgame.alertview.OnItemClickListener;
import com.lorranex.cloudgame.common.utils.ComTimeUtils;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueAlertCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GameQueueAlertDialogManager {
    /**
     * Keys accepted by showGameQueueAlertByType; ENTRY_GAME_QUEUE is also the source key in
     * countdown follow-up callbacks.
     */
    public final static String ENTRY_GAME_QUEUE = "ENTRY_GAME_QUEUE";
    public final static String EXIT_GAME_QUEUE = "EXIT_GAME_QUEUE";
    public final static String CHANGE_GAME_QUEUE = "CHANGE_GAME_QUEUE";
    public final static String TIMEOUT_GAME_QUEUE = "TIMEOUT_GAME_QUEUE";
    public final static String MISS_GAME_QUEUE = "MISS_GAME_QUEUE";

    private volatile static GameQueueAlertDialogManager instance = null;
    /**
     * The one dialog tracked; each show replaces it, so only the latest alert can be dismissed
     * from here.
     */
    private AlertDialogView mCurrentDialogView;
    /**
     * Subscription for the entry countdown; it is null when no countdown is running.
     */
    private Disposable mDisposable = null;

    public static synchronized GameQueueAlertDialogManager getInstance() {
        if (instance == null) {
            synchronized (GameQueueAlertDialogManager.class) {
                if (instance == null) {
                    instance = new GameQueueAlertDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clearing the old dialog and timer first stops a running countdown from closing or retexting
     * the new alert. An unknown key clears and then shows nothing. The data argument is read only
     * for the entry and change alerts.
     */
    public void showGameQueueAlertByType(Context context, String key, GameQueueAlerModel data, GameQueueAlertCallback callback) {
        if (null != mCurrentDialogView && mCurrentDialogView.isShowing()) {
            mCurrentDialogView.dismissImmediately();
        }
        if (null != mDisposable) {
            mDisposable.dispose();
            mDisposable = null;
        }
        switch (key) {
            case ENTRY_GAME_QUEUE:
                showGameQueuEntryAlert(context, data, callback);
                break;
            case EXIT_GAME_QUEUE:
                showGameQueuExitAlert(context, callback);
                break;
            case MISS_GAME_QUEUE:
                showGameQueuMissAlert(context, callback);
                break;
            case TIMEOUT_GAME_QUEUE:
                showGameQueuTimeOutAlert(context, callback);
                break;
            case CHANGE_GAME_QUEUE:
                showGameQueuChangeAlert(context, data, callback);
                break;
        }
    }

    /**
     * The array holds the content format in slot 0, the title in slot 1 and the button text in
     * slot 2.
     */
    private void showGameQueuEntryAlert(Context context, GameQueueAlerModel data, final GameQueueAlertCallback callback) {
        final long waitTime = data.getStrWaitTime();
        String[] array = context.getResources().getStringArray(R.array.gq_queue_alert_entryline);
        final String strContent = array[0];
        String title = array[1];
        String strCancle = array[2];
        String content = String.format(strContent, waitTime);
        mCurrentDialogView = new AlertDialogView(null, content, title, new String[]{strCancle}, null, context, AlertDialogView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Disposing the countdown before reporting the click keeps the timer from later
                // firing a timeout for an alert the user has already answered.
                if (callback != null) {
                    if (null != mDisposable) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    callback.gameQueueAlertViewCallback(ENTRY_GAME_QUEUE, position);
                }
                if (mCurrentDialogView != null) {
                    mCurrentDialogView.dismissImmediately();
                }

            }
        });
        // Any earlier countdown is cancelled before the new one subscribes and overwrites
        // mDisposable.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Counts the remaining wait time down once per second
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the click handler, the next show call and closedGameQueuAlert
                        // can cancel this countdown.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        long intTime = waitTime - aLong;
                        if (intTime <= 0) {
                            if (null != mDisposable) {
                                mDisposable.dispose();
                                mDisposable = null;
                            }
                            if (mCurrentDialogView != null) {
                                mCurrentDialogView.dismissImmediately();
                            }

                            if (callback == null) {
                                return;
                            }
                            // A speed-up entry that runs out reports MISS_GAME_QUEUE; otherwise it
                            // reports TIMEOUT_GAME_QUEUE.
                            if (data.isSpeedUp()) {
                                callback.gameQueueAlertOtherCallback(ENTRY_GAME_QUEUE, MISS_GAME_QUEUE);
                            } else {
                                callback.gameQueueAlertOtherCallback(ENTRY_GAME_QUEUE, TIMEOUT_GAME_QUEUE);
                            }

                        } else {
                            mCurrentDialogView.changeAlertContent(String.format(strContent, String.valueOf(intTime)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCurrentDialogView.show();
    }

    /**
     * The content format takes the current date string from ComTimeUtils; the title and button
     * text come from slots 1 and 2.
     */
    private void showGameQueuMissAlert(Context context, final GameQueueAlertCallback callback) {
        String strDate = ComTimeUtils.getCurrentDate();
        String[] array = context.getResources().getStringArray(R.array.gq_queue_alert_missline);
        String strContent = String.format(array[0], strDate);
        String title = array[1];
        String strCancle = array[2];

        mCurrentDialogView = new AlertDialogView(null, strContent, title, new String[]{strCancle}, null, context, AlertDialogView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (callback != null) {
                    if (null != mDisposable) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    callback.gameQueueAlertViewCallback(MISS_GAME_QUEUE, position);
                }
                if (mCurrentDialogView != null) {
                    mCurrentDialogView.dismissImmediately();
                }
            }
        });
        mCurrentDialogView.show();
    }

    /**
     * This array has only two slots, content then button text, so the dialog has no title.
     */
    private void showGameQueuTimeOutAlert(Context context, final GameQueueAlertCallback callback) {
        String[] array = context.getResources().getStringArray(R.array.gq_queue_alert_timeout);
        String strContent = array[0];
        String strCancle = array[1];

        mCurrentDialogView = new AlertDialogView(null, strContent, null, new String[]{strCancle}, null, context, AlertDialogView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (callback != null) {
                    callback.gameQueueAlertViewCallback(TIMEOUT_GAME_QUEUE, position);
                }
                if (mCurrentDialogView != null) {
                    mCurrentDialogView.dismissImmediately();
                }
            }
        });
        mCurrentDialogView.show();
    }

    /**
     * Quit alert: content, title and button text come from slots 0, 1 and 2, with nothing
     * formatted in.
     */
    private void showGameQueuExitAlert(Context context, final GameQueueAlertCallback callback) {
        String[] array = context.getResources().getStringArray(R.array.gq_queue_alert_quitline);
        String strContent = array[0];
        String title = array[1];
        String strCancle = array[2];
        mCurrentDialogView = new AlertDialogView(null, strContent, title, new String[]{strCancle}, null, context, AlertDialogView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (callback != null) {
                    callback.gameQueueAlertViewCallback(EXIT_GAME_QUEUE, position);
                }
                if (mCurrentDialogView != null) {
                    mCurrentDialogView.dismissImmediately();
                }
            }
        });
        mCurrentDialogView.show();
    }

    /**
     * The stored game name is placed into the content format; the title and button text come from
     * slots 1 and 2.
     */
    private void showGameQueuChangeAlert(Context context, GameQueueAlerModel data, final GameQueueAlertCallback callback) {
        String[] array = context.getResources().getStringArray(R.array.gq_queue_alert_cutline);
        String strContent = array[0];
        String title = array[1];
        String strCancle = array[2];
        String gameName = data.getStrChangeGameName();
        String strDialogContent = String.format(strContent, gameName);
        mCurrentDialogView = new AlertDialogView(null, strDialogContent, title, new String[]{strCancle}, null, context, AlertDialogView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (callback != null) {
                    callback.gameQueueAlertViewCallback(CHANGE_GAME_QUEUE, position);

                }
                if (mCurrentDialogView != null) {
                    mCurrentDialogView.dismissImmediately();
                }
            }
        });
        mCurrentDialogView.show();
    }

    /**
     * Cancels the countdown and dismisses the dialog when they are active; with nothing running or
     * showing, both checks fail and nothing happens.
     */
    public void closedGameQueuAlert() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (null != mCurrentDialogView && mCurrentDialogView.isShowing()) {
            mCurrentDialogView.dismissImmediately();

        }

    }
}
