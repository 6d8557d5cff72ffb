/*
 * Part of the stand-in backend (see StubServer): the app's content area from its seed data - the client config, the
 * home/discover/search pages and their sections, game lists by section or category (paged), game detail, search,
 * subscribe state per user, the mine page, play history, member prices, home pop-ups (operations recorded) and the
 * client version, whose update package it serves under /download/. Images are small PNGs it makes itself under /img/.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class ContentApi {

    private static final String[] TEXT = {"name_en", "name_py", "online_time", "title", "summary", "desc", "keywords",
            "company", "website", "publish_date", "contact", "score", "score_media", "language", "mouse_config",
            "publish_user_name", "remind", "share_url"};
    private static final String[] NUMBER = {"status", "free_time", "video_width", "video_height", "video_bitrate",
            "game_type", "max_player", "cpu_load", "gpu_load", "memory_load", "process_mode", "profile_type",
            "control_type", "use_client_resolution", "game_extra_id", "position", "grade", "corner_mark",
            "landscape_or_portrait", "gs_start_game_limit", "is_copyright", "is_hide", "is_hide_video", "limit_level",
            "publish_user_id", "cadpa"};

    private final StubServer server;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    private final Map<Long, Set<Integer>> subscribed = new HashMap<>();
    /** Each user's played games, most recent first. */
    private final Map<Long, List<Integer>> history = new HashMap<>();
    /** Pop-up operations as reported: {popup_id, operate, user_id}. */
    public final List<Map<String, Object>> popupOperations = new ArrayList<>();
    /** How often the client version was asked for. */
    public final AtomicInteger versionChecks = new AtomicInteger();

    private ContentApi(StubServer server) {
        this.server = server;
        this.seed = server.state.seed;
        for (JsonElement g : seed.getAsJsonArray("games")) games.put(g.getAsJsonObject().get("id").getAsInt(), g.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("play_history").entrySet()) {
            List<Integer> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
            history.put(Long.parseLong(e.getKey()), ids);
        }
    }

    public static ContentApi register(StubServer server) {
        ContentApi api = new ContentApi(server);
        server.route("GET", "/config/client", call -> api.seed.get("client_config"));
        server.route("GET", "/home", call -> api.page(call, api.intQuery(call, "id", 1)));
        server.route("GET", "/home/recommend", call -> api.page(call, api.intQuery(call, "id", 3)));
        server.route("GET", "/home/games", api::gameList);
        server.route("GET", "/games/search", api::search);
        server.route("POST", "/games/subscribe", call -> api.subscribe(call, true));
        server.route("POST", "/games/unsubscribe", call -> api.subscribe(call, false));
        server.route("GET", "/games/(\\d+)/detail", api::detail);
        server.route("GET", "/home/my", call -> api.seed.get("mine_page"));
        server.route("GET", "/user/games/history", api::playHistory);
        server.route("GET", "/vip/price", call -> api.seed.get("member_price"));
        server.route("GET", "/home/popup", call -> api.popups());
        server.route("POST", "/home/popup/operate", api::operatePopup);
        server.route("GET", "/version", call -> api.version());
        server.rawRoute("GET", "/img/(\\w+)\\.png", request -> png(request.getPath()));
        server.rawRoute("GET", "/download/([\\w.-]+)\\.apk", request -> apk(request.getPath()));
        return api;
    }

    /** Records that the user played a game (it moves to the front of the history). */
    public synchronized void recordPlay(StubState.User user, int gameId) {
        List<Integer> ids = history.computeIfAbsent(user.id, k -> new ArrayList<>());
        ids.remove(Integer.valueOf(gameId));
        ids.add(0, gameId);
    }

    public synchronized boolean isSubscribed(StubState.User user, int gameId) {
        return subscribed.getOrDefault(user.id, Set.of()).contains(gameId);
    }

    private int intQuery(Call call, String name, int fallback) {
        String value = call.query(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private String image(String name) {
        return server.baseUrl() + "img/" + name + ".png";
    }

    private StubState.User userOrNull(Call call) {
        return server.state.userByToken(call.request.getHeader("Authorization"));
    }

    /** A game with every field the app's game models read; absent ones are "" or 0. */
    /** The game with its pictures and tags as objects, as games/{id} and the lists give it; null if none. */
    JsonObject game(int id, Call call) {
        return games.containsKey(id) ? fullGame(id, userOrNull(call)) : null;
    }

    private JsonObject fullGame(int id, StubState.User user) {
        JsonObject g = games.get(id);
        JsonObject out = new JsonObject();
        for (String f : TEXT) out.addProperty(f, "");
        for (String f : NUMBER) out.addProperty(f, 0);
        out.addProperty("status", 1);
        g.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        JsonArray pics = new JsonArray();
        int[] positions = {2, 3, 4, 100};
        for (int p : positions) {
            JsonObject pic = new JsonObject();
            pic.addProperty("id", id * 10 + pics.size());
            pic.addProperty("img_type", 1);
            pic.addProperty("position_type", p);
            pic.addProperty("url", image("game" + id + "_" + p));
            pic.addProperty("desc", "");
            pic.addProperty("tag", "");
            pics.add(pic);
        }
        out.add("pics", pics);
        JsonArray tags = new JsonArray();
        for (JsonElement t : g.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_id", tags.size() + 1);
            tag.addProperty("tag_name", t.getAsString());
            tag.addProperty("tag_colors", "#FF666666");
            tags.add(tag);
        }
        out.add("tags", tags);
        out.addProperty("subcribe", user != null && isSubscribed(user, id) ? 1 : 0);
        if (seed.has("game_reminds") && seed.getAsJsonObject("game_reminds").has(String.valueOf(id))) {
            out.add("remind", seed.getAsJsonObject("game_reminds").get(String.valueOf(id)));
        }
        return out;
    }

    /** The short form of the list sections (GameListItem, RecommendItem, GameRankItem). */
    private JsonObject listItem(int id) {
        JsonObject g = games.get(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("name", g.get("name"));
        out.addProperty("image", image("game" + id + "_3"));
        out.addProperty("image_large", image("game" + id + "_4"));
        out.add("title", g.get("title"));
        out.add("corner_mark", g.get("corner_mark"));
        return out;
    }

    private JsonObject section(JsonObject seedSection, StubState.User user) {
        String type = seedSection.get("item_type").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("item_type", type);
        out.add("item_name", seedSection.get("item_name"));
        out.add("item_id", seedSection.get("item_id"));
        JsonArray items = new JsonArray();
        if (type.equals("tags")) {
            for (JsonElement id : seedSection.getAsJsonArray("tags")) items.add(category(id.getAsInt()));
        } else {
            for (JsonElement e : seedSection.getAsJsonArray("games")) {
                int id = e.getAsInt();
                if (type.equals("lunbo")) {
                    JsonObject lunbo = new JsonObject();
                    lunbo.addProperty("item_type", 1);
                    lunbo.addProperty("image", image("game" + id + "_100"));
                    lunbo.addProperty("detail", String.valueOf(id));
                    lunbo.add("title", games.get(id).get("title"));
                    lunbo.add("name", games.get(id).get("name"));
                    items.add(lunbo);
                } else if (type.equals("games") || type.equals("subscribe_game")) {
                    items.add(fullGame(id, user));
                } else {
                    items.add(listItem(id));
                }
            }
        }
        String field = type.equals("lunbo") ? "lunbo_item" : type;
        out.add(field, items);
        return out;
    }

    private JsonObject category(int itemId) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            if (cat.get("item_id").getAsInt() == itemId) {
                JsonObject out = new JsonObject();
                for (String f : new String[] {"type", "name", "item_id", "color"}) out.add(f, cat.get(f));
                out.addProperty("image", image("category" + itemId));
                return out;
            }
        }
        return null;
    }

    private static JsonObject pageInfo(int pageNo, int pageSize, int count) {
        JsonObject page = new JsonObject();
        page.addProperty("page_no", pageNo);
        page.addProperty("page_size", pageSize);
        page.addProperty("count", count);
        return page;
    }

    /** A screen's sections: those of content_pages, then those the seed adds under content_pages_more. */
    private JsonArray sections(String id) {
        JsonArray first = seed.getAsJsonObject("content_pages").getAsJsonArray(id);
        if (first == null || !seed.has("content_pages_more") || !seed.getAsJsonObject("content_pages_more").has(id)) return first;
        JsonArray all = first.deepCopy();
        all.addAll(seed.getAsJsonObject("content_pages_more").getAsJsonArray(id));
        return all;
    }

    /** One page of a screen's sections (home 1, discover 2, search recommendations 3). */
    private Object page(Call call, int id) throws StubError {
        JsonArray sections = sections(String.valueOf(id));
        if (sections == null) throw new StubError(1, "no such page: " + id);
        int pageNo = intQuery(call, "page_no", 1), pageSize = intQuery(call, "page_size", 30);
        StubState.User user = userOrNull(call);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(sections.size(), pageNo * pageSize); i++) {
            list.add(section(sections.get(i).getAsJsonObject(), user));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("page", pageInfo(pageNo, pageSize, sections.size()));
        return out;
    }

    /** The games of a section or of a category (item_id), paged. */
    private Object gameList(Call call) throws StubError {
        int itemId = intQuery(call, "item_id", 0);
        JsonArray ids = null;
        for (String page : seed.getAsJsonObject("content_pages").keySet()) {
            for (JsonElement s : sections(page)) {
                if (s.getAsJsonObject().get("item_id").getAsInt() == itemId) ids = s.getAsJsonObject().getAsJsonArray("games");
            }
        }
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("item_id").getAsInt() == itemId) ids = c.getAsJsonObject().getAsJsonArray("games");
        }
        if (ids == null) throw new StubError(1, "no such list: " + itemId);
        int pageNo = intQuery(call, "page_no", 1), pageSize = intQuery(call, "page_size", 20);
        StubState.User user = userOrNull(call);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(ids.size(), pageNo * pageSize); i++) {
            list.add(fullGame(ids.get(i).getAsInt(), user));
        }
        JsonObject out = new JsonObject();
        out.add("games", list);
        out.add("page", pageInfo(pageNo, pageSize, ids.size()));
        return out;
    }

    /** The games whose name holds the keyword (ignoring case). */
    private Object search(Call call) {
        String keyword = call.query("keyword") == null ? "" : call.query("keyword").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (int id : games.keySet()) {
            if (!keyword.isEmpty() && games.get(id).get("name").getAsString().toLowerCase().contains(keyword)) {
                list.add(fullGame(id, null));
            }
        }
        return list;
    }

    private Object subscribe(Call call, boolean on) throws StubError {
        StubState.User user = call.user();
        int gameId = Integer.parseInt(call.param("game_id"));
        if (!games.containsKey(gameId)) throw new StubError(1, "no such game: " + gameId);
        synchronized (this) {
            Set<Integer> ids = subscribed.computeIfAbsent(user.id, k -> new LinkedHashSet<>());
            if (on) ids.add(gameId); else ids.remove(gameId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", (long) gameId);
        return data;
    }

    private Object detail(Call call) throws StubError {
        int id = Integer.parseInt(call.path(1));
        if (!games.containsKey(id)) throw new StubError(1, "no such game: " + id);
        StubState.User user = userOrNull(call);
        JsonArray same = new JsonArray();
        for (int other : games.keySet()) {
            boolean shared = false;
            for (JsonElement t : games.get(other).getAsJsonArray("tags")) shared |= games.get(id).getAsJsonArray("tags").contains(t);
            if (other != id && shared) same.add(fullGame(other, user));
        }
        JsonObject out = new JsonObject();
        out.add("games", fullGame(id, user));
        out.add("same_games", same);
        out.addProperty("queue", 0);
        out.add("mouse_config", mouseConfig(games.get(id)));
        if (isSvipGame(id)) {
            JsonObject remind = seed.getAsJsonObject("svip_game_remind").deepCopy();
            remind.addProperty("game_id", String.valueOf(id));
            remind.addProperty("Image", image("game" + id + "_2"));
            out.add("start_game_remind", remind);
        }
        return out;
    }

    /** The detail's mouse_config: the game's control and mouse settings (MouseConfig), 0 or "" where it has none. */
    private static JsonObject mouseConfig(JsonObject game) {
        JsonObject config = new JsonObject();
        for (String f : new String[] {"control_options", "mouse_mode"}) {
            config.addProperty(f, game.has(f) ? game.get(f).getAsString() : "");
        }
        for (String f : new String[] {"click", "default_mouse", "double_click", "gyroscope_sensitivity",
                "mouse_sensitivity", "stick_sensitivity", "default_stick", "move_stick_sensitivity"}) {
            if (game.has(f)) config.add(f, game.get(f)); else config.addProperty(f, 0);
        }
        return config;
    }

    /** An SVIP-only game: one of the member games of the SVIP type (2) of the member prices. */
    private boolean isSvipGame(int id) {
        for (JsonElement type : seed.getAsJsonObject("member_price").getAsJsonArray("list")) {
            if (type.getAsJsonObject().get("type").getAsInt() != 2) continue;
            for (JsonElement game : type.getAsJsonObject().getAsJsonArray("game_list")) {
                if (game.getAsJsonObject().get("id").getAsInt() == id) return true;
            }
        }
        return false;
    }

    private Object playHistory(Call call) throws StubError {
        StubState.User user = call.user();
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (int id : history.getOrDefault(user.id, List.of())) list.add(fullGame(id, user));
        }
        JsonObject out = new JsonObject();
        out.add("games", list);
        return out;
    }

    private Object popups() {
        JsonArray list = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("home_popups")) {
            JsonObject popup = p.getAsJsonObject().deepCopy();
            popup.addProperty("image", image(popup.get("image").getAsString()));
            list.add(popup);
        }
        JsonObject out = new JsonObject();
        out.add("popup_list", list);
        return out;
    }

    private Object operatePopup(Call call) {
        Map<String, Object> op = new LinkedHashMap<>();
        op.put("popup_id", Long.parseLong(call.param("popup_id")));
        op.put("operate", Integer.parseInt(call.param("operate")));
        StubState.User user = userOrNull(call);
        op.put("user_id", user == null ? null : user.id);
        synchronized (popupOperations) {
            popupOperations.add(op);
        }
        return "";
    }

    /** The client version; a url without a scheme names a file of this server's /download/. */
    private Object version() {
        versionChecks.incrementAndGet();
        JsonObject version = seed.getAsJsonObject("client_version").deepCopy();
        String url = version.get("url").getAsString();
        if (!url.contains("://")) version.addProperty("url", server.baseUrl() + "download/" + url);
        JsonObject out = new JsonObject();
        out.add("client_version", version);
        return out;
    }

    /** An installable-looking package for the update: a small zip holding the name it was asked for. */
    private static MockResponse apk(String path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Unlike a real update package, this zip holds no compiled binary manifest, no code
            // and no signature, only one plain-text entry under the manifest's name. A client sees
            // the APK content type and a readable zip, but Android's package installer cannot
            // parse or install it.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<!-- stand-in update package " + path + " -->").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(bytes.toByteArray()));
    }

    /** A 16x16 PNG of one colour picked from the image's name, so each picture looks different. */
    private static MockResponse png(String path) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(bytes.toByteArray()));
    }
}
