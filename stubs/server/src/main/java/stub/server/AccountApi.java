/*
 * Part of the stand-in backend (see StubServer): what the server knows of a signed-in user beyond the login - the
 * user itself as it stands now (user/info, VIP state included), its play-time balance (user/time) and its real-name
 * state (user/realname). Balances start from the seed's "time_balance" (per user, else its default) and the
 * real-name answer follows the user's is_real_name and the seed's "real_name" settings. Play-time reports
 * (user/time/report) take the minutes played from the balance and answer what is left, with the seed's "time_report"
 * reminder while few minutes are left; a user who is no member and has played the last minute is kicked out of the
 * game. The teenager-mode reminder (user/teenager/remind) is the seed's "teenager_remind" while it is on and the user
 * has not turned teenager mode on.
 */
package stub.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AccountApi {

    private final StubServer stub;
    private final JsonObject balances;
    private final JsonObject realName;
    /** Minutes of play left per user, once set or read. */
    private final Map<Long, Integer> minutes = new HashMap<>();
    private final JsonObject timeReport;
    private final JsonObject teenagerRemind;
    /** The open play sessions by sid: the user and the game they are for. */
    private final Map<String, long[]> sessions = new HashMap<>();
    /** Every play-time report answered, in order (user_id, game_id, sid, balance). */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());

    private AccountApi(StubServer stub) {
        this.stub = stub;
        JsonObject seed = stub.state.seed;
        this.balances = seed.has("time_balance") ? seed.getAsJsonObject("time_balance") : new JsonObject();
        this.realName = seed.has("real_name") ? seed.getAsJsonObject("real_name") : new JsonObject();
        this.timeReport = seed.has("time_report") ? seed.getAsJsonObject("time_report") : new JsonObject();
        this.teenagerRemind = seed.has("teenager_remind") ? seed.getAsJsonObject("teenager_remind") : new JsonObject();
    }

    public static AccountApi register(StubServer stub) {
        AccountApi api = new AccountApi(stub);
        stub.route("GET", "/user/info", Call::user);
        stub.route("POST", "/user/delete", call -> {
            stub.state.deleteUser(call.user());
            return "";
        });
        stub.route("GET", "/user/time", api::time);
        stub.route("POST", "/user/time/report", api::report);
        stub.route("GET", "/user/realname", call -> api.realName(call.user()));
        stub.route("GET", "/user/teenager/remind", call -> api.teenagerRemind(call.user()));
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
     * The client reports every 60 s of play. A report without the sid of an open session of its game opens one; each
     * later report of the session stands for the minute played since the one before and takes it from the user's
     * minutes. Answers the sid to send next, the minutes left, no ad due, and while no more than the seed's
     * remind_minutes are left (and some are), a countdown reminder of the seconds left.
     */
    private synchronized Object report(Call call) throws StubError {
        StubState.User user = call.user();
        String gameId = call.param("game_id");
        if (gameId == null || stub.content.game(Integer.parseInt(gameId), call) == null) {
            throw new StubError(UserApi.REFUSED, "no such game: " + gameId);
        }
        String sid = call.param("sid");
        long[] session = sid == null ? null : sessions.get(sid);
        if (session == null || session[0] != user.id || session[1] != Long.parseLong(gameId)) {
            sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, new long[]{user.id, Long.parseLong(gameId)});
        } else {
            setBalance(user.id, balance(user.id) - 1);
            // A user who is no member and has played the last minute is kicked out of the game for lack of game time.
            GameServer server = stub.gameServers.of(user.id);
            boolean member = user.vip_type != null && user.vip_type != 0;
            if (balance(user.id) == 0 && !member && server != null) server.kick(3);
        }
        int left = balance(user.id);
        Map<String, Object> adv = new LinkedHashMap<>();
        adv.put("time", 0);
        adv.put("call_gp", "0");
        Map<String, Object> reminder = null;
        int remind = timeReport.has("remind_minutes") ? timeReport.get("remind_minutes").getAsInt() : 0;
        if (left > 0 && left <= remind) {
            reminder = new LinkedHashMap<>();
            reminder.put("category", 1);
            reminder.put("message", timeReport.get("remind_message").getAsString());
            reminder.put("sub_message", "");
            reminder.put("time_left", String.valueOf(left * 60));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sid", sid);
        data.put("balance", left);
        data.put("adv", adv);
        data.put("reminder", reminder);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("user_id", user.id);
        entry.put("game_id", gameId);
        entry.put("sid", sid);
        entry.put("balance", left);
        reports.add(entry);
        return data;
    }

    /** status 1 with the reminder's text while the seed's reminder is on and the user is not in teenager mode, else 2. */
    private Object teenagerRemind(StubState.User user) {
        boolean remind = teenagerRemind.has("status") && teenagerRemind.get("status").getAsInt() == 1
                && (user.teenager == null || user.teenager != 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("text", remind ? teenagerRemind.get("text").getAsString() : "");
        data.put("status", remind ? 1 : 2);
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
