/*
 * Stand-in of the QQ sign-in SDK's user-info request (com.tencent.connect.UserInfo), not the real SDK, which the
 * registry does not serve: it answers the signed-in account's profile on the main thread, as the SDK does, with a
 * nickname made from the openid; without a signed-in account it answers an error.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || token.openId == null || token.accessToken == null) {
            main.post(() -> listener.onError(new UiError(100030, "not signed in")));
            return;
        }
        JSONObject profile = new JSONObject();
        try {
            profile.put("ret", 0);
            profile.put("nickname", "QQ" + token.openId.substring(Math.max(0, token.openId.length() - 6)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(profile));
    }
}
