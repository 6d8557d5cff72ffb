/*
 * Stand-in for the native side of WebRTC's PeerConnectionFactory (see ShadowWebRtcNativeLibrary): it keeps each
 * factory's video decoder factory and hands each new connection the observer and decoders that ShadowPeerConnection
 * works with.
 */
package stub.host;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SSLCertificateVerifier;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

@Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
public class ShadowPeerConnectionFactory {

    private static final AtomicLong handles = new AtomicLong(1);
    private static final Map<Long, VideoDecoderFactory> decoders = new ConcurrentHashMap<>();
    static final Map<Long, PeerConnection.Observer> observers = new ConcurrentHashMap<>();
    /** Each native connection: its observer and its factory's video decoders. */
    static final Map<Long, Object[]> connections = new ConcurrentHashMap<>();

    static long nextHandle() {
        return handles.getAndIncrement();
    }

    @Implementation
    protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context,
            PeerConnectionFactory.Options options, long audioDeviceModule, long audioEncoderFactory,
            long audioDecoderFactory, VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory,
            long audioProcessing, long fecControllerFactory, long networkControllerFactory,
            long networkStatePredictorFactory, long netEqFactory) {
        long handle = nextHandle();
        decoders.put(handle, decoderFactory);
        return ReflectionHelpers.callConstructor(PeerConnectionFactory.class, ClassParameter.from(long.class, handle));
    }

    /**
     * The RTC configuration, constraints and certificate verifier are ignored here, whereas the
     * native library applies them to the new connection.
     */
    @Implementation
    protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration rtcConfig,
            MediaConstraints constraints, long nativeObserver, SSLCertificateVerifier verifier) {
        long handle = nextHandle();
        connections.put(handle, new Object[]{observers.remove(nativeObserver), decoders.get(factory)});
        return handle;
    }
}
