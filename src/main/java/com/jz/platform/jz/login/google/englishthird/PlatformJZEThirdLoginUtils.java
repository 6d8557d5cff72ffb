/*
 * Routes third-party login steps by login key, naming only "login_google". Every method returns
 * without using the context, intent or listener, so no PlatformJZEThirdLogin callback is made
 * here.
 */
package com.jz.platform.jz.login.google.englishthird;

import android.content.Context;
import android.content.Intent;

public class PlatformJZEThirdLoginUtils {
    public static void EThirdLoginInitParams(String login_key,Context context){
        // Switching on a null login_key throws NullPointerException.
        switch (login_key) {
            case "login_google":
                break;
            default:
                break;
        }
    }

    public static void actEThirdLogin(String third_login_key,Context context,PlatformJZEThirdLogin li){
        switch (third_login_key) {
            case "login_google":
                break;
            default:
                break;
        }
    }

    public static void EThirdLoginOnActivityResult(final Context context, int requestCode, int resultCode, final Intent data, final PlatformJZEThirdLogin li){
    }
}
