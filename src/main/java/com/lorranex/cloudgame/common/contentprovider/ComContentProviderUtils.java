/*
 * Saves, clears and reads the user's token under one fixed key through GlobalProvider, always with
 * the application context from ComBaseUtils.
 */
package com.lorranex.cloudgame.common.contentprovider;

import android.text.TextUtils;

import com.jz.common.utils.ComBaseUtils;

/**
 * ContentProvider操作工具类
 */
public class ComContentProviderUtils {

    private static final String STR_USER_TOKEN_KEY = "USER_TOKEN";

    public static void saveUserToken(String token){
        // Null or empty tokens are ignored, so saving "" leaves any stored token in place; use
        // deleteUserToken to clear it.
        if(TextUtils.isEmpty(token))
            return;
        GlobalProvider.save(ComBaseUtils.getAppContext(), STR_USER_TOKEN_KEY, token);
    }

    public static void deleteUserToken(){
        GlobalProvider.remove(ComBaseUtils.getAppContext(), STR_USER_TOKEN_KEY);
    }

    public static String getUserToken(){
        String value = GlobalProvider.getString(ComBaseUtils.getAppContext(), STR_USER_TOKEN_KEY, "");
        return value;
    }

}
