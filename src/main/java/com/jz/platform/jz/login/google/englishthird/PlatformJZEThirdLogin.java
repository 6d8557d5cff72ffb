package com.jz.platform.jz.login.google.englishthird;

public interface PlatformJZEThirdLogin {

    /**
     * Called when a third-party login begins; the key names the provider, as in "login_google".
     */
    void onLYEThirdLoginStart(String third_login_key);

    /**
     * 第方登陆完成时调用
     *
     * @param third_login_key 第三方登陆 的 key
     */
    void onLYEThirdLoginComplete(String third_login_key, PlatformJZEThirdLoginModel thirdLoginModel);

    /**
     * 第三方登陆 取消时
     *
     * @param third_login_key 第三方登陆 的 key
     */
    void onLYEThirdLoginCancel(String third_login_key);

    /**
     * 第三方登陆 失败时
     *
     * @param third_login_key 第三方登陆 的 key
     */
    void onLYEThirdLoginError(String third_login_key);


}
