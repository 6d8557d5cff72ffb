/*
 * Stand-in of NetEase Yidun quick login (com.netease.nis.quicklogin.QuickLogin), not the real SDK, which the
 * registry does not serve. One-tap login asks the mobile carrier for the number of the SIM in use; here there is
 * no carrier, so the stand-in plays one whose SIM number is the setting stub.quicklogin.mobile (a system property,
 * default 13800000099; empty means no SIM, and prefetch then fails as the SDK does). prefetchMobileNumber answers
 * that number masked; onePass stands for the user pressing the login button of the auth page with the privacy box
 * ticked, and answers a fresh token with the carrier's access code "mobile:<number>", which the stand-in backend's
 * onelogin reads. Answers come on the main thread, as the SDK's do. Only the members the app calls.
 */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import java.util.UUID;

public class QuickLogin {
    /** The SDK's code for a device that cannot be asked for its number. */
    public static final int CODE_NO_NUMBER = 410005;

    private static final QuickLogin INSTANCE = new QuickLogin();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String businessId;
    private boolean debugMode;
    private int prefetchTimeoutMs;
    private UnifyUiConfig uiConfig;
    private boolean authPageOpen;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPrefetchNumberTimeout(int timeoutMs) {
        this.prefetchTimeoutMs = timeoutMs;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String mobile = simMobile();
        String token = newToken();
        if (businessId == null || mobile.isEmpty()) {
            main.post(() -> listener.onGetMobileNumberError(token, CODE_NO_NUMBER,
                    businessId == null ? "not initialized" : "no SIM number"));
            return;
        }
        String masked = mobile.length() >= 7 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
        main.post(() -> listener.onGetMobileNumberSuccess(token, masked));
    }

    public void onePass(QuickLoginTokenListener listener) {
        String mobile = simMobile();
        String token = newToken();
        if (businessId == null || mobile.isEmpty()) {
            main.post(() -> listener.onGetTokenError(token, CODE_NO_NUMBER, "no SIM number"));
            return;
        }
        authPageOpen = true;
        main.post(() -> {
            if (!authPageOpen) {
                listener.onCancelGetToken();
                return;
            }
            listener.onGetTokenSuccess(token, "mobile:" + mobile);
        });
    }

    /** Closes the auth page; a press still pending on it is then a cancel. */
    public void quitActivity() {
        authPageOpen = false;
    }

    private static String simMobile() {
        return System.getProperty("stub.quicklogin.mobile", "13800000099").trim();
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
