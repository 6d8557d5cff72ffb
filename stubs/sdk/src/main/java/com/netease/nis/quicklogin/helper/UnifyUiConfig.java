/*
 * Stand-in of NetEase quick login's auth-page settings (not the real SDK, which the registry does not serve; see
 * QuickLogin): the Builder keeps every setting the app makes under its name, with the custom views and their click
 * listeners. The stand-in draws no auth page, so nothing reads the look; only the setters the app calls.
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;
import com.netease.nis.quicklogin.listener.LoginListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {

    /** A click on a custom view of the auth page. */
    public interface CustomViewListener {
        void onClick(Context context, View view, String viewId);
    }

    /** A view the app adds to the auth page, under its id. */
    public static final class CustomView {
        public final View view;
        public final String viewId;
        public final int type;
        public final CustomViewListener listener;

        CustomView(View view, String viewId, int type, CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.type = type;
            this.listener = listener;
        }
    }

    public final Map<String, Object> settings;
    public final List<CustomView> customViews;
    public final LoginListener loginListener;

    private UnifyUiConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
        loginListener = builder.loginListener;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private LoginListener loginListener;

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setBackPressedAvailable(boolean v) { return set("backPressedAvailable", v); }
        public Builder setLoadingVisible(boolean v) { return set("loadingVisible", v); }
        public Builder setBackgroundImage(String v) { return set("backgroundImage", v); }
        public Builder setStatusBarColor(int v) { return set("statusBarColor", v); }
        public Builder setStatusBarDarkColor(boolean v) { return set("statusBarDarkColor", v); }
        public Builder setHideNavigation(boolean v) { return set("hideNavigation", v); }
        public Builder setNavigationHeight(int v) { return set("navigationHeight", v); }
        public Builder setNavigationBackgroundColor(int v) { return set("navigationBackgroundColor", v); }
        public Builder setNavigationTitle(String v) { return set("navigationTitle", v); }
        public Builder setNavigationTitleColor(int v) { return set("navigationTitleColor", v); }
        public Builder setNavTitleSize(int v) { return set("navTitleSize", v); }
        public Builder setNavTitleBold(boolean v) { return set("navTitleBold", v); }
        public Builder setNavigationIcon(String v) { return set("navigationIcon", v); }
        public Builder setNavigationBackIconWidth(int v) { return set("navigationBackIconWidth", v); }
        public Builder setNavigationBackIconHeight(int v) { return set("navigationBackIconHeight", v); }
        public Builder setNavigationIconGravity(int v) { return set("navigationIconGravity", v); }
        public Builder setHideNavigationBackIcon(boolean v) { return set("hideNavigationBackIcon", v); }
        public Builder setHideLogo(boolean v) { return set("hideLogo", v); }
        public Builder setLogoIconName(String v) { return set("logoIconName", v); }
        public Builder setLogoWidth(int v) { return set("logoWidth", v); }
        public Builder setLogoHeight(int v) { return set("logoHeight", v); }
        public Builder setLogoXOffset(int v) { return set("logoXOffset", v); }
        public Builder setLogoTopYOffset(int v) { return set("logoTopYOffset", v); }
        public Builder setMaskNumberColor(int v) { return set("maskNumberColor", v); }
        public Builder setMaskNumberSize(int v) { return set("maskNumberSize", v); }
        public Builder setMaskNumberBold(boolean v) { return set("maskNumberBold", v); }
        public Builder setMaskNumberXOffset(int v) { return set("maskNumberXOffset", v); }
        public Builder setMaskNumberTopYOffset(int v) { return set("maskNumberTopYOffset", v); }
        public Builder setSloganSize(int v) { return set("sloganSize", v); }
        public Builder setSloganColor(int v) { return set("sloganColor", v); }
        public Builder setSloganXOffset(int v) { return set("sloganXOffset", v); }
        public Builder setSloganTopYOffset(int v) { return set("sloganTopYOffset", v); }
        public Builder setLoginBtnText(String v) { return set("loginBtnText", v); }
        public Builder setLoginBtnTextColor(int v) { return set("loginBtnTextColor", v); }
        public Builder setLoginBtnTextSize(int v) { return set("loginBtnTextSize", v); }
        public Builder setLoginBtnBold(boolean v) { return set("loginBtnBold", v); }
        public Builder setLoginBtnBackgroundRes(String v) { return set("loginBtnBackgroundRes", v); }
        public Builder setLoginBtnWidth(int v) { return set("loginBtnWidth", v); }
        public Builder setLoginBtnHeight(int v) { return set("loginBtnHeight", v); }
        public Builder setLoginBtnXOffset(int v) { return set("loginBtnXOffset", v); }
        public Builder setLoginBtnTopYOffset(int v) { return set("loginBtnTopYOffset", v); }
        public Builder setPrivacyTextStart(String v) { return set("privacyTextStart", v); }
        public Builder setPrivacyTextEnd(String v) { return set("privacyTextEnd", v); }
        public Builder setProtocolText(String v) { return set("protocolText", v); }
        public Builder setProtocolLink(String v) { return set("protocolLink", v); }
        public Builder setProtocol2Text(String v) { return set("protocol2Text", v); }
        public Builder setProtocol2Link(String v) { return set("protocol2Link", v); }
        public Builder setProtocolConnect(String v) { return set("protocolConnect", v); }
        public Builder setUserProtocolConnect(String v) { return set("userProtocolConnect", v); }
        public Builder setOperatorPrivacyAtLast(boolean v) { return set("operatorPrivacyAtLast", v); }
        public Builder setPrivacyState(boolean v) { return set("privacyState", v); }
        public Builder setHidePrivacyCheckBox(boolean v) { return set("hidePrivacyCheckBox", v); }
        public Builder setHidePrivacySmh(boolean v) { return set("hidePrivacySmh", v); }
        public Builder setPrivacyCheckBoxWidth(int v) { return set("privacyCheckBoxWidth", v); }
        public Builder setPrivacyCheckBoxHeight(int v) { return set("privacyCheckBoxHeight", v); }
        public Builder setPrivacyTextMarginLeft(int v) { return set("privacyTextMarginLeft", v); }
        public Builder setCheckedImageName(String v) { return set("checkedImageName", v); }
        public Builder setUnCheckedImageName(String v) { return set("unCheckedImageName", v); }
        public Builder setPrivacyMarginLeft(int v) { return set("privacyMarginLeft", v); }
        public Builder setPrivacyMarginRight(int v) { return set("privacyMarginRight", v); }
        public Builder setPrivacyTextColor(int v) { return set("privacyTextColor", v); }
        public Builder setPrivacyProtocolColor(int v) { return set("privacyProtocolColor", v); }
        public Builder setPrivacySize(int v) { return set("privacySize", v); }
        public Builder setPrivacyLineSpacing(float add, float multiplier) { return set("privacyLineSpacing", new float[] {add, multiplier}); }
        public Builder setPrivacyBottomYOffset(int v) { return set("privacyBottomYOffset", v); }
        public Builder setCheckBoxGravity(int v) { return set("checkBoxGravity", v); }
        public Builder setPrivacyTextGravityCenter(boolean v) { return set("privacyTextGravityCenter", v); }
        public Builder setPrivacyCenterHorizontal(boolean v) { return set("privacyCenterHorizontal", v); }

        public Builder setLoginListener(LoginListener listener) {
            loginListener = listener;
            return this;
        }

        public Builder addCustomView(View view, String viewId, int type, CustomViewListener listener) {
            customViews.add(new CustomView(view, viewId, type, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
