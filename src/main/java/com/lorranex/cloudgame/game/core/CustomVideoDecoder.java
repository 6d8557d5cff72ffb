/*
 * A WebRTC VideoDecoder that decodes nothing itself. decode copies each encoded frame's remaining
 * bytes into a NetworkMessage, pushes it onto MessageQueue's video queue, and adds to
 * StatDataManager's byte and received-frame counters. initDecode only stores the callback, release
 * does nothing, and every method reports OK.
 */
package com.lorranex.cloudgame.game.core;

import com.lorranex.cloudgame.game.core.bean.NetworkMessage;

import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;

public class CustomVideoDecoder implements VideoDecoder {

    private String LOG_TAG = "CustomVideoDecoder";

    private VideoDecoder.Callback callback;

    @Override
    public VideoCodecStatus initDecode(Settings settings, VideoDecoder.Callback decodeCallback) {
        callback = decodeCallback;
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus release() {
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info)
    {
        NetworkMessage networkMessage = new NetworkMessage();
        int len = frame.buffer.remaining();
        byte[] bytes = new byte[len];
        // get advances the frame buffer's position to its limit, so len bytes are copied exactly
        // once.
        frame.buffer.get(bytes);
        networkMessage.body = bytes;
        StatDataManager.getInstance().data.bytes += len;
        MessageQueue.getInstance().pushVideoMessage(networkMessage);
        StatDataManager.getInstance().data.recieveFrames++;

        return VideoCodecStatus.OK;
    }

    @Override
    public String getImplementationName() {
        // The same HEVC MIME string is returned whichever codec the factory advertised.
        return "video/hevc";
    }

}
