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

    /** An order (order/v2) as the app reads it (PlatformJZOrderData), with its payment state. */
    public static final class Order {
        public long id;
        public long user_id;
        public String device_id;
        public String order_sn;
        public double amount;
        public double paid_amount;
        public String product_id;
        public int product_num;
        public double product_price;
        public int product_value;
        public String channel_code;
        /** pending until a payment notice marks it paid. */
        public String status = "pending";
        public int pay_client;
        public String prepay_id;
    }

    /** The seed data as read; areas take their own parts of it. */
    public final JsonObject seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private long nextUserId = 10001;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();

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

    /** The code last sent to the number (user/sendyzm); the stand-in sends no SMS, so its log and tests read it here. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Keeps the code sent to the number; null forgets it. */
    public synchronized void putSmsCode(String mobile, String code) {
        if (code == null) smsCodes.remove(mobile);
        else smsCodes.put(mobile, code);
    }

    public synchronized Order addOrder(Order order) {
        order.id = orders.size() + 1;
        orders.add(order);
        return order;
    }

    public synchronized Order order(String orderSn) {
        for (Order order : orders) if (order.order_sn.equals(orderSn)) return order;
        return null;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized void logout(User user) {
        if (user.token != null) tokens.remove(user.token);
        user.token = null;
    }

    /** Deletes the account: the user is gone and its token answers TOKEN_EXPIRED from now on. */
    public synchronized void deleteUser(User user) {
        logout(user);
        users.remove(user);
    }
}
