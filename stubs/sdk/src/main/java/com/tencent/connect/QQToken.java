/*
 * Stand-in of the QQ sign-in SDK (not the real SDK, which the registry does not serve; see com.tencent.tauth.Tencent):
 * the signed-in account's token that Tencent keeps and UserInfo asks with.
 */
package com.tencent.connect;

public class QQToken {
    public final String appId;
    public String openId;
    public String accessToken;
    public String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
