/*
 * Stand-in for the native side of a WebRTC PeerConnection (see ShadowWebRtcNativeLibrary), as far as the app's
 * signalling goes: no ICE, DTLS or RTP runs and no candidates are gathered. It writes the offer (the audio and video
 * it is asked to receive, the video codecs of its factory's decoder factory), goes through the offer/answer states
 * with the local offer and the remote answer, checks that the answer picks offered codecs, and keeps the remote
 * description and candidates. Its observers are called on its own signalling thread, as libwebrtc does.
 */
package stub.host;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;

@Implements(value = PeerConnection.class, isInAndroidSdk = false)
public class ShadowPeerConnection {

    private static final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });

    @RealObject
    private PeerConnection realConnection;
    private PeerConnection.Observer observer;
    private VideoDecoderFactory decoders;
    private PeerConnection.SignalingState state = PeerConnection.SignalingState.STABLE;
    private SessionDescription remote;
    private final List<String> offeredVideo = new ArrayList<>();
    private final List<String> remoteCandidates = new ArrayList<>();

    @Implementation
    protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
        long handle = ShadowPeerConnectionFactory.nextHandle();
        ShadowPeerConnectionFactory.observers.put(handle, observer);
        return handle;
    }

    /** The observer and decoders the factory gave this connection. */
    private synchronized void bind() {
        if (observer != null) return;
        long handle = ReflectionHelpers.getField(realConnection, "nativePeerConnection");
        Object[] connection = ShadowPeerConnectionFactory.connections.remove(handle);
        observer = (PeerConnection.Observer) connection[0];
        decoders = (VideoDecoderFactory) connection[1];
    }

    @Implementation
    protected void nativeCreateOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        bind();
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, offer(constraints))));
    }

    private synchronized String offer(MediaConstraints constraints) {
        String ufrag = UUID.randomUUID().toString().substring(0, 4);
        String pwd = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        // Unlike libwebrtc's offer, this one has no a=fingerprint line and offers only opus for
        // audio; libwebrtc's also carries its DTLS fingerprint and lists several audio codecs.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        int mid = 0;
        if (wants(constraints, "OfferToReceiveAudio")) {
            bundle.append(' ').append(mid);
            sdp.append(section("audio", "111", ufrag, pwd, mid++)).append("a=rtpmap:111 opus/48000/2\r\n");
        }
        if (wants(constraints, "OfferToReceiveVideo") && decoders != null) {
            offeredVideo.clear();
            StringBuilder codecs = new StringBuilder();
            int payload = 96;
            for (VideoCodecInfo codec : decoders.getSupportedCodecs()) {
                offeredVideo.add(String.valueOf(payload));
                codecs.append("a=rtpmap:").append(payload).append(' ').append(codec.name).append("/90000\r\n")
                        .append("a=rtcp-fb:").append(payload).append(" nack\r\n");
                StringBuilder fmtp = new StringBuilder();
                for (Map.Entry<String, String> param : codec.params.entrySet()) {
                    fmtp.append(fmtp.length() == 0 ? "" : ";").append(param.getKey()).append('=').append(param.getValue());
                }
                if (fmtp.length() > 0) codecs.append("a=fmtp:").append(payload).append(' ').append(fmtp).append("\r\n");
                payload++;
            }
            bundle.append(' ').append(mid);
            sdp.append(section("video", String.join(" ", offeredVideo), ufrag, pwd, mid)).append(codecs);
        }
        return sdp.toString().replace("t=0 0\r\n", "t=0 0\r\n" + bundle + "\r\n");
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.getKey().equals(key)) return "true".equals(pair.getValue());
        }
        return false;
    }

    private static String section(String media, String payloads, String ufrag, String pwd, int mid) {
        return "m=" + media + " 9 UDP/TLS/RTP/SAVPF " + payloads + "\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:" + ufrag
                + "\r\na=ice-pwd:" + pwd + "\r\na=setup:actpass\r\na=mid:" + mid + "\r\na=recvonly\r\na=rtcp-mux\r\n";
    }

    @Implementation
    protected void nativeSetLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        bind();
        signalingThread.execute(() -> {
            String failure;
            synchronized (this) {
                // Only a local offer in the stable state is accepted. libwebrtc also accepts a
                // local answer or provisional answer after a remote offer; this stub fails that as
                // "called in wrong state".
                failure = description.type == SessionDescription.Type.OFFER && state == PeerConnection.SignalingState.STABLE
                        ? null : "Failed to set local " + description.type.canonicalForm() + " sdp: Called in wrong state: " + state;
                if (failure == null) state = PeerConnection.SignalingState.HAVE_LOCAL_OFFER;
            }
            done(sdpObserver, failure);
        });
    }

    @Implementation
    protected void nativeSetRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        bind();
        signalingThread.execute(() -> {
            String failure;
            synchronized (this) {
                // Only a remote answer to a local offer is accepted. libwebrtc also accepts a
                // remote offer in the stable state; this stub fails that as "called in wrong
                // state".
                failure = description.type != SessionDescription.Type.ANSWER || state != PeerConnection.SignalingState.HAVE_LOCAL_OFFER
                        ? "Failed to set remote " + description.type.canonicalForm() + " sdp: Called in wrong state: " + state
                        : answeredCodecError(description.description);
                if (failure == null) {
                    remote = description;
                    state = PeerConnection.SignalingState.STABLE;
                }
            }
            done(sdpObserver, failure);
        });
    }

    /** An answer's video must use one of the payloads offered. */
    private String answeredCodecError(String sdp) {
        for (String line : sdp.split("\r\n")) {
            if (!line.startsWith("m=video ")) continue;
            String[] m = line.split(" ");
            for (int i = 3; i < m.length; i++) {
                if (!offeredVideo.contains(m[i])) return "Failed to set remote answer sdp: payload " + m[i] + " was not offered";
            }
        }
        return null;
    }

    private void done(SdpObserver sdpObserver, String failure) {
        if (failure != null) {
            sdpObserver.onSetFailure(failure);
            return;
        }
        sdpObserver.onSetSuccess();
        observer.onSignalingChange(state);
    }

    @Implementation
    protected synchronized boolean nativeAddIceCandidate(String sdpMid, int sdpMLineIndex, String candidate) {
        if (remote == null) return false;
        remoteCandidates.add(sdpMid + " " + sdpMLineIndex + " " + candidate);
        return true;
    }
}
