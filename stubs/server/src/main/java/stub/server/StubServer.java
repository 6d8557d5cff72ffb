/*
 * Stand-in of the app's backend (the cloud-game HTTP API under /api/v1/client and the heartbeat websocket), not the
 * real service: a small working replacement on 127.0.0.1 that keeps its users, tokens and queues in memory and answers
 * from its own seed data (seed.json). Each API area registers its routes here; every answer is the
 * {code, msg, detail, data} envelope the app reads.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer implements Closeable {

    /** The path prefix of the app's API. */
    public static final String API = "/api/v1/client";

    /** A route's work: the data of a successful answer, or a StubError for a failed one. */
    public interface Handler {
        Object handle(Call call) throws StubError;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final StubState state;
    /** Set by create(): the heartbeat websocket, which the other areas push through. */
    public HeartbeatSocket heartbeat;
    /** Set by create(): the game queues. */
    public QueueApi queues;
    /** The content area (ContentApi), for tests that look at what it recorded. */
    public ContentApi content;
    /** Set by create(): the stand-in of WeChat's sign-in, whose authorize plays the WeChat app's grant. */
    public WeChatOauth wechat;
    /** The user's info, play-time balance and real-name state (AccountApi). */
    public AccountApi accounts;
    /** Set by create(): the in-game menu's area (feedback), for tests that look at what it kept. */
    public GameMenuApi menu;
    /** Set by create(): allocgp and the stand-in game servers it starts. */
    public GameServerApi gameServers;
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();

    public StubServer(StubState state) {
        this.state = state;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Registers a handler for METHOD and a path pattern below API (regex groups reach the handler). */
    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(API + pathPattern), handler));
    }

    /** Registers a raw answer (e.g. a websocket upgrade) for METHOD and a full path pattern. */
    public void rawRoute(String method, String pathPattern, java.util.function.Function<RecordedRequest, MockResponse> raw) {
        routes.add(new Route(method, Pattern.compile(pathPattern), call -> new Raw(raw.apply(call.request))));
    }

    private static final class Raw {
        final MockResponse response;

        Raw(MockResponse response) {
            this.response = response;
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl() == null ? request.getPath() : request.getRequestUrl().encodedPath();
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(request.getMethod()) && matcher.matches()) {
                try {
                    Object data = route.handler.handle(new Call(this, request, matcher));
                    if (data instanceof Raw) return ((Raw) data).response;
                    return json(envelope(0, "success", data));
                } catch (StubError e) {
                    return json(envelope(e.code, e.getMessage(), null)).setResponseCode(e.httpStatus);
                }
            }
        }
        return new MockResponse().setResponseCode(404).setBody("no such route: " + request.getMethod() + " " + path);
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("detail", code == 0 ? "" : msg);
        body.put("data", data);
        return body;
    }

    static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(GSON.toJson(body));
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The API base address, e.g. http://127.0.0.1:8090/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The heartbeat websocket address. */
    public String socketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + HeartbeatSocket.PATH;
    }

    @Override
    public void close() throws IOException {
        if (gameServers != null) gameServers.closeAll();
        server.shutdown();
    }

    /** The stand-in with every API area of the app registered, on the seed data. */
    public static StubServer create() {
        StubServer stub = new StubServer(StubState.fromSeed());
        stub.heartbeat = HeartbeatSocket.register(stub);
        stub.content = ContentApi.register(stub);
        GameApi.register(stub);
        stub.queues = QueueApi.register(stub);
        stub.gameServers = GameServerApi.register(stub);
        UserApi.register(stub);
        OrderApi.register(stub);
        stub.wechat = WeChatOauth.register(stub);
        stub.accounts = AccountApi.register(stub);
        stub.menu = GameMenuApi.register(stub);
        GamepadApi.register(stub);
        return stub;
    }

    /** Runs the stand-in until stopped: java stub.server.StubServer [port] (default 8090). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer stub = create().start(port);
        stub.queues.startClock();
        System.out.println("stub server: " + stub.baseUrl() + " socket: " + stub.socketUrl());
        Thread.currentThread().join();
    }
}
