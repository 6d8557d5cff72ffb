/*
 * Part of the stand-in backend (see StubServer): what the server knows of a signed-in user beyond the login - the
 * user itself as it stands now (user/info, VIP state included), its play-time balance (user/time) and its real-name
 * state (user/realname). Balances start from the seed's "time_balance" (per user, else its default) and the
 * real-name answer follows the user's is_real_name and the seed's "real_name" settings.
 */
package stub.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountApi {

    private final StubServer stub;
    private final JsonObject balances;
    private final JsonObject realName;
    /** Minutes of play left per user, once set or read. */
    private final Map<Long, Integer> minutes = new HashMap<>();

    private AccountApi(StubServer stub) {
        this.stub = stub;
        JsonObject seed = stub.state.seed;
        this.balances = seed.has("time_balance") ? seed.getAsJsonObject("time_balance") : new JsonObject();
        this.realName = seed.has("real_name") ? seed.getAsJsonObject("real_name") : new JsonObject();
    }

    public static AccountApi register(StubServer stub) {
        AccountApi api = new AccountApi(stub);
        stub.route("GET", "/user/info", Call::user);
        stub.route("POST", "/user/delete", call -> {
            stub.state.deleteUser(call.user());
            return "";
        });
        stub.route("GET", "/user/time", api::time);
        stub.route("GET", "/user/realname", call -> api.realName(call.user()));
        return api;
    }

    /** The user's minutes of play left. */
    public synchronized int balance(long userId) {
        return minutes.computeIfAbsent(userId, id -> {
            JsonObject users = balances.has("users") ? balances.getAsJsonObject("users") : new JsonObject();
            if (users.has(String.valueOf(id))) return users.get(String.valueOf(id)).getAsInt();
            return balances.has("default") ? balances.get("default").getAsInt() : 0;
        });
    }

    /** Sets the user's minutes of play left (what a purchase or a day's play would change). */
    public synchronized void setBalance(long userId, int left) {
        minutes.put(userId, Math.max(0, left));
    }

    private Object time(Call call) throws StubError {
        StubState.User user = call.user();
        String gameId = call.query("game_id");
        if (gameId != null && !gameId.equals("0") && stub.content.game(Integer.parseInt(gameId), call) == null) {
            throw new StubError(UserApi.REFUSED, "no such game: " + gameId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", String.valueOf(balance(user.id)));
        data.put("reminder", null);
        data.put("play_time", new ArrayList<>());
        return data;
    }

    /**
     * status 1 while the real-name check is on (2 off); is_real_name 1 verified, 2 not; is_play 1 when the user may
     * play (a verified user, or an unverified one while the settings allow it), 2 when not.
     */
    private Object realName(StubState.User user) {
        boolean verified = user.is_real_name != null && user.is_real_name == 1;
        int unverifiedPlay = realName.has("unverified_play") ? realName.get("unverified_play").getAsInt() : 2;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", realName.has("status") ? realName.get("status").getAsInt() : 1);
        data.put("is_real_name", verified ? 1 : 2);
        data.put("is_play", verified ? 1 : unverifiedPlay);
        data.put("is_adult", verified ? 1 : 0);
        return data;
    }
}
