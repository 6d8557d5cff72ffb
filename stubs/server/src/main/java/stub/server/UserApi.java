/*
 * Part of the stand-in backend (see StubServer): signing up and in — SMS codes and mobile login, guest accounts and
 * account login, one-tap login and third-party (QQ, WeChat) login. Every login answers the user with a new token.
 */
package stub.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class UserApi {
    /** The business code of a refused request (bad input, wrong code or password). */
    static final int REFUSED = 40001;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALPHANUMERIC = "abcdefghjkmnpqrstuvwxyz23456789";

    private final StubState state;
    /** Guest accounts (regist/fast) by username. */
    private final Map<String, Guest> guests = new HashMap<>();
    /** Users signed in through a third party, by type, app and openid. */
    private final Map<String, StubState.User> thirdParty = new HashMap<>();

    private static final class Guest {
        final StubState.User user;
        final String password;

        Guest(StubState.User user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private UserApi(StubState state) {
        this.state = state;
    }

    public static void register(StubServer stub) {
        UserApi api = new UserApi(stub.state);
        stub.route("POST", "/user/sendyzm", api::sendCode);
        stub.route("POST", "/user/mobilelogin", api::mobileLogin);
        stub.route("POST", "/user/regist/fast", api::fastRegister);
        stub.route("POST", "/user/accountlogin", api::accountLogin);
        stub.route("POST", "/user/onelogin", api::oneLogin);
        stub.route("POST", "/login/thirdparty", api::thirdPartyLogin);
    }

    private Object sendCode(Call call) throws StubError {
        String mobile = mobile(call.param("mobile"));
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        state.putSmsCode(mobile, code);
        System.out.println("stub server: SMS code for " + mobile + " is " + code);
        return null;
    }

    private Object mobileLogin(Call call) throws StubError {
        String mobile = mobile(call.param("mobile"));
        String sent = state.smsCode(mobile);
        if (sent == null || !sent.equals(call.param("code"))) throw new StubError(REFUSED, "验证码错误");
        state.putSmsCode(mobile, null);
        return state.login(userWithMobile(mobile));
    }

    private Object fastRegister(Call call) {
        StubState.User user = state.addUser(null);
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) password.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        synchronized (guests) {
            guests.put(user.username, new Guest(user, password.toString()));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("username", user.username);
        data.put("password", password.toString());
        data.put("user_id", user.id);
        return data;
    }

    private Object accountLogin(Call call) throws StubError {
        Guest guest;
        synchronized (guests) {
            guest = guests.get(call.param("username"));
        }
        if (guest == null || !guest.password.equals(call.param("password"))) throw new StubError(REFUSED, "账号或密码错误");
        return state.login(guest.user);
    }

    /** The carrier's access code from quick login names the SIM's number ("mobile:<number>"). */
    private Object oneLogin(Call call) throws StubError {
        String phoneToken = call.param("phone_token");
        String accessCode = call.param("access_token");
        // The access code is never checked with a carrier here: any code of the form
        // mobile:<number> logs in as that number, whereas real one-tap login learns the number
        // from the carrier.
        if (phoneToken == null || phoneToken.isEmpty() || accessCode == null || !accessCode.startsWith("mobile:")) {
            throw new StubError(REFUSED, "一键登录凭证无效");
        }
        return state.login(userWithMobile(mobile(accessCode.substring("mobile:".length()))));
    }

    private Object thirdPartyLogin(Call call) throws StubError {
        String openId = call.param("openid");
        String accessToken = call.param("access_token");
        // Neither the openid nor the access token is checked with QQ or WeChat; any non-empty pair
        // logs in.
        if (openId == null || openId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
            throw new StubError(REFUSED, "授权信息不完整");
        }
        String key = call.param("d3_type") + ":" + call.param("app_id") + ":" + openId;
        StubState.User user;
        synchronized (thirdParty) {
            user = thirdParty.get(key);
            if (user == null) {
                user = state.addUser(null);
                thirdParty.put(key, user);
            }
        }
        return state.login(user);
    }

    private StubState.User userWithMobile(String mobile) {
        synchronized (state) {
            StubState.User user = state.userByMobile(mobile);
            if (user == null) {
                user = state.addUser(null);
                user.mobile = mobile;
            }
            return user;
        }
    }

    private static String mobile(String mobile) throws StubError {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new StubError(REFUSED, "手机号格式错误");
        return mobile;
    }
}
