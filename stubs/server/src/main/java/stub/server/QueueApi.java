/*
 * Part of the stand-in backend (see StubServer): the game queues. Each game has its players in order; a player's
 * position is its place in that order (1 is the front); other players keep arriving, so that a user who joins finds
 * at least the seed's "players_ahead" waiting. The server lets in the player at the front when asked
 * (letIn) and, while running alone, every "let_in_seconds" of the seed's "queue" settings; a user who reaches the
 * front gets ALLOC_GP and may enter within "alloc_gp_duration" seconds. Every move is pushed to the waiting users
 * through the heartbeat socket as NOTIFY_QUEUE_INFO. Joining a queue records the game in the user's play history.
 */
package stub.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class QueueApi {

    static final int NOT_QUEUEING = 601002;

    /** A place in a game's queue: a user's, or one of the other players the seed puts ahead. */
    static final class Entry {
        final long playerId;
        final long gameId;
        final String roomId;
        final int fastType;
        final boolean user;

        Entry(long playerId, long gameId, String roomId, int fastType, boolean user) {
            this.playerId = playerId;
            this.gameId = gameId;
            this.roomId = roomId;
            this.fastType = fastType;
            this.user = user;
        }
    }

    private final StubServer stub;
    private final JsonObject settings;
    private final Map<Long, List<Entry>> queues = new HashMap<>();
    /** Users let in and not yet entered or gone: their entry. */
    private final Map<Long, Entry> allocated = new HashMap<>();
    private long nextOtherPlayer = 900000;
    private long nextRoom = 1;

    private QueueApi(StubServer stub) {
        this.stub = stub;
        this.settings = stub.state.seed.has("queue") ? stub.state.seed.getAsJsonObject("queue") : new JsonObject();
    }

    public static QueueApi register(StubServer stub) {
        QueueApi api = new QueueApi(stub);
        stub.route("GET", "/profiles/(\\d+)/status", call -> {
            call.user();
            return null;
        });
        stub.route("GET", "/server/queue/config", call -> api.config());
        stub.route("POST", "/server/queue(/v2)?", call -> api.join(call.user(), call.body()));
        stub.route("GET", "/server/queue/v2", call -> api.status(call.user()));
        stub.route("GET", "/server/queue", call -> api.status(call.user()));
        stub.route("POST", "/server/cancelqueue", call -> {
            api.cancel(call.user());
            return null;
        });
        return api;
    }

    /** Runs the timed let-in while the server runs alone (tests call letIn). */
    public void startClock() {
        long seconds = settings.has("let_in_seconds") ? settings.get("let_in_seconds").getAsLong() : 20;
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "queue-clock");
            thread.setDaemon(true);
            return thread;
        });
        clock.scheduleAtFixedRate(() -> {
            for (long gameId : gameIds()) letIn(gameId);
        }, seconds, seconds, TimeUnit.SECONDS);
    }

    private synchronized List<Long> gameIds() {
        return new ArrayList<>(queues.keySet());
    }

    private Object config() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", settings.has("fast_types") ? settings.get("fast_types") : new ArrayList<>());
        return data;
    }

    private synchronized Object join(StubState.User user, JsonObject body) throws StubError {
        if (!body.has("game_id")) throw new StubError(601001, "game_id is required");
        long gameId = body.get("game_id").getAsLong();
        int fastType = body.has("fast") && body.getAsJsonObject("fast").has("fast_type")
                ? body.getAsJsonObject("fast").get("fast_type").getAsInt() : 0;
        leave(user.id);
        List<Entry> queue = queues.computeIfAbsent(gameId, id -> new ArrayList<>());
        // The game is busy at the seed's level: other players keep arriving until that many wait.
        int ahead = settings.has("players_ahead") ? settings.get("players_ahead").getAsInt() : 0;
        while (queue.size() < ahead) queue.add(new Entry(nextOtherPlayer++, gameId, "room" + nextRoom++, -1, false));
        queue.add(new Entry(user.id, gameId, "room" + nextRoom++, fastType, true));
        stub.content.recordPlay(user, (int) gameId);
        moved(gameId);
        return status(user);
    }

    /** The user's place: in a queue, or let in (can_alloc_gp); a user with none is answered 404. */
    private synchronized Object status(StubState.User user) throws StubError {
        Entry entry = allocated.get(user.id);
        if (entry != null) return model(entry, 0, true);
        for (List<Entry> queue : queues.values()) {
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).playerId == user.id) return model(queue.get(i), i + 1, false);
            }
        }
        throw new StubError(NOT_QUEUEING, "not in a queue", 404);
    }

    private synchronized void cancel(StubState.User user) throws StubError {
        if (!leave(user.id)) throw new StubError(NOT_QUEUEING, "not in a queue");
    }

    /** Takes the player out of its queue or allocation; true if it had one. */
    private boolean leave(long playerId) {
        if (allocated.remove(playerId) != null) return true;
        for (Map.Entry<Long, List<Entry>> queue : queues.entrySet()) {
            if (queue.getValue().removeIf(e -> e.playerId == playerId)) {
                moved(queue.getKey());
                return true;
            }
        }
        return false;
    }

    /** Lets in the player at the front of the game's queue. */
    public synchronized void letIn(long gameId) {
        List<Entry> queue = queues.get(gameId);
        if (queue == null || queue.isEmpty()) return;
        queue.remove(0);
        moved(gameId);
    }

    /** The user's position in a queue: 0 when let in, -1 when in none. */
    public synchronized int position(long userId) {
        if (allocated.containsKey(userId)) return 0;
        for (List<Entry> queue : queues.values()) {
            for (int i = 0; i < queue.size(); i++) if (queue.get(i).playerId == userId) return i + 1;
        }
        return -1;
    }

    /** A user who has entered the game gives up the allocation. */
    public synchronized void entered(long userId) {
        allocated.remove(userId);
    }

    /** After a move: a user at the front is allocated (ALLOC_GP); the others hear their new places. */
    private void moved(long gameId) {
        List<Entry> queue = queues.get(gameId);
        if (!queue.isEmpty() && queue.get(0).user) {
            Entry front = queue.remove(0);
            allocated.put(front.playerId, front);
            stub.heartbeat.push(front.playerId, "QUEUE", "ALLOC_GP", model(front, 0, true));
        }
        for (int i = 0; i < queue.size(); i++) {
            Entry entry = queue.get(i);
            if (entry.user) stub.heartbeat.push(entry.playerId, "QUEUE", "NOTIFY_QUEUE_INFO", model(entry, i + 1, false));
        }
    }

    private Map<String, Object> model(Entry entry, int position, boolean canAlloc) {
        long letInSeconds = settings.has("let_in_seconds") ? settings.get("let_in_seconds").getAsLong() : 20;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("game_id", entry.gameId);
        m.put("player_id", entry.playerId);
        m.put("room_id", entry.roomId);
        m.put("position", position);
        m.put("can_alloc_gp", canAlloc);
        m.put("line_level", 1);
        m.put("fast_type", entry.fastType);
        m.put("alloc_gp_duration", settings.has("alloc_gp_duration") ? settings.get("alloc_gp_duration").getAsLong() : 60);
        m.put("wait_str", canAlloc ? "" : Math.max(1, (position * letInSeconds + 59) / 60) + "分钟");
        return m;
    }
}
