/*
 * Stand-in for a device's media decoders (not a real codec): the JVM has none, and Robolectric's ShadowMediaCodec only
 * runs the codecs registered with it. This shadow is a device with hardware decoders for AVC, HEVC and AAC: when the
 * code asks MediaCodec for a decoder of one of those types, it registers that decoder with ShadowMediaCodec and names
 * it. The video decoders keep the access units they are given (the picture would go to the output surface; nothing
 * is decoded); the AAC decoder gives one frame of silent 16-bit PCM (1024 samples a channel) for each frame in.
 */
package stub.host;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaCodec;

@Implements(MediaCodec.class)
public class ShadowDeviceMediaCodec extends ShadowMediaCodec {

    /** The device's decoders: MIME type to codec name. */
    private static final Map<String, String> DECODERS = Map.of(
            "video/avc", "c2.device.avc.decoder",
            "video/hevc", "c2.device.hevc.decoder",
            "audio/mp4a-latm", "c2.device.aac.decoder");
    private static final Map<String, List<byte[]>> accessUnits = new LinkedHashMap<>();

    private String name;

    @Implementation
    @Override
    protected void __constructor__(String nameOrType, boolean nameIsType, boolean encoder) {
        if (nameIsType && !encoder && DECODERS.containsKey(nameOrType)) {
            name = DECODERS.get(nameOrType);
            addDecoder(nameOrType, nameOrType.startsWith("video/")
                    ? new CodecConfig(1 << 20, 0, new VideoDecoder(nameOrType))
                    : new CodecConfig(8 << 10, 16 << 10, new AacDecoder()));
        }
        super.__constructor__(nameOrType, nameIsType, encoder);
    }

    @Implementation
    protected String getCanonicalName() {
        return name;
    }

    /** The access units the video decoders of this type were given, in order. */
    public static synchronized List<byte[]> accessUnits(String mimeType) {
        return new ArrayList<>(accessUnits.getOrDefault(mimeType, List.of()));
    }

    @Resetter
    public static synchronized void reset() {
        accessUnits.clear();
        clearCodecs();
    }

    private static final class VideoDecoder implements CodecConfig.Codec {
        private final String mimeType;

        VideoDecoder(String mimeType) {
            this.mimeType = mimeType;
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            byte[] unit = new byte[in.remaining()];
            in.get(unit);
            synchronized (ShadowDeviceMediaCodec.class) {
                accessUnits.computeIfAbsent(mimeType, k -> new ArrayList<>()).add(unit);
            }
        }
    }

    private static final class AacDecoder implements CodecConfig.Codec {
        private int channels = 2;

        @Override
        public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            if (!in.hasRemaining()) return;
            in.position(in.limit());
            out.put(new byte[Math.min(out.remaining(), 1024 * channels * 2)]);
        }
    }
}
