/*
 * Part of the stand-in backend (see StubServer): the game pads. gamepad/default and gamepad/basic answer the seed's
 * layouts and key list for a pad type (seed key gamepads); gamepad/custom answers the layouts a user saved for a game
 * and pad type, which POST gamepad stores (id 0 adds one, another id replaces that one of the user's), and the
 * default layouts (id 0: not yet the user's) while the user has saved none.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class GamepadApi {

    private final JsonObject seed;
    /** The saved layouts: each with the user_id it belongs to beside the fields the app sent. */
    private final List<JsonObject> saved = new ArrayList<>();
    private int nextId = 1000;

    private GamepadApi(JsonObject seed) {
        this.seed = seed.getAsJsonObject("gamepads");
    }

    public static GamepadApi register(StubServer stub) {
        GamepadApi api = new GamepadApi(stub.state.seed);
        stub.route("GET", "/gamepad/default", call -> api.seeded("default", call));
        stub.route("GET", "/gamepad/basic", call -> api.seeded("basic", call));
        stub.route("GET", "/gamepad/custom", call -> {
            JsonArray own = api.custom(call.user().id, game(call), padType(call));
            return own.size() > 0 ? own : api.seeded("default", call);
        });
        stub.route("POST", "/gamepad", call -> api.save(call.user().id, call.body()));
        return api;
    }

    private static int game(Call call) throws StubError {
        try {
            return Integer.parseInt(call.query("game_id"));
        } catch (NumberFormatException e) {
            throw new StubError(400001, "game_id missing");
        }
    }

    private static String padType(Call call) throws StubError {
        String padType = call.query("pad_type");
        if (padType == null || padType.isEmpty()) throw new StubError(400001, "pad_type missing");
        return padType;
    }

    /** The seed's layouts (default) or keys (basic) of the pad type; a pad type it lacks has none. */
    private JsonElement seeded(String kind, Call call) throws StubError {
        game(call);
        JsonElement forType = seed.getAsJsonObject(kind).get(padType(call));
        if (forType == null) throw new StubError(201026, "no pad");
        return forType;
    }

    private synchronized JsonArray custom(long userId, int gameId, String padType) {
        JsonArray pads = new JsonArray();
        for (JsonObject pad : saved) {
            if (pad.get("user_id").getAsLong() == userId && pad.get("game_id").getAsInt() == gameId
                    && pad.get("pad_type").getAsString().equals(padType)) {
                JsonObject copy = pad.deepCopy();
                copy.remove("user_id");
                pads.add(copy);
            }
        }
        return pads;
    }

    private synchronized Object save(long userId, JsonObject pad) throws StubError {
        if (!pad.has("game_id") || !pad.has("pad_type") || !pad.has("buttons")) throw new StubError(400001, "pad incomplete");
        int id = pad.has("id") ? pad.get("id").getAsInt() : 0;
        if (id != 0) {
            JsonObject old = saved.stream().filter(p -> p.get("id").getAsInt() == id).findFirst().orElse(null);
            if (old == null || old.get("user_id").getAsLong() != userId) throw new StubError(404001, "no such pad");
            saved.remove(old);
        } else {
            pad.addProperty("id", ++nextId);
        }
        pad.addProperty("user_id", userId);
        saved.add(pad);
        return null;
    }
}
