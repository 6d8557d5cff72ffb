/*
 * Stand-in of NetEase quick login (not the real SDK, which the registry does not serve; see QuickLogin): asked when
 * the login button of the auth page is pressed with the privacy box unticked; true stops the login.
 */
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
