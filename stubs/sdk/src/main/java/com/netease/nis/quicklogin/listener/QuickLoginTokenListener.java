/*
 * Stand-in of NetEase quick login (not the real SDK, which the registry does not serve; see QuickLogin): the answer
 * of the auth page, a token and the carrier's access code, or an error, or the user backing out.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String ydToken, String accessCode);

    void onGetTokenError(String ydToken, int code, String msg);

    void onCancelGetToken();
}
