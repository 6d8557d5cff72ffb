/*
 * Tells WebRTC which one codec to advertise and hands out CustomVideoDecoder instances. The
 * constructor's codecType picks the codec: a value equal to the H264 field (18) advertises H264
 * with default parameters. A value equal to the H265 field (149) advertises H265 with an empty
 * parameter map, and any other value advertises none. createDecoder ignores the requested codec
 * and always returns a new CustomVideoDecoder.
 */
package com.lorranex.cloudgame.game.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public class CustomVideoDecoderFactory implements VideoDecoderFactory {
    private int mCodecType;
    private int H264 = 18;
    private int H265 = 149;

    /**
     * Private, so every factory must be built with an explicit codec type.
     */
    private CustomVideoDecoderFactory() {}

    public  CustomVideoDecoderFactory(int codecType)
    {
        mCodecType = codecType;
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo type) {
        return new CustomVideoDecoder();
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return supportedCodecs();
    }

    private VideoCodecInfo[] supportedCodecs() {

        List<VideoCodecInfo> codecs = new ArrayList<VideoCodecInfo>();

        if (mCodecType == H264 ) {
            codecs.add(new VideoCodecInfo("H264", getDefaultH264Params(false), new ArrayList<>()));
        }
        else if (mCodecType == H265)
        {
            codecs.add(new VideoCodecInfo("H265", getDefaultH265Params(false), new ArrayList<>()));
        }

        // An unrecognized codec type gives an empty array.
        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }

    /**
     * The only caller passes false, so the second profile-level-id string is the one advertised.
     * The other two entries are fixed at "1".
     */
    public static Map<String, String> getDefaultH264Params(boolean isHighProfile) {
        Map<String, String> params = new HashMap<>();
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        params.put("profile-level-id", isHighProfile ? "640c1f" : "42e01f");
        return params;
    }

    /**
     * isHighProfile is ignored and the map is always empty, so H265 goes out with no parameters.
     */
    public static Map<String, String> getDefaultH265Params(boolean isHighProfile) {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
