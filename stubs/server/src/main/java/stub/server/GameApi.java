/*
 * Part of the stand-in backend (see StubServer): games/{id}, the cloud-game SDK's game information (the game itself,
 * from the content area's seed games); the app's own detail page reads games/{id}/detail.
 */
package stub.server;

import com.google.gson.JsonObject;

public final class GameApi {

    private GameApi() {
    }

    public static void register(StubServer stub) {
        stub.route("GET", "/games/(\\d+)", call -> {
            JsonObject game = stub.content.game(Integer.parseInt(call.path(1)), call);
            if (game == null) throw new StubError(404001, "no such game");
            return game;
        });
    }
}
