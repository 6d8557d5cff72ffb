/*
 * Stand-in of a cloud game's server (not the real one): no game runs and no picture or sound is encoded. It listens on
 * its settings' host, the signal port and the media port 100 above it, and speaks the client's link: packets of a
 * 14-byte little-endian header (0x4B505543, version 1, total size, link side, major id, minor id) and a GSCLIENT
 * protobuf body, written here with protobuf's wire format by field number. It checks ClientOnline's token, game and
 * login and answers ClientOnline_R, then the online steps 1 to 8; it echoes every Ping, answers the WebRTC offer with
 * an answer for the offered codecs and its host candidate, and once the game has started sends a few video access
 * units (the codec the client asked for, Annex-B NAL units whose payload is filler) and ADTS audio frames (silence) on
 * the media port. Its settings may have it Kick the player or stop. It records every packet it gets.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public final class GameServer implements Closeable {

    /** What the server does, from the seed's "game_server" (tests may change it before allocgp). */
    public static final class Settings {
        /** The address it listens on and allocgp hands out. */
        public String host = "127.0.0.1";
        /** The mode it runs a game in whose profile names none of GSCLIENT's game modes (1-5). */
        public int game_mode = 2;
        public int step_interval_ms = 50;
        public int video_frames = 3;
        public int audio_frames = 3;
        public int frame_interval_ms = 33;
        /** A Kick reason (1 user logout, 2 game process exit, 3 game time lack, 4 auto exit) sent after kick_after_ms of play; 0 for none. */
        public int kick_reason = 0;
        public int kick_after_ms = 0;
        /** After this many ms of play the server stops (closes both links); 0 for never. */
        public int stop_after_ms = 0;

        Settings copy() {
            return StubServer.GSON.fromJson(StubServer.GSON.toJson(this), Settings.class);
        }
    }

    /** A packet as it came in: its ids and body. */
    public static final class Packet {
        public final int major;
        public final int minor;
        public final byte[] body;

        Packet(int major, int minor, byte[] body) {
            this.major = major;
            this.minor = minor;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static final int PROJ_FLAG = 0x4B505543;
    private static final int LINK_SIDE = 6;
    private static final int HEVC = 149;

    public final String host;
    public final int signalPort;
    public final int mediaPort;
    /** The token ClientOnline must carry (allocgp's "token"). */
    public final String token;
    /** The game ClientOnline must name (allocgp's "game_extra_id"). */
    public final int gameId;
    public final int gameMode;
    private final Settings settings;
    private final Predicate<String> loginToken;
    private final ServerSocket signalServer;
    private final ServerSocket mediaServer;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "game-server-clock");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Packet> received = new ArrayList<>();
    private Socket signal;
    private Socket media;
    private boolean started;
    private boolean mediaSent;
    private int videoCodec;
    private int width;
    private int height;
    private volatile boolean closed;

    /** Listens on the settings' host: a free signal port whose port + 100 is free too. */
    GameServer(Settings settings, String token, int gameId, int gameMode, Predicate<String> loginToken) throws IOException {
        this.settings = settings.copy();
        this.host = settings.host;
        this.token = token;
        this.gameId = gameId;
        this.gameMode = gameMode;
        this.loginToken = loginToken;
        InetAddress address = InetAddress.getByName(host);
        ServerSocket signalSocket = null;
        ServerSocket mediaSocket = null;
        while (mediaSocket == null) {
            signalSocket = new ServerSocket(0, 1, address);
            try {
                mediaSocket = new ServerSocket(signalSocket.getLocalPort() + 100, 1, address);
            } catch (IOException taken) {
                signalSocket.close();
            }
        }
        signalServer = signalSocket;
        mediaServer = mediaSocket;
        signalPort = signalSocket.getLocalPort();
        mediaPort = mediaSocket.getLocalPort();
        daemon("game-server-signal", this::acceptSignal);
        daemon("game-server-media", this::acceptMedia);
    }

    private static void daemon(String name, Runnable work) {
        Thread thread = new Thread(work, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** The packets the player sent so far, in order. */
    public synchronized List<Packet> received() {
        return new ArrayList<>(received);
    }

    /** The packets received with these ids. */
    public List<Packet> received(int major, int minor) {
        List<Packet> out = new ArrayList<>();
        for (Packet p : received()) if (p.major == major && p.minor == minor) out.add(p);
        return out;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    private void acceptSignal() {
        try (Socket socket = signalServer.accept()) {
            synchronized (this) {
                signal = socket;
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (!closed) {
                byte[] header = new byte[14];
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                if (h.getInt(0) != PROJ_FLAG) throw new IOException("not the client's link");
                byte[] body = new byte[h.getInt(6) - 14];
                in.readFully(body);
                handle(new Packet(header[11], h.getShort(12), body));
            }
        } catch (IOException e) {
            // the player went away or the server closed
        } finally {
            close();
        }
    }

    private void acceptMedia() {
        try {
            Socket socket = mediaServer.accept();
            synchronized (this) {
                media = socket;
            }
            sendMediaOnceStarted();
        } catch (IOException e) {
            // closed before the player connected
        }
    }

    private void handle(Packet packet) throws IOException {
        synchronized (this) {
            received.add(packet);
        }
        if (packet.major != 0) return;
        switch (packet.minor) {
            case 1:
                online(packet.body);
                break;
            case 3:
                close();
                break;
            case 5:
                send(signal, 0, 5, message(1, WireFormat.WIRETYPE_VARINT, fields(packet.body).getOrDefault(1, 0L)));
                break;
            case 15:
                signalling(packet.text());
                break;
            default:
                break;
        }
    }

    /** ClientOnline: its token, game and login are checked; a good one starts the game in steps. */
    private void online(byte[] body) throws IOException {
        Map<Integer, Object> online = fields(body);
        Map<Integer, Object> media = fields((byte[]) online.getOrDefault(13, new byte[0]));
        boolean valid = token.equals(text(online.get(1))) && loginToken.test(text(online.get(2)))
                && Long.valueOf(gameId).equals(online.get(3));
        send(signal, 0, 1, message(1, WireFormat.WIRETYPE_VARINT, valid ? 0L : 3L));
        if (!valid) {
            close();
            return;
        }
        synchronized (this) {
            videoCodec = ((Long) media.getOrDefault(6, 18L)).intValue();
            width = ((Long) media.getOrDefault(2, 1280L)).intValue();
            height = ((Long) media.getOrDefault(1, 720L)).intValue();
        }
        for (int step = 1; step <= 8; step++) {
            final long number = step;
            clock.schedule(() -> step(number), (long) step * settings.step_interval_ms, TimeUnit.MILLISECONDS);
        }
    }

    private void step(long number) {
        try {
            send(signal, 0, 2, message(1, WireFormat.WIRETYPE_VARINT, number));
        } catch (IOException e) {
            return;
        }
        if (number < 8) return;
        synchronized (this) {
            started = true;
        }
        sendMediaOnceStarted();
        if (settings.kick_reason > 0) {
            clock.schedule(() -> kick(settings.kick_reason), settings.kick_after_ms, TimeUnit.MILLISECONDS);
        }
        if (settings.stop_after_ms > 0) clock.schedule(this::close, settings.stop_after_ms, TimeUnit.MILLISECONDS);
    }

    /** Kicks the player out of a started game for this reason (see Settings.kick_reason). */
    public void kick(int reason) {
        synchronized (this) {
            if (!started) return;
        }
        try {
            send(signal, 0, 4, message(1, WireFormat.WIRETYPE_VARINT, (long) reason));
        } catch (IOException ignored) {
            // the player is gone
        }
    }

    /** The video and audio frames, on the media link once it is up and the game has started. */
    private void sendMediaOnceStarted() {
        synchronized (this) {
            if (!started || media == null || mediaSent) return;
            mediaSent = true;
        }
        for (int i = 0; i < Math.max(settings.video_frames, settings.audio_frames); i++) {
            final int frame = i;
            clock.schedule(() -> {
                try {
                    if (frame < settings.video_frames) send(media, 2, 0, accessUnit(frame));
                    if (frame < settings.audio_frames) send(media, 2, 1, message(1, WireFormat.WIRETYPE_LENGTH_DELIMITED, adtsSilence()));
                } catch (IOException ignored) {
                    // the player is gone
                }
            }, (long) frame * settings.frame_interval_ms, TimeUnit.MILLISECONDS);
        }
    }

    /** One access unit in Annex-B: parameter sets and an IDR picture first, then P pictures; the slices are filler. */
    private byte[] accessUnit(int frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean hevc = videoCodec == HEVC;
        // NAL unit types: HEVC VPS 32, SPS 33, PPS 34, IDR_W_RADL 19, TRAIL_R 1; AVC SPS 7, PPS 8, IDR 5, non-IDR 1
        int[] types = frame == 0 ? (hevc ? new int[]{32, 33, 34, 19} : new int[]{7, 8, 5}) : new int[]{1};
        for (int type : types) {
            out.writeBytes(new byte[]{0, 0, 0, 1});
            if (hevc) out.writeBytes(new byte[]{(byte) (type << 1), 1});
            else out.write(0x60 | type);
            ByteBuffer filler = ByteBuffer.allocate(12).putInt(frame).putInt(width).putInt(height);
            out.writeBytes(filler.array());
        }
        return out.toByteArray();
    }

    /** One ADTS frame of AAC-LC, 44.1 kHz, stereo, with a silent payload. */
    private static byte[] adtsSilence() {
        byte[] payload = new byte[6];
        int length = 7 + payload.length;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) ((1 << 6) | (4 << 2));
        frame[3] = (byte) ((2 << 6) | ((length >> 11) & 3));
        frame[4] = (byte) (length >> 3);
        frame[5] = (byte) (((length & 7) << 5) | 0x1F);
        frame[6] = (byte) 0xFC;
        return frame;
    }

    /** The WebRTC signalling: an offer is answered, the player's candidates are only recorded (there is no RTP here). */
    private void signalling(String text) throws IOException {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        if (!json.has("type") || !"offer".equals(json.get("type").getAsString())) return;
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 " + host + "\r\ns=-\r\nt=0 0\r\n");
        StringBuilder bundle = new StringBuilder();
        String firstMid = null;
        for (String section : json.get("sdp").getAsString().split("\r\nm=")) {
            if (!section.startsWith("audio") && !section.startsWith("video")) continue;
            String[] lines = section.split("\r\n");
            String[] m = lines[0].split(" ");
            String payload = m.length > 3 ? m[3] : null;
            String mid = "";
            List<String> codec = new ArrayList<>();
            for (String line : lines) {
                if (line.startsWith("a=mid:")) mid = line.substring(6);
                if (payload != null && (line.startsWith("a=rtpmap:" + payload + " ") || line.startsWith("a=fmtp:" + payload + " "))) codec.add(line);
            }
            if (firstMid == null) firstMid = mid;
            bundle.append(' ').append(mid);
            sdp.append("m=").append(m[0]).append(" 9 ").append(m[2]).append(' ').append(payload).append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\na=mid:").append(mid).append("\r\na=sendonly\r\na=rtcp-mux\r\n");
            for (String line : codec) sdp.append(line).append("\r\n");
        }
        String answer = sdp.toString().replace("t=0 0\r\n", "t=0 0\r\na=group:BUNDLE" + bundle + "\r\n");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", "answer");
        reply.put("sdp", answer);
        send(signal, 0, 15, StubServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        if (firstMid == null) return;
        Map<String, Object> candidate = new LinkedHashMap<>();
        candidate.put("sdpMid", firstMid);
        candidate.put("sdpMLineIndex", 0);
        candidate.put("candidate", "candidate:1 1 udp 2122260223 " + host + " " + mediaPort + " typ host");
        send(signal, 0, 15, StubServer.GSON.toJson(candidate).getBytes(StandardCharsets.UTF_8));
    }

    private void send(Socket socket, int major, int minor, byte[] body) throws IOException {
        if (socket == null || closed) throw new IOException("not connected");
        ByteBuffer packet = ByteBuffer.allocate(14 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(PROJ_FLAG).putShort((short) 1).putInt(14 + body.length)
                .put((byte) LINK_SIDE).put((byte) major).putShort((short) minor).put(body);
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(packet.array());
            out.flush();
        }
    }

    /** A message of one field: a varint (Long) or bytes. */
    private static byte[] message(int field, int wireType, Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (wireType == WireFormat.WIRETYPE_VARINT) out.writeUInt64(field, (Long) value);
        else out.writeByteArray(field, (byte[]) value);
        out.flush();
        return bytes.toByteArray();
    }

    /** The varint (Long) and length-delimited (byte[]) fields of a message by number; others are skipped. */
    private static Map<Integer, Object> fields(byte[] body) throws IOException {
        Map<Integer, Object> fields = new LinkedHashMap<>();
        CodedInputStream in = CodedInputStream.newInstance(body);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int number = WireFormat.getTagFieldNumber(tag);
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    fields.put(number, in.readInt64());
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    fields.put(number, in.readByteArray());
                    break;
                default:
                    in.skipField(tag);
            }
        }
        return fields;
    }

    private static String text(Object field) {
        return field instanceof byte[] ? new String((byte[]) field, StandardCharsets.UTF_8) : "";
    }

    /** Stops: both links and the listening sockets are closed. */
    @Override
    public void close() {
        if (closed) return;
        closed = true;
        clock.shutdownNow();
        for (Closeable c : new Closeable[]{signalServer, mediaServer, signal, media}) {
            try {
                if (c != null) c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
