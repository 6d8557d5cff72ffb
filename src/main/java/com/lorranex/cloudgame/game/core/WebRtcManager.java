/*
 * Drives one WebRTC receive session for the game stream through a single shared instance.
 * createPeerConnection tears down any previous EglBase, factory and connection, builds new ones
 * with a custom video decoder factory, and creates an offer at once. The offer's SDP is rewritten
 * so H265 sits on payload type 127, then set locally and sent as JSON through GameController. The
 * remote answer and remote ICE candidates come back as JSON strings through recieveAnswer and
 * recieveCandidate, while local candidates reported by the observer callbacks go out through
 * sendCandidate. The remote audio track captured in onAddStream is what pause and resume toggle.
 */
package com.lorranex.cloudgame.game.core;

import android.content.Context;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Loggable;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public class WebRtcManager implements PeerConnection.Observer, Loggable {

    private String LOG_TAG = "WebRtcManager";

    /**
     * Built from factory, so createPeerConnection disposes it before disposing factory; it is
     * replaced on every call to that method.
     */
    private PeerConnection connection;
    private PeerConnectionFactory factory;
    /**
     * Supplies the EGL context for the video encoder factory; each createPeerConnection call
     * releases it and creates a new one.
     */
    EglBase eglBase;

    /**
     * Set on the first getInstance call and returned by every later call; the constructor is
     * private, so getInstance is the only way to get an instance.
     */
    static WebRtcManager instance;

    public static WebRtcManager getInstance() {
        if (instance == null) {
            instance = new WebRtcManager();
        }
        return instance;
    }

    private WebRtcManager() {
    }

    /**
     * Must run before recieveAnswer or recieveCandidate, because both use connection without a
     * null check. Each call releases the previous EglBase, factory and connection, builds fresh
     * ones, and ends by starting the offer.
     */
    public void createPeerConnection(Context context, int videoDecodeType) {
        // Initialize PeerConnectionFactory globals.
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(context)
                        .createInitializationOptions();
        // Runs on every call, before any factory is built, because PeerConnectionFactory needs
        // these globals before it can be created.
        PeerConnectionFactory.initialize(initializationOptions);

        // Create a new PeerConnectionFactory instance.
        if (connection != null) {
            // The connection is disposed before the factory that created it, which tears things
            // down in the reverse order of construction.
            connection.dispose();
            connection = null;
        }
        // These tracks belong to the old connection. Clearing them stops pause and resume from
        // touching a disposed session until onAddStream stores new tracks.
        remoteAudioTrack = null;
        remoteVideoTrack = null;
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        // Released here and replaced by the next statement, so after this method eglBase always
        // holds a live instance.
        if (eglBase != null) {
            eglBase.release();
        }
        eglBase = EglBase.create();
        // Uses the new EGL context, so it has to come after EglBase.create; Intel VP8 and H264
        // High Profile are both turned off.
        final DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(
                eglBase.getEglBaseContext(), /* enableIntelVp8Encoder */ false, /* enableH264HighProfile */false);

        // The decoder factory is rebuilt on every call, so each session can use a different
        // videoDecodeType.
        final CustomVideoDecoderFactory videoDecoderFactory = new CustomVideoDecoderFactory(videoDecodeType);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .createPeerConnectionFactory();

        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // The ICE server list holds exactly one STUN entry.
        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder("stun:127.0.0.1:1").createIceServer();

        iceServers.add(iceServer);
        MediaConstraints constraints = new MediaConstraints();
        // No local tracks are added to the connection, so these two mandatory constraints are what
        // make the offer ask to receive audio and video.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));

        // Initialize a single peer connection.
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "createPeerConnection");
        // Passing this makes the manager the observer, so ICE candidates and incoming streams
        // arrive through the callbacks at the end of the class.
        connection = factory.createPeerConnection(iceServers, this);

        // Must come after connection is assigned, because createOffer calls a method on it.
        createOffer(constraints);

    }

    /**
     * Serialises the description as {sdp, type}, with type in canonical form such as offer;
     * recieveAnswer reads the answer back with the same two keys. Any exception is printed and the
     * offer is not sent.
     */
    private void sendOffer(SessionDescription sessionDescription) {
        try {
            JSONObject object = new JSONObject();
            object.put("sdp", sessionDescription.description);
            object.put("type", sessionDescription.type.canonicalForm());
            String jsons = object.toString();
            GameController.getInstance().sendOffer(jsons);
            ComLoggerUtils.getInstance().EShort(LOG_TAG, jsons);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The candidate JSON uses the keys sdpMLineIndex, sdpMid and candidate, the same keys that
     * recieveCandidate parses, so both directions share one format.
     */
    private void sendCandidate(IceCandidate candidate) {
        try {
            JSONObject object = new JSONObject();
            object.put("sdpMLineIndex", candidate.sdpMLineIndex);
            object.put("sdpMid", candidate.sdpMid);
            object.put("candidate", candidate.sdp);
            String jsons = object.toString();
            GameController.getInstance().sendCandidate(jsons);
            ComLoggerUtils.getInstance().EShort(LOG_TAG, jsons);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects JSON with string fields type and sdp. Malformed JSON or a missing key is printed and
     * ignored, and the remote description stays unset.
     */
    public void recieveAnswer(String sdp) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, sdp);
        try {
            final JSONObject object = new JSONObject(sdp);
            String type = object.getString("type");
            String description = object.getString("sdp");
            setRemoteDescription(new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), description));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sdpMLineIndex is read with getInt, so it must convert to an integer. A parse failure drops
     * this candidate only and leaves the connection as it was.
     */
    public void recieveCandidate(String candidateJson) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, candidateJson);
        try {
            JSONObject object = new JSONObject(candidateJson);
            String sdpMid = object.getString("sdpMid");
            int sdpMLineIndex = object.getInt("sdpMLineIndex");
            String candidate = object.getString("candidate");
            IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
            connection.addIceCandidate(iceCandidate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The observer is used only for creating the offer, so its two set callbacks are left empty;
     * failures when setting the description are logged by setLocalDescription's own observer.
     */
    private void createOffer(MediaConstraints mediaConstraints) {
        connection.createOffer(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {
                ComLoggerUtils.getInstance().EShort(LOG_TAG, "createOffer onCreateSuccess");


                String rawSdp = sdp.description;
                // The encoder hands out 35 only once 96 to 127 are all taken, so the codec on 127
                // is first marked "#127" in the same lines, and takes 35 at the end: the two swap,
                // and no payload type is offered twice.
                if (rawSdp.contains("a=rtpmap:35 H265/90000")) {
                    // Example: the line m=video 9 UDP/TLS/RTP/SAVPF 96 127 35 becomes 96 #127 35
                    // here. Because [^\r\n]* is greedy, only the last 127 on the m=video line gets
                    // marked.
                    rawSdp = rawSdp.replaceAll("(m=video [^\\r\\n]*)\\b127\\b", "$1#127")
                            .replaceAll("(a=rtpmap:|a=fmtp:|apt=|a=rtcp-fb:)127\\b", "$1#127");
                }

                // Continuing the example, 35 becomes 127 on the m=video line, giving 96 #127 127,
                // and the final replace turns #127 into 35, giving 96 35 127. In $1127 Java reads
                // only $1 as a group reference, since there is no group 11, so 127 is literal
                // text.
                String newSdp = rawSdp
                        // 方法一：使用 \b 精准捕获 m=video 行的 payload type
                        .replaceAll("(m=video [^\\r\\n]*)\\b35\\b", "$1127")
                        // 方法二：替换具体的 a=rtpmap
                        .replace("a=rtpmap:35 H265/90000", "a=rtpmap:127 H265/90000")
                        .replace("a=fmtp:35 ", "a=fmtp:127 ")
                        // 方法三：替换重传包 rtx 配置中的引用点
                        .replace("apt=35", "apt=127")
                        // 方法四：替换 RTCP feedback 的定义点
                        .replace("a=rtcp-fb:35", "a=rtcp-fb:127")
                        .replace("#127", "35");

                // The same rewritten description is both set locally and sent, so the local
                // connection and the remote peer see the same payload numbers.
                SessionDescription modifiedSdp = new SessionDescription(sdp.type, newSdp);

                setLocalDescription(modifiedSdp);
                sendOffer(modifiedSdp);
            }

            @Override
            public void onSetSuccess() {

            }

            @Override
            public void onCreateFailure(String s) {
                ComLoggerUtils.getInstance().EShort(LOG_TAG, s);
            }

            @Override
            public void onSetFailure(String s) {

            }
        }, mediaConstraints);
    }

    /**
     * Set by onAddStream and cleared by createPeerConnection. They are null until a remote stream
     * arrives, and pause and resume check for that.
     */
    AudioTrack remoteAudioTrack;
    VideoTrack remoteVideoTrack;

    /**
     * Only the audio track is switched; remoteVideoTrack is stored but never enabled or disabled
     * here.
     */
    public void resume() {
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(true);
        }

    }

    public void pause() {
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(false);
        }

    }

    /**
     * Runs asynchronously, and the result is only logged, so callers get no signal when applying
     * the answer fails.
     */
    private void setRemoteDescription(SessionDescription sessionDescription) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, sessionDescription.description);
        connection.setRemoteDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {
                ComLoggerUtils.getInstance().e(LOG_TAG, "onCreateSuccess " + sdp);
            }

            @Override
            public void onSetSuccess() {
                ComLoggerUtils.getInstance().EShort(LOG_TAG, "setRemoteDescription onSetSuccess");
            }

            @Override
            public void onCreateFailure(String s) {
                ComLoggerUtils.getInstance().e(LOG_TAG, "onCreateFailure " + s);
            }

            @Override
            public void onSetFailure(String s) {
                ComLoggerUtils.getInstance().EShort(LOG_TAG, "onSetFailure " + s);
            }
        }, sessionDescription);
    }


    private void setLocalDescription(SessionDescription sessionDescription) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, sessionDescription.description);
        connection.setLocalDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {

            }

            @Override
            public void onSetSuccess() {

                ComLoggerUtils.getInstance().EShort(LOG_TAG, "setLocalDescription onSetSuccess");
            }

            @Override
            public void onCreateFailure(String s) {

            }

            @Override
            public void onSetFailure(String s) {
                ComLoggerUtils.getInstance().EShort(LOG_TAG, s);
            }
        }, sessionDescription);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onSignalingChange");
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onIceConnectionChange");
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onIceConnectionReceivingChange");
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onIceGatheringChange");
    }

    /**
     * Each locally gathered candidate is sent as soon as it is reported, without waiting for
     * gathering to finish.
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onIceCandidate");
        sendCandidate(iceCandidate);

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onIceCandidatesRemoved");
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, mediaStream.toString());
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onAddStream");
        // Only the first track of each kind is kept, and a later stream replaces the stored
        // tracks.
        if (mediaStream.videoTracks.size() > 0) {
            remoteVideoTrack = mediaStream.videoTracks.get(0);
        }
        if (mediaStream.audioTracks.size() > 0) {
            remoteAudioTrack = mediaStream.audioTracks.get(0);
        }
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onRemoveStream");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onDataChannel");
    }

    @Override
    public void onRenegotiationNeeded() {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onRenegotiationNeeded");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        ComLoggerUtils.getInstance().EShort(LOG_TAG, mediaStreams.toString());
        ComLoggerUtils.getInstance().EShort(LOG_TAG, "onAddTrack");
    }

    @Override
    public void onLogMessage(String s, Logging.Severity severity, String s1) {
        // The message is built as s1, then severity, then s, with no separators between them.
        ComLoggerUtils.getInstance().EShort(LOG_TAG, s1 + severity.toString() + s);
    }
}
