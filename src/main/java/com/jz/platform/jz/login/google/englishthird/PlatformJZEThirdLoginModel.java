/*
 * Carries a third-party login result: the login key plus a Google id, openId and access token.
 * Each is a mutable String field with its own getter and setter. Instances are handed to
 * PlatformJZEThirdLogin.onLYEThirdLoginComplete, and the nested class holds a constant key name
 * for the Google model.
 */
package com.jz.platform.jz.login.google.englishthird;

public class PlatformJZEThirdLoginModel {

    private String third_login_key;

    private String google_login_id;

    private String google_login_openId;

    private String google_login_accessToken;

    public String getThird_login_key() {
        return third_login_key;
    }

    public void setThird_login_key(String third_login_key) {
        this.third_login_key = third_login_key;
    }

    public String getGoogle_login_id() {
        return google_login_id;
    }

    public void setGoogle_login_id(String google_login_id) {
        this.google_login_id = google_login_id;
    }

    public String getGoogle_login_openId() {
        return google_login_openId;
    }

    public void setGoogle_login_openId(String google_login_openId) {
        this.google_login_openId = google_login_openId;
    }

    public String getGoogle_login_accessToken() {
        return google_login_accessToken;
    }

    public void setGoogle_login_accessToken(String google_login_accessToken) {
        this.google_login_accessToken = google_login_accessToken;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing model, but its
     * compile-time constant can be read without one.
     */
    public class PlatformJZEThirdLoginKeyParams {
        public static final String THIRD_LOGIN_GOOGLE_MODEL_KEY = "THIRD_LOGIN_GOOGLE_MODEL_KEY";
    }

}
