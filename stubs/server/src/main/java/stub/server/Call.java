/* Part of the stand-in backend (see StubServer): one request as a route handler sees it. */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.regex.Matcher;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    public final StubServer server;
    public final RecordedRequest request;
    private final Matcher path;
    private JsonObject body;

    Call(StubServer server, RecordedRequest request, Matcher path) {
        this.server = server;
        this.request = request;
        this.path = path;
    }

    /** A group of the route's path pattern. */
    public String path(int group) {
        return path.group(group);
    }

    public String query(String name) {
        return request.getRequestUrl() == null ? null : request.getRequestUrl().queryParameter(name);
    }

    /** The JSON body (an empty object for none). */
    public JsonObject body() {
        if (body == null) {
            String text = request.getBody().readUtf8();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        return body;
    }

    /** A string field of the JSON body, or of the query or form for requests that send them so. */
    public String param(String name) {
        JsonObject json = contentType().contains("json") ? body() : null;
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
        String q = query(name);
        if (q != null) return q;
        if (contentType().contains("form")) {
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private String contentType() {
        String type = request.getHeader("Content-Type");
        return type == null ? "" : type;
    }

    /** The user the Authorization token belongs to; an unknown token answers TOKEN_EXPIRED. */
    public StubState.User user() throws StubError {
        StubState.User user = server.state.userByToken(request.getHeader("Authorization"));
        if (user == null) throw new StubError(StubError.TOKEN_EXPIRED, "token expired");
        return user;
    }
}
