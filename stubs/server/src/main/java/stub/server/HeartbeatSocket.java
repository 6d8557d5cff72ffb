/*
 * Part of the stand-in backend (see StubServer): the heartbeat websocket at /connmanager/ws. A client registers
 * with CONNECT and its token (answered with code 0, or 101018 for an unknown token), PINGs are answered with PONG,
 * the other areas push messages to a registered user, and kick(userId) ends a user's session. Every message is
 * {"module", "method", "body"} with the body as a JSON text.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class HeartbeatSocket {

    public static final String PATH = "/connmanager/ws";
    /** The CONNECT code of a session the server ends. */
    static final int KICKED = 501002;

    private final StubState state;
    /** The open socket of each registered user. */
    private final Map<Long, WebSocket> sockets = new ConcurrentHashMap<>();

    private HeartbeatSocket(StubState state) {
        this.state = state;
    }

    public static HeartbeatSocket register(StubServer stub) {
        HeartbeatSocket socket = new HeartbeatSocket(stub.state);
        stub.rawRoute("GET", PATH, request -> new MockResponse().withWebSocketUpgrade(socket.new Listener()));
        return socket;
    }

    /** Whether the user has a registered socket. */
    public boolean isConnected(long userId) {
        return sockets.containsKey(userId);
    }

    /** Sends a message to the user's socket; false when it has none. */
    public boolean push(long userId, String module, String method, Object body) {
        WebSocket socket = sockets.get(userId);
        return socket != null && socket.send(message(module, method, body));
    }

    /** Ends the user's session from the server: CONNECT answered with the kick code (501002), then the socket closes. */
    public boolean kick(long userId) {
        WebSocket socket = sockets.remove(userId);
        if (socket == null) return false;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", KICKED);
        answer.put("msg", "logged in elsewhere");
        socket.send(message("CONNMANAGER", "CONNECT", answer));
        return socket.close(1000, "kicked");
    }

    private static String message(String module, String method, Object body) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("module", module);
        msg.put("method", method);
        msg.put("body", body == null ? "" : StubServer.GSON.toJson(body));
        return StubServer.GSON.toJson(msg);
    }

    private final class Listener extends WebSocketListener {
        private Long userId;

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            String method = msg.has("method") ? msg.get("method").getAsString() : "";
            if ("CONNECT".equals(method)) {
                JsonObject body = JsonParser.parseString(msg.get("body").getAsString()).getAsJsonObject();
                StubState.User user = state.userByToken(body.has("token") ? body.get("token").getAsString() : null);
                Map<String, Object> answer = new LinkedHashMap<>();
                if (user == null) {
                    answer.put("code", StubError.TOKEN_EXPIRED);
                    answer.put("msg", "token expired");
                } else {
                    userId = user.id;
                    sockets.put(user.id, webSocket);
                    answer.put("code", 0);
                    answer.put("msg", "success");
                }
                webSocket.send(message("CONNMANAGER", "CONNECT", answer));
            } else if ("PING".equals(method)) {
                webSocket.send(message("CONNMANAGER", "PONG", null));
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            forget(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            forget(webSocket);
        }

        private void forget(WebSocket webSocket) {
            if (userId != null) sockets.remove(userId, webSocket);
        }
    }
}
