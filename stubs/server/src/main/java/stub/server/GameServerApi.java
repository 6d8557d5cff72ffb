/*
 * Part of the stand-in backend (see StubServer): server/allocgp, a game server for a player the queue let in. It
 * starts a stand-in GameServer on the host of the seed's "game_server" settings and answers its address, ports and
 * login token; the player's queue allocation is used up.
 */
package stub.server;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GameServerApi {

    static final int NOT_ALLOCATED = 602001;

    private final StubServer stub;
    /** The settings of the next servers started (from the seed; tests may change them). */
    public final GameServer.Settings settings;
    private final List<GameServer> servers = new ArrayList<>();
    /** Each player's game server, the one allocated last. */
    private final Map<Long, GameServer> players = new HashMap<>();

    private GameServerApi(StubServer stub) {
        this.stub = stub;
        JsonObject seed = stub.state.seed;
        this.settings = seed.has("game_server")
                ? StubServer.GSON.fromJson(seed.get("game_server"), GameServer.Settings.class) : new GameServer.Settings();
    }

    public static GameServerApi register(StubServer stub) {
        GameServerApi api = new GameServerApi(stub);
        stub.route("POST", "/server/allocgp", call -> api.allocgp(call.user(), call.body(), call));
        return api;
    }

    private Object allocgp(StubState.User user, JsonObject body, Call call) throws StubError {
        int gameId = body.has("game_id") ? body.get("game_id").getAsInt() : 0;
        if (stub.content.game(gameId, call) == null) throw new StubError(404001, "no such game");
        if (stub.queues.position(user.id) != 0) throw new StubError(NOT_ALLOCATED, "no game server was allocated to you, queue first", 403);
        int mode = body.has("game_mode") ? body.get("game_mode").getAsInt() : 0;
        GameServer server;
        try {
            server = new GameServer(settings, UUID.randomUUID().toString().replace("-", ""), gameId,
                    mode >= 1 && mode <= 5 ? mode : settings.game_mode, token -> {
                        StubState.User player = stub.state.userByToken(token);
                        return player != null && player.id == user.id;
                    });
        } catch (IOException e) {
            throw new StubError(602002, "no game server could start: " + e.getMessage());
        }
        stub.queues.entered(user.id);
        int gsId;
        synchronized (this) {
            servers.add(server);
            players.put(user.id, server);
            gsId = servers.size();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gsm_id", 1);
        data.put("gs_id", gsId);
        data.put("gp_ip", server.host);
        data.put("tcp_port", server.signalPort);
        data.put("udp_port", server.mediaPort);
        data.put("token", server.token);
        data.put("game_mode", server.gameMode);
        data.put("game_extra_id", server.gameId);
        return data;
    }

    /** The server started last, or null. */
    public synchronized GameServer last() {
        return servers.isEmpty() ? null : servers.get(servers.size() - 1);
    }

    /** The user's game server, or null. */
    public synchronized GameServer of(long userId) {
        return players.get(userId);
    }

    /** Stops every server started. */
    public synchronized void closeAll() {
        for (GameServer server : servers) server.close();
    }
}
