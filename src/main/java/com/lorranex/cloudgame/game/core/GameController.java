/*
 * Turns local session control and player input into outgoing messages for a game server. Each
 * public method builds a protobuf payload or raw UTF-8 text, wraps it in a NetworkMessage whose
 * header carries link_side 6 plus a major/minor id pair, and pushes it onto MessageQueue's upward
 * queue, so nothing is written to the socket here. startGame must run first: it stores the
 * JNIGlobalInfo that the login payload reads, then starts networking, the dispatcher, stats, audio
 * and the peer connection, and stopGame queues a logout and shuts those workers down. In the
 * methods shown, major id 0 carries session and media control, and major id 1 carries input,
 * editor text and in-game login.
 */
package com.lorranex.cloudgame.game.core;

import CG.PROTO.GSCLIENT;
import CG.PROTO.ProtocolCommon;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComDeviceUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.bean.NetworkMessage;
import com.lorranex.cloudgame.game.jni.JNIGlobalInfo;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class GameController {
    /**
     * Session parameters stored by startGame and null before it runs; getClientOnline dereferences
     * them, so login fails with a NullPointerException if it is called before startGame.
     */
    private JNIGlobalInfo mInfo;
    private String LOG_TAG = "GameController";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    static GameController instance;

    private GameController() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GameController getInstance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    public JNIGlobalInfo getJNIGlobalInfo() {
        return mInfo;
    }

    /**
     * The connection is started before login queues ClientOnline, so the first upward message has
     * a socket to go out on. The dispatcher is started afterwards and reads the login reply from
     * the downward queue. Always returns true.
     */
    public Boolean startGame(JNIGlobalInfo info,Context context) {
        mInfo = info;
        NetworkManager.getInstance().start(mInfo.gs_ip, mInfo.gs_tcp_port);
        login();
        MessageDispatcher.getInstance().start();
        // Clears counters such as received frames and ping delay so values from an earlier session
        // do not carry over.
        StatDataManager.getInstance().data.reset();
        AudioDecodeWorker.getInstance().prepare();
        // The codec chosen here comes from the same info.video_codec that getClientOnline puts
        // into the media settings, so the peer connection and the requested stream agree.
        WebRtcManager.getInstance().createPeerConnection(context,info.video_codec);
        return true;
    }

    /**
     * Any exception in the sequence is logged and skips the remaining steps, so workers after the
     * failing call stay running.
     */
    public void stopGame() {
        try {
            logout();
            // logout only queues the offline message; this 100 ms pause comes before the
            // dispatcher and network are stopped, giving the queued message time to leave.
            Thread.sleep(100);
            MessageDispatcher.getInstance().stop();
            NetworkManager.getInstance().stop();
            VideoDecodeWorker.getInstance().stop();
            AudioDecodeWorker.getInstance().stop();
            // Cleared last, after every worker has stopped, so no stale message is left for the
            // next session.
            MessageQueue.getInstance().clear();
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(LOG_TAG, e.toString());
        }
    }

    /**
     * Queued with header 0/1; MessageDispatcher parses the incoming 0/1 reply as ClientOnline_R
     * and reports a nonzero error code.
     */
    public void login() {
        GSCLIENT.ClientOnline clientOnline = getClientOnline();
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 1;
        networkMessage.body = clientOnline.toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Always reports USER_TRIGGERED as the reason; sent with header 0/3.
     */
    public void logout() {
        GSCLIENT.ClientOffline.Builder clientOffline = GSCLIENT.ClientOffline.newBuilder();
        clientOffline.setOfflineReason(GSCLIENT.ClientOffline.OfflineReason.USER_TRIGGERED);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 3;
        networkMessage.body = clientOffline.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Sends one pad snapshot per message: opDevice is fixed at 3 and inputOp at 1024, and the
     * single GamePadData is wrapped in a GamePadInputOPData list under header 1/2. Axis and
     * trigger values are forwarded unchanged.
     */
    public void onGamePadEvent(int xinputUserIndex, int wButtons,
                               int bLeftTrigger, int bRightTrigger,
                               int sThumbLX, int sThumbLY, int sThumbRX, int sThumbRY) {
        GSCLIENT.GamePadData.Builder gamePadData = GSCLIENT.GamePadData.newBuilder();
        gamePadData.setXinputUserIndex(xinputUserIndex);
        gamePadData.setWButtons(wButtons);
        gamePadData.setBLeftTrigger(bLeftTrigger);
        gamePadData.setBRightTrigger(bRightTrigger);
        gamePadData.setSThumbLX(sThumbLX);
        gamePadData.setSThumbLY(sThumbLY);
        gamePadData.setSThumbRX(sThumbRX);
        gamePadData.setSThumbRY(sThumbRY);
        gamePadData.setOpDevice(3);
        gamePadData.setInputOp(1024);
        GSCLIENT.GamePadInputOPData.Builder gamePadInputOPData = GSCLIENT.GamePadInputOPData.newBuilder();
        gamePadInputOPData.addOpList(gamePadData.build());
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 2;
        networkMessage.body = gamePadInputOPData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * pressed equal to 1 maps to OP_STATE_DOWN and every other value maps to OP_STATE_UP, so 0 or
     * 2 both send UP. Uses header 1/0, the same as the three mouse methods, with keycode passed
     * straight through as the input op.
     */
    public void onKeyEvent(int keycode, int pressed) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "keycode: " + keycode + " pressed: " + pressed);
        GSCLIENT.OneInputOPData.Builder op = GSCLIENT.OneInputOPData.newBuilder();
        op.setInputOp(keycode);
        op.setInputState(pressed == 1 ? GSCLIENT.OneInputOPData.InputState.OP_STATE_DOWN : GSCLIENT.OneInputOPData.InputState.OP_STATE_UP);
        GSCLIENT.InputOPData.Builder inputOPData = GSCLIENT.InputOPData.newBuilder();
        inputOPData.addOpList(op);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 0;
        networkMessage.body = inputOPData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Forwards every value unchanged under header 1/6; timeStatmp goes into the timestamp_us field
     * as is, so callers must supply microseconds.
     */
    public void onGameSensorEvent(int which, float fAccelX, float fAccelY, float fAccelZ, float fGyroR, float fGyroY, float fGyroP, long timeStatmp) {
        GSCLIENT.GameSensor.Builder sensorData = GSCLIENT.GameSensor.newBuilder();
        sensorData.setWhich(which);
        sensorData.setAccelX(fAccelX);
        sensorData.setAccelY(fAccelY);
        sensorData.setAccelZ(fAccelZ);
        sensorData.setGyroR(fGyroR);
        sensorData.setGyroY(fGyroY);
        sensorData.setGyroP(fGyroP);
        sensorData.setTimestampUs(timeStatmp);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 6;
        networkMessage.body = sensorData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * size is only logged; the payload length follows from msg's UTF-8 encoding, so a
     * one-character "é" gives a 2-byte buffer. The checked exception comes from getBytes taking a
     * charset name.
     */
    public void onStringEvent(String msg, int size) throws UnsupportedEncodingException {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "msg: " + msg + " size: " + size);
        ByteString inputBuf = ByteString.copyFrom(msg.getBytes("utf-8"));
        GSCLIENT.InputMethodChData.Builder inputMethodChData = GSCLIENT.InputMethodChData.newBuilder();
        inputMethodChData.setInputBuf(inputBuf);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 1;
        networkMessage.body = inputMethodChData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Click under header 1/0 with opDevice 2, carrying both the mouse and the cursor coordinates.
     */
    public void onMouseClick(int mouseX, int mouseY, int cursorX, int cursorY, int keycode, int pressed) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "keycode: " + keycode + " pressed: " + pressed);
        GSCLIENT.OneInputOPData.Builder op = GSCLIENT.OneInputOPData.newBuilder();
        GSCLIENT.CoordinatePos.Builder mousePos = GSCLIENT.CoordinatePos.newBuilder();
        mousePos.setX(mouseX);
        mousePos.setY(mouseY);
        GSCLIENT.CoordinatePos.Builder cursorPos = GSCLIENT.CoordinatePos.newBuilder();
        cursorPos.setX(cursorX);
        cursorPos.setY(cursorY);
        op.setMousePos(mousePos);
        op.setCursorPos(cursorPos);
        // map the mouse button to its input op code
        switch (keycode) {
            // Traced: keycode -1 becomes 513, keycode 0 becomes 514, and any other value, for
            // example 1 or 2, becomes 512.
            case -1:
                keycode = 513;
                break;
            case 0:
                keycode = 514;
                break;
            default:
                keycode = 512;
                break;
        }
        op.setInputOp(keycode);
        // As in onKeyEvent, only pressed == 1 sends DOWN and anything else sends UP.
        op.setInputState(pressed == 1 ? GSCLIENT.OneInputOPData.InputState.OP_STATE_DOWN : GSCLIENT.OneInputOPData.InputState.OP_STATE_UP);
        op.setOpDevice(2);
        GSCLIENT.InputOPData.Builder inputOPData = GSCLIENT.InputOPData.newBuilder();
        inputOPData.addOpList(op);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 0;
        networkMessage.body = inputOPData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Movement uses the fixed op 516 with OP_STATE_DEFAULT, since a move has no press state; the
     * coordinates are filled in the same way as in onMouseClick.
     */
    public void onMouseMove(int mouseX, int mouseY, int cursorX, int cursorY) {
        GSCLIENT.OneInputOPData.Builder op = GSCLIENT.OneInputOPData.newBuilder();
        GSCLIENT.CoordinatePos.Builder mousePos = GSCLIENT.CoordinatePos.newBuilder();
        mousePos.setX(mouseX);
        mousePos.setY(mouseY);
        GSCLIENT.CoordinatePos.Builder cursorPos = GSCLIENT.CoordinatePos.newBuilder();
        cursorPos.setX(cursorX);
        cursorPos.setY(cursorY);
        op.setMousePos(mousePos);
        op.setCursorPos(cursorPos);
        op.setInputOp(516);
        op.setInputState(GSCLIENT.OneInputOPData.InputState.OP_STATE_DEFAULT);
        op.setOpDevice(2);
        GSCLIENT.InputOPData.Builder inputOPData = GSCLIENT.InputOPData.newBuilder();
        inputOPData.addOpList(op);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 0;
        networkMessage.body = inputOPData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Wheel uses op 515, sets no coordinates, and carries the scroll amount in value exactly as
     * given, sign included.
     */
    public void onMouseWheel(int value) {
        GSCLIENT.OneInputOPData.Builder op = GSCLIENT.OneInputOPData.newBuilder();
        op.setInputOp(515);
        op.setValue(value);
        op.setInputState(GSCLIENT.OneInputOPData.InputState.OP_VK_UNTOGGLED);
        op.setOpDevice(2);
        GSCLIENT.InputOPData.Builder inputOPData = GSCLIENT.InputOPData.newBuilder();
        inputOPData.addOpList(op);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 0;
        networkMessage.body = inputOPData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Sends one touch point under header 1/3; the screen size, touch position and video size each
     * travel as a CoordinatePos x/y pair, and the remaining fields are copied unchanged.
     */
    public void onTouchEvent(int action, long pointerId, int screenWidth, int screenHeight,
                             int touchX, int touchY, int rotation, double pressure, int videoWidth, int videoHeight) {
        GSCLIENT.InputTouchData.Builder touchOpData = GSCLIENT.InputTouchData.newBuilder();
        touchOpData.setAction(action);
        touchOpData.setPointerId(pointerId);
        GSCLIENT.CoordinatePos.Builder sizeBuilder = GSCLIENT.CoordinatePos.newBuilder();
        sizeBuilder.setX(screenWidth);
        sizeBuilder.setY(screenHeight);
        touchOpData.setScreenSize(sizeBuilder);
        GSCLIENT.CoordinatePos.Builder touchPosBuilder = GSCLIENT.CoordinatePos.newBuilder();
        touchPosBuilder.setX(touchX);
        touchPosBuilder.setY(touchY);
        touchOpData.setTouchPos(touchPosBuilder);
        touchOpData.setRotation(rotation);
        touchOpData.setPressure(pressure);
        GSCLIENT.CoordinatePos.Builder videoSize = GSCLIENT.CoordinatePos.newBuilder();
        videoSize.setX(videoWidth);
        videoSize.setY(videoHeight);
        touchOpData.setVideoSize(videoSize);
        GSCLIENT.GameInputTouchData.Builder inputOPData = GSCLIENT.GameInputTouchData.newBuilder();
        inputOPData.addOpList(touchOpData);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 3;
        networkMessage.body = inputOPData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Builds the login payload from mInfo plus fixed session defaults and device details; it is
     * called only from login.
     */
    private GSCLIENT.ClientOnline getClientOnline() {
        GSCLIENT.ClientOnline.Builder onlineBuilder = GSCLIENT.ClientOnline.newBuilder();
        onlineBuilder.setGsoToken(mInfo.gsm_token);
        onlineBuilder.setLoginToken(mInfo.login_token);
        onlineBuilder.setGameId(mInfo.game_id);
        onlineBuilder.setDeviceUuid(mInfo.uuid);
        onlineBuilder.setAccountId(mInfo.account_id);
        // The op token is added only while the app review status flag is true; otherwise the field
        // stays unset.
        if (GameNativeParamsUtils.getAppReviewStatus()) {
            onlineBuilder.setOpToken(mInfo.op_token);
        }
        // forNumber returns null for a number the GameMode enum does not define, and the protobuf
        // setter throws on null, so an unknown game_mode stops login.
        onlineBuilder.setGameMode(ProtocolCommon.GameMode.forNumber(mInfo.game_mode));
        onlineBuilder.setClientType(ProtocolCommon.ClientType.ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE);
        onlineBuilder.setSaveId(-1);
        onlineBuilder.setSaveSerialId(-1);
        onlineBuilder.setPersonalFilesFlag(GSCLIENT.ClientOnline.PersonalFilesFlag.DEFAULT);
        onlineBuilder.setStreamType(10);
        GSCLIENT.MediaSettings.Builder mediaSettingsBuilder = GSCLIENT.MediaSettings.newBuilder();
        mediaSettingsBuilder.setImageHeight(mInfo.video_height);
        mediaSettingsBuilder.setImageWidth(mInfo.video_width);
        mediaSettingsBuilder.setVideoBitRate(mInfo.video_bitrate);
        // The maximum is 1.5 times the target bitrate, truncated by the int cast: 4000 gives 6000,
        // and 3333 gives 4999 (4999.5 truncated).
        mediaSettingsBuilder.setVideoMaxBitRate((int) (mInfo.video_bitrate * 1.5));
        mediaSettingsBuilder.setVideoFps(mInfo.game_fps);
        mediaSettingsBuilder.setVideoCodecType(mInfo.video_codec);
        mediaSettingsBuilder.setVideoCodecs(1);
        mediaSettingsBuilder.setAudioCodecType(1);
        mediaSettingsBuilder.setAudioBitRate(48);
        mediaSettingsBuilder.setAudioSampleRate(44100);
        onlineBuilder.setMediaSettings(mediaSettingsBuilder.build());
        GSCLIENT.AVCSwitch.Builder avcSwitchBuilder = GSCLIENT.AVCSwitch.newBuilder();
        // Video and audio are requested resumed at login; the cursor switch is left unset here,
        // unlike in switchAVC.
        avcSwitchBuilder.setVideoSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        avcSwitchBuilder.setAudioSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        onlineBuilder.setAvcSwitch(avcSwitchBuilder);
        onlineBuilder.setVersionCode(ComSPHelper.getVersionCode());
        // The result has the form imei=<value>&model=<value>&oaid=<value>, with the three values
        // concatenated as they are, without any encoding.
        onlineBuilder.setDeviceInfo("imei=" + ComSPHelper.getIMEI() + "&model=" + ComDeviceUtils.getDeviceModel() + "&oaid=" + ComSPHelper.getOAID());

        return onlineBuilder.build();
    }

    /**
     * Queues the new bitrate under header 0/6 and always returns 0, whether or not the server
     * accepts it.
     */
    public int resetVideoBitrate(int value) {
        GSCLIENT.SetVideoBitrate.Builder videoBitRate = GSCLIENT.SetVideoBitrate.newBuilder();
        videoBitRate.setBitRate(value);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 6;
        networkMessage.body = videoBitRate.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
        return 0;
    }

    /**
     * Each flag maps independently: true becomes RESUME and false becomes PAUSE. For example
     * (true, false, true) keeps video and cursor running and pauses audio. Sent with header 0/11.
     */
    public void switchAVC(boolean isVideo, boolean isAudio, boolean isCursor) {
        GSCLIENT.AVCSwitch.Builder avcSwitchBuilder = GSCLIENT.AVCSwitch.newBuilder();
        if (isVideo) {
            avcSwitchBuilder.setVideoSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        } else {
            avcSwitchBuilder.setVideoSwitch(GSCLIENT.AVCSwitch.SwitchType.PAUSE);
        }
        if (isAudio) {
            avcSwitchBuilder.setAudioSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        } else {
            avcSwitchBuilder.setAudioSwitch(GSCLIENT.AVCSwitch.SwitchType.PAUSE);
        }
        if (isCursor) {
            avcSwitchBuilder.setCursorSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        } else {
            avcSwitchBuilder.setCursorSwitch(GSCLIENT.AVCSwitch.SwitchType.PAUSE);
        }
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 11;
        networkMessage.body = avcSwitchBuilder.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Sends the offer text as raw UTF-8 under header 0/15 and always returns 0.
     */
    public int sendOffer(String offer) {
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 15;
        networkMessage.body = offer.getBytes(StandardCharsets.UTF_8);
        MessageQueue.getInstance().pushUpMessage(networkMessage);
        return 0;
    }

    /**
     * Uses the same 0/15 header as sendOffer, so only the text distinguishes a candidate from an
     * offer. MessageDispatcher likewise tells incoming 0/15 messages apart by searching for
     * "sdpMLineIndex".
     */
    public int sendCandidate(String candidate) {
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 15;
        networkMessage.body = candidate.getBytes(StandardCharsets.UTF_8);
        MessageQueue.getInstance().pushUpMessage(networkMessage);
        return 0;
    }

    /**
     * Answers with header 0/17; the incoming 0/16 pay notice is handled in MessageDispatcher.
     */
    public void sendPayResult(boolean result, String payMsg, String payParam) {
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 0;
        networkMessage.header.minor_id = 17;
        GSCLIENT.JointOpsResult.Builder jointOpsResult = GSCLIENT.JointOpsResult.newBuilder();
        jointOpsResult.setRetsult(result);
        jointOpsResult.setPayMsg(payMsg);
        jointOpsResult.setPayParam(payParam);
        networkMessage.body = jointOpsResult.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Editor service text goes as raw UTF-8 under header 1/4, with no protobuf wrapper.
     */
    public void sendGameEditorService(String content) {
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 4;
        networkMessage.body = content.getBytes(StandardCharsets.UTF_8);
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Same as sendGameEditorService but with minor id 5.
     */
    public void sendGameEditorMsg(String content) {
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 5;
        networkMessage.body = content.getBytes(StandardCharsets.UTF_8);
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }

    /**
     * Sends name and pwd in a GameLogin message under header 1/7.
     */
    public void loginGame(String name, String pwd) {
        GSCLIENT.GameLogin.Builder gamePadData = GSCLIENT.GameLogin.newBuilder();
        gamePadData.setName(name);
        gamePadData.setPwd(pwd);
        NetworkMessage networkMessage = new NetworkMessage();
        networkMessage.header.link_side = 6;
        networkMessage.header.major_id = 1;
        networkMessage.header.minor_id = 7;
        networkMessage.body = gamePadData.build().toByteArray();
        MessageQueue.getInstance().pushUpMessage(networkMessage);
    }
}
