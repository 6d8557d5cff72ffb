/*
 * Two JUnit round trips over the generated protobuf messages. Each test builds a message, writes
 * it with toByteArray, parses the bytes back with parseFrom and checks the fields it gets. The
 * first covers ClientOnline, with nested media and AV switch messages and enum fields. The second
 * covers InputOPData's repeated op list. Besides values, the has-method checks show which fields
 * stay unset after parsing.
 */
package CG.PROTO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Messages the client sends to the game server survive a write and a parse. */
public class GsclientTest {

    @Test
    public void clientOnlineRoundTrip() throws Exception {
        GSCLIENT.AVCSwitch.Builder avc = GSCLIENT.AVCSwitch.newBuilder();
        // The switch builder is filled in first and then handed to setAvcSwitch, which builds it
        // into the message.
        avc.setVideoSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        avc.setAudioSwitch(GSCLIENT.AVCSwitch.SwitchType.RESUME);
        // GameMode is set through forNumber(3), and the parse is asserted to give
        // ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE. In the same way, the phone client type is
        // asserted to have number 203. So the test pins these enum numbers.
        GSCLIENT.ClientOnline sent = GSCLIENT.ClientOnline.newBuilder()
                .setGsoToken("gso")
                .setGameId(42)
                .setGameMode(ProtocolCommon.GameMode.forNumber(3))
                .setClientType(ProtocolCommon.ClientType.ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE)
                .setSaveId(-1)
                .setMediaSettings(GSCLIENT.MediaSettings.newBuilder().setVideoBitRate(4000).setVideoMaxBitRate(6000))
                .setAvcSwitch(avc)
                .setVersionCode("105")
                .build();

        GSCLIENT.ClientOnline got = GSCLIENT.ClientOnline.parseFrom(sent.toByteArray());

        assertEquals("gso", got.getGsoToken());
        assertEquals(42, got.getGameId());
        assertEquals(ProtocolCommon.GameMode.ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE, got.getGameMode());
        assertEquals(203, got.getClientType().getNumber());
        // A negative save id survives the write and parse unchanged.
        assertEquals(-1, got.getSaveId());
        assertEquals(6000, got.getMediaSettings().getVideoMaxBitRate());
        assertEquals(GSCLIENT.AVCSwitch.SwitchType.RESUME, got.getAvcSwitch().getAudioSwitch());
        // The cursor switch and the op token were never set, so their has-methods stay false after
        // parsing.
        assertFalse(got.getAvcSwitch().hasCursorSwitch());
        assertFalse(got.hasOpToken());
        assertEquals("105", got.getVersionCode());
    }

    @Test
    public void inputOpListKeepsEachOpInOrder() throws Exception {
        GSCLIENT.OneInputOPData.Builder click = GSCLIENT.OneInputOPData.newBuilder()
                .setInputOp(513)
                .setInputState(GSCLIENT.OneInputOPData.InputState.OP_STATE_DOWN)
                .setMousePos(GSCLIENT.CoordinatePos.newBuilder().setX(640).setY(360))
                .setOpDevice(2);
        // The wheel op sets no mouse position. It carries a negative value and an explicit
        // OP_VK_UNTOGGLED state.
        GSCLIENT.OneInputOPData.Builder wheel = GSCLIENT.OneInputOPData.newBuilder()
                .setInputOp(515)
                .setValue(-120)
                .setInputState(GSCLIENT.OneInputOPData.InputState.OP_VK_UNTOGGLED);
        byte[] body = GSCLIENT.InputOPData.newBuilder().addOpList(click).addOpList(wheel).build().toByteArray();

        GSCLIENT.InputOPData got = GSCLIENT.InputOPData.parseFrom(body);

        // The repeated field keeps insertion order: index 0 is the click and index 1 is the wheel.
        assertEquals(2, got.getOpListCount());
        GSCLIENT.OneInputOPData first = got.getOpList(0);
        assertEquals(513, first.getInputOp());
        assertEquals(GSCLIENT.OneInputOPData.InputState.OP_STATE_DOWN, first.getInputState());
        assertEquals(360, first.getMousePos().getY());
        assertFalse(first.hasCursorPos());
        GSCLIENT.OneInputOPData second = got.getOpList(1);
        assertEquals(-120, second.getValue());
        assertEquals(GSCLIENT.OneInputOPData.InputState.OP_VK_UNTOGGLED, second.getInputState());
        // The state was set explicitly, and hasInputState reports it as present after the parse.
        assertTrue(second.hasInputState());
    }
}
