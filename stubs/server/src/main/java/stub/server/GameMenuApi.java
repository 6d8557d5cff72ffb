/*
 * Part of the stand-in backend (see StubServer): what the in-game menu calls. feedback answers the feedback labels of
 * the seed data; feedback/add keeps a player's feedback (its game, the game server's address, the ticked label
 * types, the text and the contact), refusing a game or a label type the seed data does not know. products/onehour
 * answers the points a free hour of play costs (the seed's "one_hour_points"), which the game screen asks at its start.
 */
package stub.server;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GameMenuApi {
    private final StubState state;
    /** Every feedback received, in order. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    private GameMenuApi(StubState state) {
        this.state = state;
    }

    public static GameMenuApi register(StubServer server) {
        GameMenuApi api = new GameMenuApi(server.state);
        server.route("GET", "/feedback", call -> api.state.seed.get("feedback_labels"));
        server.route("POST", "/feedback/add", api::addFeedback);
        server.route("GET", "/products/onehour", call -> Map.of("point", api.state.seed.get("one_hour_points").getAsInt()));
        return api;
    }

    private Object addFeedback(Call call) throws StubError {
        String gameId = call.param("game_id");
        if (gameId == null || !knownGame(gameId)) throw new StubError(400001, "no such game");
        String types = call.param("feedback_type");
        Set<String> known = new HashSet<>();
        for (JsonElement label : state.seed.getAsJsonArray("feedback_labels")) {
            known.add(label.getAsJsonObject().get("type").getAsString());
        }
        known.add("99");
        if (types == null || types.isEmpty()) throw new StubError(400001, "no feedback type");
        for (String type : types.split(",")) {
            if (!known.contains(type)) throw new StubError(400001, "no such feedback type: " + type);
        }
        StubState.User user = state.userByToken(call.request.getHeader("Authorization"));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("user_id", user == null ? null : user.id);
        entry.put("game_id", gameId);
        entry.put("server_ip", call.param("server_ip"));
        entry.put("server_port", call.param("server_port"));
        entry.put("feedback_type", types);
        entry.put("feedback", call.param("feedback"));
        entry.put("contact", call.param("contact"));
        synchronized (feedback) {
            feedback.add(entry);
        }
        return "";
    }

    private boolean knownGame(String gameId) {
        if (!state.seed.has("games")) return false;
        for (JsonElement game : state.seed.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("id").getAsString().equals(gameId)) return true;
        }
        return false;
    }
}
