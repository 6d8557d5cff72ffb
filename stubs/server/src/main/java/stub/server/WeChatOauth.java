/*
 * Part of the stand-in backend (see StubServer): a stand-in of WeChat's sign-in service, not WeChat's, which can't
 * be had here. authorize plays the WeChat app after its user grants a login request of a registered app (the seed's
 * wechat_open apps): it issues a code for that app and that WeChat account. sns/oauth2/access_token answers as
 * WeChat's does, outside the app's envelope: the app's appid and secret and a code it issued, at most once and
 * within five minutes, give an access token and the account's openid for that app; anything else an errcode.
 */
package stub.server;

import com.google.gson.JsonElement;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class WeChatOauth {
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Grant {
        final String appId;
        final String openId;
        final String scope;
        final long at = System.currentTimeMillis();

        Grant(String appId, String openId, String scope) {
            this.appId = appId;
            this.openId = openId;
            this.scope = scope;
        }
    }

    /** App secrets by appid. */
    private final Map<String, String> secrets = new HashMap<>();
    /** Issued codes not yet exchanged. */
    private final Map<String, Grant> codes = new HashMap<>();
    /** The openid of each WeChat account for each app ("appid:account"). */
    private final Map<String, String> openIds = new HashMap<>();

    private WeChatOauth(StubState state) {
        if (state.seed.has("wechat_open")) {
            for (JsonElement app : state.seed.getAsJsonArray("wechat_open")) {
                secrets.put(app.getAsJsonObject().get("appid").getAsString(), app.getAsJsonObject().get("secret").getAsString());
            }
        }
    }

    public static WeChatOauth register(StubServer stub) {
        WeChatOauth oauth = new WeChatOauth(stub.state);
        stub.rawRoute("GET", "/sns/oauth2/access_token", oauth::accessToken);
        return oauth;
    }

    /** The WeChat account's grant of the app's login request: the code WeChat hands the app. */
    public synchronized String authorize(String appId, String scope, String account) {
        if (!secrets.containsKey(appId)) throw new IllegalArgumentException("unknown appid " + appId);
        String openId = openIds.computeIfAbsent(appId + ":" + account, k -> "o" + token().substring(0, 27));
        String code = token().substring(0, 32);
        codes.put(code, new Grant(appId, openId, scope));
        return code;
    }

    private synchronized MockResponse accessToken(RecordedRequest request) {
        String appId = request.getRequestUrl().queryParameter("appid");
        String secret = request.getRequestUrl().queryParameter("secret");
        String code = request.getRequestUrl().queryParameter("code");
        if (appId == null || !secrets.containsKey(appId)) return error(40013, "invalid appid");
        if (!secrets.get(appId).equals(secret)) return error(40125, "invalid appsecret");
        if (!"authorization_code".equals(request.getRequestUrl().queryParameter("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        Grant grant = code == null ? null : codes.remove(code);
        if (grant == null || !grant.appId.equals(appId) || System.currentTimeMillis() - grant.at > CODE_TTL_MS) {
            return error(40029, "invalid code");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token());
        body.put("expires_in", 7200);
        body.put("refresh_token", token());
        body.put("openid", grant.openId);
        body.put("scope", grant.scope);
        return StubServer.json(body);
    }

    private static MockResponse error(int errcode, String errmsg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errcode", errcode);
        body.put("errmsg", errmsg);
        return StubServer.json(body);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }
}
