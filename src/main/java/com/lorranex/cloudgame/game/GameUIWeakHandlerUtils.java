/*
 * Turns integer-coded Messages into on-screen feedback on the UI side of the game screen. The
 * constructor builds a ComWeakHandler around the activity's main looper, and senders obtained
 * through getUIWeakHandler post Messages whose what picks a case in showUIHandlerInfo. Some cases
 * show toasts or alert dialogs. Others wrap msg.obj in a ComEventBusMessage marked
 * "FROM_JNI_TO_GAME"/"JNI" and post it with a tag that tells subscribers what happened. The
 * exit-type dialogs share one dialogExitView field, so opening one closes any that is still
 * showing. Bottom toasts share one static toast across instances, while centered toasts have their
 * own per-instance slot.
 */
package com.lorranex.cloudgame.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.alertview.AlertDialogView;
import com.lorranex.cloudgame.alertview.OnItemClickListener;
import com.lorranex.cloudgame.common.ComWeakHandler;
import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.common.utils.ComToastUtils;
import com.lorranex.cloudgame.game.event.GameEventTag;
import com.lorranex.cloudgame.game.model.GameJniErrorMode;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;

public class GameUIWeakHandlerUtils {
    /**
     * Values matched against Message.what in showUIHandlerInfo; each must stay distinct, because a
     * duplicate would not compile as a switch label.
     */
    public static final int DISPLAY_UI_TOAST = 0;
    public static final int DISPLAY_UI_DIALOG_NOTIFICATION = 1;
    public static final int DISPLAY_UI_DIALOG_EXIT = 2;
    public static final int DISPLAY_UI_DIALOG_GSM_FAIL = 3;
    public static final int DISPLAY_UI_DIALOG_LEFTOVER_GS = 4;
    public static final int DISPLAY_UI_DIALOG_GS_FAIL = 5;
    public static final int DISPLAY_UI_DIALOG_CONFIRM_EXIT_GAME = 6;
    public static final int DISPLAY_UI_DIALOG_CONFIRM_EXIT_GAME_PLAYDEMO = 20;
    public static final int DISPLAY_UI_START = 8;
    public static final int DISPLAY_UI_TOAST_MID_STANDALONE = 9;
    public static final int DISPLAY_UI_TOAST_EXIT = 10;
    public static final int DISPLAY_UI_GAME_INFO = 11;
    public static final int DISPLAY_UI_DIALOG_CHOOSE_GAME_MODE = 12;
    public static final int DISPLAY_UI_DIALOG_SLOW_EXIT = 13;
    public static final int DISPLAY_UI_UPDATE_USER_INFO = 14;
    public static final int DISPLAY_UI_DIALOG_CHANGE_NICKNAME = 15;
    public static final int DISPLAY_UI_UPDATE_PLAYER_LIST = 16;
    public static final int DISPLAY_UI_DIALOG_NEED_MONEY = 17;
    public static final int DISPLAY_UI_ANY_KEY_ENTER = 18;
    public static final int DISPLAY_UI_GAME_LOADING = 21;
    public static final int DISPLAY_UI_TIMEEND_EXIT = 22;
    public static final int DISPLAY_UI_GAME_MOUSE_POINTER_STATUS = 23;
    public static final int DISPLAY_UI_GAME_MOUSE_POINTER_POSITION_CALLBACK = 24;
    public static final int DISPLAY_UI_GAME_SDK_PAY_REQUEST = 25;
    public static final int DISPLAY_UI_GAME_SHOW_KEYBOARD = 26;

    public static final int RECORD_POINT_INFO = 40;
    public static boolean isgotobuy = false;

    /**
     * Created once in the constructor and handed out unchanged, so all senders share one queue and
     * one callback.
     */
    private ComWeakHandler mComWeakHandler;
    private Context mActContext, mAppContext;
    private ComToastUtils mComToastUtils;
    private String strGameExit = "";

    /**
     * Holds the single exit-style dialog; cases 2, 6, 10 and 22 dismiss it before replacing it.
     */
    private AlertDialogView dialogExitView;

    /**
     * Static, so a bottom toast from any instance cancels the one shown by any other instance
     * before its own appears.
     */
    private static ComToastUtils m_globalToast = null;

    public GameUIWeakHandlerUtils(Activity actContext, Context appContext) {
        mActContext = actContext;
        mAppContext = appContext;
        // The handler is given the activity's main looper, so the dialog and toast work in
        // showUIHandlerInfo is tied to that looper's thread.
        mComWeakHandler = new ComWeakHandler(actContext.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                showUIHandlerInfo(msg);
                return false;
            }
        });
        // The confirm-exit text is picked once here from the review status; a later change in that
        // status does not affect dialogs built afterwards.
        strGameExit = GameNativeParamsUtils.getAppReviewStatus()
                ? ComBaseUtils.getAppContext().getResources().getString(R.string.game_exit_computer)
                : ComBaseUtils.getAppContext().getResources().getString(R.string.game_exit_game);
    }

    public ComWeakHandler getUIWeakHandler() {
        return mComWeakHandler;
    }

    /**
     * Dispatches on msg.what, and codes with no case fall through silently. Some cases read
     * msg.arg1 as a toast duration, msg.obj as text or payload, and a "jniErrorMode" Serializable
     * from the data Bundle.
     */
    public void showUIHandlerInfo(Message msg) {
        switch (msg.what) {
            case DISPLAY_UI_TOAST: {
                // A GameJniErrorMode in the Bundle takes priority; msg.obj is used only when that
                // key is absent.
                GameJniErrorMode errorMode = (GameJniErrorMode) msg.getData().getSerializable("jniErrorMode");
                String toastText = (errorMode != null) ? errorMode.getMsg() : String.valueOf(msg.obj);

                if(m_globalToast != null)
                {
                    // The previous toast is cancelled before the text is checked, so a message
                    // with empty text simply clears the current bottom toast.
                    m_globalToast.cancel();
                }
                // arg1 is passed through unchanged as the ComToastUtils duration.
                int duration = msg.arg1;

                if(toastText != null && !toastText.isEmpty() ) {
                    m_globalToast = ComToastUtils.makeText(mActContext, toastText, duration);
                    m_globalToast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                    m_globalToast.show();
                }
                break;
            }

            case DISPLAY_UI_DIALOG_NOTIFICATION: {
                break;
            }

            case DISPLAY_UI_DIALOG_EXIT: {
                ((GameActivity)mActContext).closeReportTime();
                GameJniErrorMode errorMode = (GameJniErrorMode) msg.getData().getSerializable("jniErrorMode");
                // Without an error mode, msg.obj must be non-null here, because toString is called
                // on it directly.
                String errMsg = (errorMode != null) ? errorMode.getMsg() : msg.obj.toString();

                if (dialogExitView != null) {
                    dialogExitView.dismissImmediately();
                }

                // There is no cancel text and a single confirm button, so position 0 is the only
                // choice that acts.
                dialogExitView = new AlertDialogView(ComBaseUtils.getString(R.string.dialog_title_tip), errMsg, null,
                        new String[]{ComBaseUtils.getString(R.string.common_confirm)}, null,
                        mActContext, AlertDialogView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            ComEventBusMessage eventMessage = new ComEventBusMessage();
                            eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                            eventMessage.setStrEventType("JNI");
                            eventMessage.setStrEventTag(GameEventTag.GAME_EXIT_DIALOG_TAG);
                            // Subscribers receive the same text the dialog showed, under the
                            // shared exit tag.
                            eventMessage.setMsg(errMsg);
                            ComEventBusUtils.newInstance().sendEvent(eventMessage);

                            // The dialog is dismissed only after the event has been posted.
                            dialogExitView.dismissImmediately();
                        }
                    }
                });
                dialogExitView.show();
                break;
            }

            case DISPLAY_UI_DIALOG_GSM_FAIL: {
                break;
            }
            case DISPLAY_UI_DIALOG_LEFTOVER_GS: {
                break;
            }
            case DISPLAY_UI_DIALOG_GS_FAIL:
                break;
            case DISPLAY_UI_DIALOG_CONFIRM_EXIT_GAME: {
                if (dialogExitView != null) {
                    dialogExitView.dismissImmediately();
                }
                // Unlike the error dialog, this one has a cancel label as well as the confirm
                // button; only position 0 posts the exit event, so any other choice leaves the
                // game running.
                dialogExitView = new AlertDialogView(ComBaseUtils.getString(R.string.dialog_title_tip), strGameExit,
                        ComBaseUtils.getString(R.string.common_cancel), new String[]{ComBaseUtils.getString(R.string.common_confirm)},
                        null, mActContext, AlertDialogView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            ComEventBusMessage eventMessage = new ComEventBusMessage();
                            eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                            eventMessage.setStrEventType("JNI");
                            // This event carries no message text; the tag alone tells subscribers
                            // the user chose to leave.
                            eventMessage.setStrEventTag("GAME_EXIT_DIALOG_USER_TAG");
                            ComEventBusUtils.newInstance().sendEvent(eventMessage);

                            dialogExitView.dismissImmediately();
                        }
                    }

                });
                dialogExitView.show();
                break;
            }
            case DISPLAY_UI_DIALOG_CHOOSE_GAME_MODE:
                break;
            case DISPLAY_UI_TOAST_MID_STANDALONE: {
                // Uses its own toast slot rather than m_globalToast, so a centered toast and a
                // bottom toast can be shown together without cancelling each other.
                if(mComToastUtils != null) {
                    mComToastUtils.cancel();
                }

                int duration = msg.arg1;
                // msg.obj must be a String or null here, because any other type fails this cast.
                mComToastUtils = ComToastUtils.makeText(mActContext, (String) msg.obj, duration);
                mComToastUtils.setGravity(Gravity.CENTER, 0, 0);
                mComToastUtils.show();
                break;
            }
            case DISPLAY_UI_DIALOG_SLOW_EXIT: {
                break;
            }
            case DISPLAY_UI_TOAST_EXIT: {
                if (dialogExitView != null) {
                    dialogExitView.dismissImmediately();
                }

                // This dialog has no title and fixed lost-server text, and the same text is sent
                // as the event message below.
                dialogExitView = new AlertDialogView(null, ComBaseUtils.getString(R.string.dialog_server_lost), null,
                        new String[]{ComBaseUtils.getString(R.string.common_confirm)}, null,
                        mActContext, AlertDialogView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            ComEventBusMessage eventMessage = new ComEventBusMessage();
                            eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                            eventMessage.setStrEventType("JNI");
                            // Reuses the exit tag from the error dialog, so subscribers treat a
                            // lost server like any other forced exit.
                            eventMessage.setStrEventTag(GameEventTag.GAME_EXIT_DIALOG_TAG);
                            eventMessage.setMsg(ComBaseUtils.getString(R.string.dialog_server_lost));
                            ComEventBusUtils.newInstance().sendEvent(eventMessage);

                            dialogExitView.dismissImmediately();
                        }
                    }
                });
                dialogExitView.show();
                break;
            }
            case DISPLAY_UI_GAME_INFO:
                GameJniErrorMode jniErrorMode = (GameJniErrorMode) msg.getData().getSerializable("jniErrorMode");
                break;
            case DISPLAY_UI_UPDATE_USER_INFO:
                break;
            case DISPLAY_UI_UPDATE_PLAYER_LIST:
                break;
            case DISPLAY_UI_DIALOG_NEED_MONEY: {
                break;
            }
            case DISPLAY_UI_ANY_KEY_ENTER: {
                break;
            }
            case DISPLAY_UI_TIMEEND_EXIT: {
                if (dialogExitView != null) {
                    dialogExitView.dismissImmediately();
                }

                dialogExitView = new AlertDialogView(ComBaseUtils.getString(R.string.dialog_title_tip), ComBaseUtils.getString(R.string.dialog_game_time_expired), null,
                        new String[]{ComBaseUtils.getString(R.string.common_confirm)}, null,
                        mActContext, AlertDialogView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            ComEventBusMessage eventMessage = new ComEventBusMessage();
                            eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                            eventMessage.setStrEventType("JNI");
                            // The time-expired tag is posted with the fixed message "1" rather
                            // than any payload from the incoming Message.
                            eventMessage.setStrEventTag("GAME_OVER_TIME_END_TAG");
                            eventMessage.setMsg("1");
                            ComEventBusUtils.newInstance().sendEvent(eventMessage);

                            dialogExitView.dismissImmediately();
                        }
                    }
                });
                dialogExitView.show();
                break;
            }
            case DISPLAY_UI_GAME_LOADING: {
                // Relays msg.obj unchanged as the event payload; this case shows no UI of its own.
                ComEventBusMessage eventMessage = new ComEventBusMessage();
                eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                eventMessage.setStrEventType("JNI");
                eventMessage.setStrEventTag(GameEventTag.GAME_LOADING_PRESS_DIALOG_TAG);
                eventMessage.setMsg(msg.obj);

                ComEventBusUtils.newInstance().sendEvent(eventMessage);
                break;
            }
            case DISPLAY_UI_GAME_MOUSE_POINTER_STATUS: {
                // Logs the raw payload before relaying it, so pointer-status traffic can be traced
                // in the log.
                ComLoggerUtils.getInstance().EShort("tag_game_mouse_pointer", "----msg:"+msg.obj);
                ComEventBusMessage eventMessage = new ComEventBusMessage();
                eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                eventMessage.setStrEventType("JNI");
                eventMessage.setStrEventTag(GameEventTag.GAME_MOUSE_POINTER_STATUS_JNI_EVENT_TAG);
                eventMessage.setMsg(msg.obj);

                ComEventBusUtils.newInstance().sendEvent(eventMessage);
                break;
            }
            case DISPLAY_UI_GAME_MOUSE_POINTER_POSITION_CALLBACK: {
                // Logged the same way as the pointer status case, but under its own log tag and
                // event tag so position callbacks can be told apart.
                ComLoggerUtils.getInstance().EShort("tag_game_mouse_pointer_callback", "----msg:"+msg.obj);
                ComEventBusMessage eventMessage = new ComEventBusMessage();
                eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                eventMessage.setStrEventType("JNI");
                eventMessage.setStrEventTag(GameEventTag.GAME_MOUSE_POINTER_POSITION_CALLBACK_JNI_EVENT_TAG);
                eventMessage.setMsg(msg.obj);

                ComEventBusUtils.newInstance().sendEvent(eventMessage);
                break;
            }
            case DISPLAY_UI_GAME_SHOW_KEYBOARD: {
                // Relays the keyboard request payload as is; any handling of its contents happens
                // in the bus subscribers.
                ComEventBusMessage eventMessage = new ComEventBusMessage();
                eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                eventMessage.setStrEventType("JNI");
                eventMessage.setStrEventTag(GameEventTag.GAME_REQUEST_KEYBOARD_JNI_EVENT_TAG);
                eventMessage.setMsg(msg.obj);
                ComEventBusUtils.newInstance().sendEvent(eventMessage);
                break;
            }
            case DISPLAY_UI_GAME_SDK_PAY_REQUEST: {
                // The payment request payload passes through untouched under the SDK pay tag.
                ComEventBusMessage eventMessage = new ComEventBusMessage();
                eventMessage.setStrEventIndex("FROM_JNI_TO_GAME");
                eventMessage.setStrEventType("JNI");
                eventMessage.setStrEventTag(GameEventTag.GAME_SDK_PAY_REQUEST_EVENT_TAG);
                eventMessage.setMsg(msg.obj);

                ComEventBusUtils.newInstance().sendEvent(eventMessage);
                break;
            }
            case DISPLAY_UI_DIALOG_CONFIRM_EXIT_GAME_PLAYDEMO: {
                break;
            }
            case RECORD_POINT_INFO: {
                GameJniErrorMode errorMode1 = (GameJniErrorMode) msg.getData().getSerializable("jniErrorMode");
                break;
            }
            case DISPLAY_UI_DIALOG_CHANGE_NICKNAME: {
                break;
            }
        }
    }

}
