/*
 * Runs a background loop that drains MessageQueue's downward queue and routes each message by its
 * header's major/minor id pair. Media frames are moved onto the video and audio queues for the
 * decode workers. Session replies are parsed as protobuf and turned into JZJNIMsgFromCUtils
 * callbacks, signalling text goes to WebRtcManager, and ping replies update StatDataManager's
 * delay. start spawns a worker thread on each call, and stop only clears the flag that thread
 * polls.
 */
package com.lorranex.cloudgame.game.core;

import CG.PROTO.GSCLIENT;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;
import com.lorranex.cloudgame.game.gameUtils.JZJNIMsgFromCUtils;

public class MessageDispatcher {
    private String LOG_TAG = "MessageDispatcher";
    /**
     * volatile so that the worker thread sees the false written by stop on another thread.
     */
    private volatile Boolean isRunning = false;
    static MessageDispatcher instance;

    private MessageDispatcher() {
    }

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    /**
     * Each call starts another worker thread; GameController.startGame calls it once per session.
     */
    public void start() {
        isRunning = true;
        worker();
    }

    /**
     * Does not interrupt or join the thread: the loop ends at its next flag check, after any
     * message already being handled is finished.
     */
    public void stop() {
        isRunning = false;
    }

    private void worker() {
        Thread thread = new Thread() {
            public void run() {
                while (isRunning) {
                    try {
                        // The 1 ms sleep keeps an empty queue from spinning the CPU; since only
                        // one message is popped per pass, throughput is at most about one message
                        // per millisecond.
                        Thread.sleep(1);
                        NetworkMessage networkMessage = MessageQueue.getInstance().popDownMessage();
                        if (networkMessage == null) {
                            continue;
                        }
                        handle(networkMessage);
                    } catch (Exception e) {
                        ComLoggerUtils.getInstance().EShort(LOG_TAG, e.toString());
                        if (e instanceof InterruptedException) {
                            break;
                        }
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Each check is a separate if on an exact id pair; a message whose pair matches none of them
     * is dropped without a log.
     */
    private void handle(NetworkMessage networkMessage) throws InvalidProtocolBufferException {
        if (networkMessage.header.major_id == 2
                && networkMessage.header.minor_id == 0) {
            MessageQueue.getInstance().pushVideoMessage(networkMessage);
            // Counts each video frame as it is handed to the video queue.
            StatDataManager.getInstance().data.recieveFrames = StatDataManager.getInstance().data.recieveFrames + 1;
        }
        if (networkMessage.header.major_id == 2
                && networkMessage.header.minor_id == 1) {
            MessageQueue.getInstance().pushAudioMessage(networkMessage);
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 1) {
            GSCLIENT.ClientOnline_R login_r = GSCLIENT.ClientOnline_R.parseFrom(networkMessage.body);
            int code = login_r.getErrorCode().getNumber();
            // Only a nonzero error code is reported, passed on as its decimal string.
            if (code != 0) {
                JZJNIMsgFromCUtils.getInstance().switch33Msg("" + code);
            }
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 2) {
            GSCLIENT.ClientOnlineStepStatus onlineStatus = GSCLIENT.ClientOnlineStepStatus.parseFrom(networkMessage.body);
            GSCLIENT.ClientOnlineStepStatus.OnlineStep onlineStep = onlineStatus.getOnlineStepStatus();
            // Step 8 also fires the (3, 128, "start") callback before the step is reported; every
            // step number, 8 included, goes to switch129Msg.
            if (onlineStep.getNumber() == 8) {
                JZJNIMsgFromCUtils.getInstance().jniMsgFromCCallback(3, 128, "start");
            }
            JZJNIMsgFromCUtils.getInstance().switch129Msg("" + onlineStep.getNumber());
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 4) {
            GSCLIENT.Kick kick = GSCLIENT.Kick.parseFrom(networkMessage.body);
            int reason = kick.getKickReason().getNumber();
            String message = "" + reason;
            JZJNIMsgFromCUtils.getInstance().switch36Msg(message);
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 5) {
            GSCLIENT.Ping_R ping_r = GSCLIENT.Ping_R.parseFrom(networkMessage.body);
            // Round-trip delay is the current time minus the client timestamp echoed back by the
            // server: sent at 1000 and received at 1045 gives 45 ms.
            long delay = System.currentTimeMillis() - ping_r.getClientTimestamp();
            StatDataManager.getInstance().data.delay = (int) delay;
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 15) {
            // Decodes with the platform default charset, which is UTF-8 on Android, matching how
            // sendOffer and sendCandidate encode their text.
            String msg = new String(networkMessage.body);
            if (msg.indexOf("sdpMLineIndex") > 0) {
                WebRtcManager.getInstance().recieveCandidate(msg);
            } else {
                WebRtcManager.getInstance().recieveAnswer(msg);
            }
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 16) {
            GSCLIENT.JointOpsPayNotice jointOpsPayNotice = GSCLIENT.JointOpsPayNotice.parseFrom(networkMessage.body);
            JZJNIMsgFromCUtils.getInstance().jniMsgFromCCallback(3, 130, jointOpsPayNotice.getPayParam());
        }
        if (networkMessage.header.major_id == 0
                && networkMessage.header.minor_id == 18) {
            // 显示键盘通知
            JZJNIMsgFromCUtils.getInstance().jniMsgFromCCallback(3, 131, "show_keyboard");
        }
        if (networkMessage.header.major_id == 3
                && networkMessage.header.minor_id == 3) {
            GSCLIENT.ShowHideCursor showHideCursor = GSCLIENT.ShowHideCursor.parseFrom(networkMessage.body);
            boolean isShow = showHideCursor.getShow();
            // The show flag is passed on as the string "1" when shown and "0" when hidden.
            String status = "0";
            if (isShow) {
                status = "1";
            }
            JZJNIMsgFromCUtils.getInstance().jniMsgFromCCallback(3, 127, status);
        }
        if (networkMessage.header.major_id == 3
                && networkMessage.header.minor_id == 4) {
            GSCLIENT.CoordinatePos coordinatePos = GSCLIENT.CoordinatePos.parseFrom(networkMessage.body);
            // The cursor position is passed on as "x_y", so x 640 and y 360 give "640_360".
            String curPos = String.valueOf(coordinatePos.getX()) + "_" + String.valueOf(coordinatePos.getY());
            JZJNIMsgFromCUtils.getInstance().jniMsgFromCCallback(3, 126, curPos);
        }
    }
}
