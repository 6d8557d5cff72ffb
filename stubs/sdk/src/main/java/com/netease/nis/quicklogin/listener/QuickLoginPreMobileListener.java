/*
 * Stand-in of NetEase quick login (not the real SDK, which the registry does not serve; see QuickLogin): the answer
 * to a prefetch of the SIM's number.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String ydToken, String mobileNumber);

    void onGetMobileNumberError(String ydToken, int code, String msg);
}
