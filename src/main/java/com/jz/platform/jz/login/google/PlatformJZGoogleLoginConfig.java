/*
 * Holds the Google sign-in client ID as a shared constant.
 */
package com.jz.platform.jz.login.google;

public class PlatformJZGoogleLoginConfig {
    //	google  登陆  ID
    public static final String LIANYUN_LOGIN_GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
}
