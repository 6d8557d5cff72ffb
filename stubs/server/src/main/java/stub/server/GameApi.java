/*
 * Part of the stand-in backend (see StubServer): the games of its seed data ("games"), each answered whole by
 * games/{id}.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class GameApi {

    private GameApi() {
    }

    public static void register(StubServer stub) {
        stub.route("GET", "/games/(\\d+)", call -> game(stub.state, call.path(1)));
    }

    static JsonObject game(StubState state, String id) throws StubError {
        if (state.seed.has("games")) {
            for (JsonElement game : state.seed.getAsJsonArray("games")) {
                if (id.equals(game.getAsJsonObject().get("id").getAsString())) return game.getAsJsonObject();
            }
        }
        throw new StubError(404001, "no such game");
    }
}
