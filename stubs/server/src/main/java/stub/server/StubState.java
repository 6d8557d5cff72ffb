/*
 * Part of the stand-in backend (see StubServer): its in-memory state, begun from its own seed data (seed.json).
 * Every API area keeps what it changes here or in fields of its own; all of it is lost when the server stops.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubState {

    /** A user as the app reads it (com.jz.common.model.user.UserInfo). */
    public static final class User {
        public long id;
        public String username;
        public String nickname;
        public String avatar;
        public String mobile;
        public String token;
        public String gender = "unknown";
        public Integer vip_type;
        public List<Map<String, Object>> vip = new ArrayList<>();
        public Integer is_real_name = 0;
        public Integer teenager = 0;
    }

    /** The seed data as read; areas take their own parts of it. */
    public final JsonObject seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private long nextUserId = 10001;

    public StubState(JsonObject seed) {
        this.seed = seed;
        if (seed.has("users")) {
            for (User user : StubServer.GSON.fromJson(seed.get("users"), User[].class)) {
                users.add(user);
                nextUserId = Math.max(nextUserId, user.id + 1);
                if (user.token != null) tokens.put(user.token, user);
            }
        }
    }

    public static StubState fromSeed() {
        try (Reader reader = new InputStreamReader(
                StubState.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new StubState(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users) if (mobile != null && mobile.equals(user.mobile)) return user;
        return null;
    }

    public synchronized User userById(long id) {
        for (User user : users) if (user.id == id) return user;
        return null;
    }

    /** A new user; username and nickname are made from its id when not given. */
    public synchronized User addUser(String username) {
        User user = new User();
        user.id = nextUserId++;
        user.username = username != null ? username : "user" + user.id;
        user.nickname = user.username;
        users.add(user);
        return user;
    }

    /** Logs the user in with a new token, which replaces its old one. */
    public synchronized User login(User user) {
        if (user.token != null) tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user;
    }

    public synchronized void logout(User user) {
        if (user.token != null) tokens.remove(user.token);
        user.token = null;
    }
}
