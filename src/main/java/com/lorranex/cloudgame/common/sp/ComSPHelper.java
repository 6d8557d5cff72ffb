/*
 * Keeps app settings, session data and device identifiers in persistent key-value storage through
 * static getter and setter pairs. Each of them delegates to ComSPUtils with the application
 * context from ComBaseUtils. A getter and its setter share data only through a string key, and the
 * getter passes a fallback value for when nothing has been saved. Most setters write the value as
 * given, but a few skip null or empty strings so an earlier value survives. Two pairs build a key
 * per item by appending an argument, and the user id getter moves a value from a legacy string key
 * into a long key.
 */
package com.lorranex.cloudgame.common.sp;

import android.text.TextUtils;

import com.lorranex.cloudgame.common.preferences.ComSPUtils;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComDeviceUtils;

/**
 * Declared abstract with only static members and no fields, so no instance is needed and all state
 * lives in the storage behind ComSPUtils. Every accessor resolves the context through
 * ComBaseUtils.getAppContext() at the moment it is called.
 */
public abstract class ComSPHelper {

    /**
     * 服务器地址
     */
    public static String getSPComBaseUrl() {
        // The fallback passed is an empty string, so callers must treat "" as an address that has
        // not been configured yet.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_BASE_URL", "");
    }

    public static void saveSPComBaseUrl(String url) {
        // Writes under the same COM_BASE_URL literal the getter reads. The keys are repeated
        // inline rather than held in constants, so a getter and setter share data only while both
        // spell the key identically.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_BASE_URL", url);
    }

    /**
     * WebSocket地址
     */
    public static String getSPComWebSocketUrl() {
        // The fallback is an empty string, matching the base address getter.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_WEB_SOCKET_URL", "");
    }
    public static void saveSPComWebSockeUrl(String url) {
        // Stores the address exactly as passed; no format check is made.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_WEB_SOCKET_URL", url);
    }

    /**
     * 上报超时时间
     */
    public static String getSPComJZDOverTime() {
        // The value is kept as text, not a number, so the caller converts it. With nothing saved
        // the fallback is the string "60", and a saved value that is not numeric only shows up as
        // a problem at that conversion.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_OVERTIME", "60");
    }
    public static void saveSPComJZDOverTime(String overTime) {
        // Writes the string unchanged, so saving "90" replaces the "60" fallback on the next read.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_JZD_OVERTIME", overTime);
    }

    /**
     * 下载地址
     */
    public static String getSPComJZDDownurl() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_DOWNURL", "");
    }
    public static void saveSPComJZDDownurl(String overTime) {
        // Stores the argument under COM_JZD_DOWNURL as given, with no empty check.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_JZD_DOWNURL", overTime);
    }

    /**
     * APP Token
     */
    public static void saveSPComToken(String accountToken) {
        // Stores the token as given, including null or empty, unlike saveUserInfo, which ignores
        // empty input. Storing "" makes later reads indistinguishable from the fallback.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_USER_TOKEN", accountToken);
    }

    public static String getSPComToken() {
        // The fallback is an empty string, so an empty result covers both a token that was never
        // stored and one that was stored empty.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_USER_TOKEN", "");
    }

    /**
     * 渠道
     */
    public static void saveChannel(String channel) {
        // Writes the channel as given, with no empty check.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_APP_CHANNEL", channel);
    }

    public static String getChannel() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_CHANNEL",
                "");
    }

    public static String getSPComGameId() {
        // The game id is kept as text, with an empty string as the fallback.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_ID", "");
    }

    public static void saveSPComGameId(String lastGameId) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_ID", lastGameId);
    }

    /**
     * 是否已经 debug
     */
    public static boolean getSPComLogDebug() {
        // The fallback is false, so the flag stays off until saveSPComLogDebug(true) is called.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_LOG_DEBUG", false);
    }

    public static void saveSPComLogDebug(boolean bool) {
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_LOG_DEBUG", bool);
    }

    /**
     * 保存deviceId
     */
    public static void spSaveComDeviceID(String deviceID) {
        // Writes COM_DEVICE_ID, the key that getComDeviceId reads.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_DEVICE_ID", deviceID);
    }

    public static String getComDeviceId() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_DEVICE_ID", "");
    }

    /**
     * APP 配置
     */
    public static void spSaveComAPPConfig(String appConfig) {
        // Stores the configuration string exactly as passed.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_APP_CONFIG", appConfig);
    }

    public static String getComAPPConfig() {
        // The fallback is the string "0", not an empty string, so a caller that only checks for
        // emptiness treats a configuration that was never saved as present.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_CONFIG", "0");
    }

    /**
     * 版本名称
     */
    public static void saveVersionName(){
        // Takes no argument. It asks ComDeviceUtils for the running app's version name and stores
        // that, so getVersionName reflects the version at the last call of this method rather than
        // the one installed now.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_VERSION_NAME", ComDeviceUtils.getAppVersionName(ComBaseUtils.getAppContext()));
    }

    /**
     * 版本名称
     */
    public static String getVersionName(){
        // The fallback is an empty string, so no version name is reported before saveVersionName
        // has run.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_VERSION_NAME", "");
    }


    /**
     * 版本号
     */
    public static void saveVersionCode(String code){
        // Stores whatever string the caller passes, which need not match the installed version
        // code.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_VERSION_CODE", code);
    }

    /**
     * 版本号
     */
    public static String getVersionCode(){
        // The fallback is the installed app's version code from ComDeviceUtils, turned into text
        // by appending "" (57 becomes "57"). It is computed on every call, even when a value has
        // been saved.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_VERSION_CODE",ComDeviceUtils.getAppVersionCode(ComBaseUtils.getAppContext())+"");
    }

    /**
     * 保存so的状态
     */
    public static void saveSpComAppSoStatus(int status) {
        // The status is kept as an int under COM_APP_SO_STATUS.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_APP_SO_STATUS", status);
    }

    public static int getSpComAppSoStatus() {
        // The fallback is -1, so a status of -1 cannot be told apart from one that was never
        // saved.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_APP_SO_STATUS", -1);
    }


    /**
     *  用户id
     */
    public static long getSpComUserAccountId() {
        // 旧键 COM_USER_ACCOUNT_ID 中有值时优先使用，读取后清空
        long spComUserAccountId = ComSPUtils.getLong(ComBaseUtils.getAppContext(), "COM_USER_ID", 0);
        // Reads the legacy string key. An empty value means there is nothing to move, and the
        // COM_USER_ID value read just above is returned.
        String tempId = ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_USER_ACCOUNT_ID", "");
        try {
            if (!TextUtils.isEmpty(tempId)) {
                // Long.valueOf throws NumberFormatException for text such as "12a", " 5" or a
                // number beyond Long.MAX_VALUE. The catch then ignores it, the legacy key stays
                // set, the COM_USER_ID value is returned, and the next call tries again. Example:
                // COM_USER_ID holds 0 and the legacy key holds "12345". The call returns 12345,
                // writes it to COM_USER_ID and empties the legacy key, and a second call returns
                // 12345 from COM_USER_ID alone.
                spComUserAccountId = Long.valueOf(tempId);
                // The legacy key is emptied only after a successful parse. The parsed id is first
                // copied into COM_USER_ID, so the next call returns the same id.
                ComSPUtils.putLong(ComBaseUtils.getAppContext(), "COM_USER_ID", spComUserAccountId);
                ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_USER_ACCOUNT_ID", "");
            }
        } catch (Exception e) {
        }
        // The result is 0 when neither key yields a value, because 0 is the fallback passed for
        // COM_USER_ID.
        return spComUserAccountId;
    }

    public static void saveSpComUserAccountId(long userAccountId) {
        // Writes only the long key and leaves COM_USER_ACCOUNT_ID alone. A non-empty, parseable
        // legacy value would therefore still override this id on the next read.
        ComSPUtils.putLong(ComBaseUtils.getAppContext(), "COM_USER_ID", userAccountId);
    }

    /**
     *  用户信息 自动登录
     */
    public static void saveUserInfo(String userInfo){
        // TextUtils.isEmpty is true for both null and "", so neither can overwrite or clear the
        // saved user info through this method; the previous value stays.
        if (TextUtils.isEmpty(userInfo)){
            return;
        }
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_USER_INFO", userInfo);
    }

    public static String getUserInfo(){
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_USER_INFO","");
    }

    public static String getAutoLogin() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_AUTO_LOGIN", "");
    }

    public static void putAutoLogin(String auto) {
        // Same guard as saveUserInfo: a null or empty argument leaves the stored value unchanged.
        if (TextUtils.isEmpty(auto)) return;
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_AUTO_LOGIN", auto);

    }


    public static String getTableau() {
        // The fallback is "0" rather than an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_TABLEAU", "0");
    }

    public static void putTableau(String tableau) {
        // Empty or null input is ignored, so once a value is saved this method cannot bring the
        // key back to the "0" fallback.
        if (TextUtils.isEmpty(tableau)) return;
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_TABLEAU", tableau);

    }



    /**
     * device 游戏抖动
     */
    public static void putComGameShack(boolean gameShack) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_SHACK", gameShack);
    }

    public static boolean getComGameShack() {
        // The fallback is true, so this setting is on until false has been stored.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_SHACK", true);
    }

    /**
     * 是否显示FPS 性能
     */
    public static boolean getSpComAppShowFPS() {
        // The fallback is false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_APP_SHOW_FPS", false);
    }

    public static void saveSpComAppShowFPS(boolean appShowFPS) {
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_APP_SHOW_FPS", appShowFPS);
    }

    /**
     * 是否第一次进入启动
     */
    public static void saveSpComAppFirstInstall(boolean firstInstall) {
        // Writes the flag as given; nothing here sets it automatically.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_APP_FIRST_INSTALL", firstInstall);
    }

    public static boolean getSpComAppFirstInstall() {
        // The fallback is true, so a fresh install reads true until something stores false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_APP_FIRST_INSTALL", true);
    }

    /**
     * 是否显示选择游戏id
     */
    public static void saveSpComShowSelectGameId(boolean selectGameId) {
        // Stores the flag under COM_JZD_SHOW_SELECT_GAME_ID.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_JZD_SHOW_SELECT_GAME_ID", selectGameId);
    }

    public static boolean getSpComShowSelectGameId() {
        // The fallback is true.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_JZD_SHOW_SELECT_GAME_ID", true);
    }



    /**
     * 玩家选择版本和包名
     */

    public static void saveSpComClientVersionId(String clientVersionId) {
        // The version id and app id live under separate keys and are written independently, so
        // changing one does not touch the other.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_CLIENT_VERSION_ID", clientVersionId);
    }

    public static String getSpComClientVersionId() {
        // The fallback is an empty string, as it is for getSpComClientAppId.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_CLIENT_VERSION_ID", "");
    }
    public static void saveSpComClientAppId(String clientAppId) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_CLIENT_APP_ID", clientAppId);
    }
    public static String getSpComClientAppId() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_CLIENT_APP_ID", "");
    }


    /**
     * 游戏手柄
     *
     * @param info
     */
    public static void putBasicGamePad(String info) {
        // Basic, default and custom pad data use three separate keys. Each getter reads only its
        // own key, with an empty string as the fallback.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_PAD_INFO_BASIC", info);
    }

    public static String getBasicGamePad() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_PAD_INFO_BASIC", "");
    }

    public static void putDefaultGamePad(String value) {
        // Writes COM_GAME_PAD_INFO_DEFAULT as given.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_PAD_INFO_DEFAULT", value);
    }

    public static String getDefaultGamePad() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_PAD_INFO_DEFAULT", "");
    }

    public static String getCustomGamaPad() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_PAD_INFO_CUSTOM", "");
    }

    public static void putCustomGamaPad(String gamePad) {
        // Writes COM_GAME_PAD_INFO_CUSTOM, the key getCustomGamaPad reads.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_PAD_INFO_CUSTOM", gamePad);
    }


    /**
     * 安装类型设置 缓存 值
     */
    public static void saveSpComInstallHJ(String installType) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_JZD_INSTALL_TYPE_HJ", installType);
    }

    public static void getSpComInstallHJ() {
        ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_INSTALL_TYPE_HJ", "0");
    }

    public static void saveSpComInstallYS(String installType) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_JZD_INSTALL_TYPE_YS", installType);
    }

    public static void getSpComInstallYS() {
        ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_INSTALL_TYPE_YS", "0");
    }



    /**
     * OAID
     */
    public static void saveOAID(String imei) {
        // Writes COM_APP_DEVICE_OAID, a key separate from the IMEI and Android ID keys.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_APP_DEVICE_OAID", imei);
    }

    public static String getOAID() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_DEVICE_OAID", "");
    }


    /**
     * IMEI
     */
    public static void saveIMEI(String imei) {
        // Writes COM_APP_DEVICE_IMEI as given, with no empty check.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_APP_DEVICE_IMEI", imei);
    }

    public static String getIMEI() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_DEVICE_IMEI", "");
    }

    /**
     * QQ交流群
     *
     */
    public static void putQQGroup(String qqGroup) {
        // A null or empty argument is ignored, so a saved value cannot be cleared through this
        // setter.
        if (TextUtils.isEmpty(qqGroup)) return;
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_QQ_GROUP", qqGroup);
    }

    public static String getQQGroup() {
        // The fallback is an empty string.
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_QQ_GROUP", "");
    }

    /**
     * QQKey交流群
     */
    public static void putQQGroupKey(String qqGroupKey) {
        // Same empty guard as putQQGroup; the stored value survives null or "".
        if (TextUtils.isEmpty(qqGroupKey)) return;
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_QQ_GROUP_KEY", qqGroupKey);
    }

    public static String getQQGroupKey() {
        // The fallback is an empty string.
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_QQ_GROUP_KEY", "");
    }


    /**
     * 反馈类别
     */
    public static void putFeedbackLabel(String label) {
        // An empty label is skipped, leaving the earlier label in place.
        if (TextUtils.isEmpty(label)) return;
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_FEEDBACK_LABEL", label);
    }

    public static String getFeedbackLabel() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_FEEDBACK_LABEL", "");
    }


    /**
     * 显示模式
     */
    public static void putDisPlayMode(int mode) {
        // The display mode is stored as an int.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_GAME_PAD_DISPLAYMODE", mode);
    }

    public static int getDisPlayMode() {
        // The fallback is 1.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_GAME_PAD_DISPLAYMODE", 1);
    }


    /**
     * 清晰度
     */
    public static void putDefinition(int definition) {
        // The definition is stored as an int.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_GAME_PAD_DEFINITION", definition);
    }

    public static int getDefinition() {
        // The fallback is 1, the same as for the display mode.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_GAME_PAD_DEFINITION", 1);
    }


    /**
     * 声音
     */
    public static void putVoiceStatus(boolean mode) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_PAD_VOICE", mode);
    }

    public static boolean getVoiceStatus() {
        // The fallback is true, so this stays on until false is saved.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_PAD_VOICE", true);
    }

    /**
     * 是否超时
     */

    public static void putDanOverTime(String time, boolean status) {
        // The key is the prefix with time appended directly and no separator, so "abc" gives
        // COM_GAME_PAD_OVER_TIMEabc. A null time gives COM_GAME_PAD_OVER_TIMEnull through Java
        // string concatenation. Each distinct string gets its own flag, and nothing here removes
        // these keys.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_PAD_OVER_TIME" + time, status);
    }

    public static boolean getDanOverTime(String time) {
        // Must be called with the same time string used when saving; any other string reads a
        // different key and yields the fallback false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_PAD_OVER_TIME" + time, false);
    }

    /**
     * 登录 获取协议
     */
    public static void putIsShowLoginServiceProtocol(boolean show){
        // Stores the show flag separately from the agree flag.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "IS_SHOW_LOGIN_SERVICE_PROTOCOL", show);
    }

    public static boolean getIsShowLoginServiceProtocol(){
        // The fallback is false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "IS_SHOW_LOGIN_SERVICE_PROTOCOL", false);
    }

    public static void putIsAgreeLoginServiceProtocol(boolean agree){
        // Writes IS_AGREE_LOGIN_SERVICE_PROTOCOL as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "IS_AGREE_LOGIN_SERVICE_PROTOCOL", agree);
    }

    public static boolean getIsAgreeLoginServiceProtocol(){
        // The fallback is false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "IS_AGREE_LOGIN_SERVICE_PROTOCOL", false);
    }

    public static void putUrlLoginServiceProtocol(String url){
        // Stores the address exactly as passed.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "URL_KEY_LOGIN_SERVICE_PROTOCOL", url);
    }
    public static String getUrlLoginServiceProtocol(){
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "URL_KEY_LOGIN_SERVICE_PROTOCOL", "");
    }

    public static void putUrlLoginPrivacyPlicy(String url){
        // Stores the address exactly as passed.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "URL_KEY_LOGIN_PRIVACY_PLICY", url);
    }

    public static String getUrlLoginPrivacyPlicy(){
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "URL_KEY_LOGIN_PRIVACY_PLICY", "");
    }


    /*** 游戏中是否已提示过 */
    public static void putGameRemind(String gameId,boolean isRemind){
        // Builds one key per game by appending gameId, so "42" gives COM_GAME_REMIND_42 and each
        // game keeps its own flag. A null gameId gives COM_GAME_REMIND_null.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_REMIND_"+gameId, isRemind);
    }

    public static boolean getIsGameRemind(String gameId){
        // The fallback is false, so a game that has never been flagged reads false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_REMIND_"+gameId, false);
    }

    /**
     * 是否展示游戏按键说明
     */
    public static void putGameKeysDes(boolean data) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_KEYS_DES", data);
    }

    public static boolean getGameKeysDes() {
        // The fallback is true.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_KEYS_DES", true);
    }

    /**
     *  保存当前账号VIP状态
     */
    public static void putUserVipType(boolean data) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_JZ_USER_VIP_TYPE", data);
    }

    public static boolean getUserVipType() {
        // The fallback is false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_JZ_USER_VIP_TYPE", false);
    }


    /****
     * 商城卡的ClientType
     */
    public static void putShopCardClientPay(int ShopCardTypeAndClientType) {
        // Stores the int as given.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_SHOP_CARD_CLIENT_TYPE", ShopCardTypeAndClientType);
    }

    public static int getShopCardClientPay( int defaultValue) {
        // Unlike the other getters here, the caller supplies the fallback, so two call sites may
        // see different results while nothing is saved.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_SHOP_CARD_CLIENT_TYPE", defaultValue);
    }


    /**
     * 客户端 用户协议状态
     */
    public static void putComUserProtocol(boolean isAgree) {
        // Stored independently of the version code under COM_USER_PROTOCOL_VERSION_KEY.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_USER_PROTOCOL_KEY", isAgree);
    }

    public static boolean getComUserProtocol() {
        // The fallback is false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_USER_PROTOCOL_KEY", false);
    }

    /**
     * 记录 用户同意协议的版本号
     */
    public static void putComUserProtocolVersionCode(int isAgree) {
        // Stores the int under its own key; changing the agreement flag does not change this
        // value.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_USER_PROTOCOL_VERSION_KEY", isAgree);
    }
    public static int getComUserProtocolVersionCode() {
        // The fallback is -1.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_USER_PROTOCOL_VERSION_KEY", -1);
    }


    /**
     * 记录 广告跳转的类型
     */
    public static void putComADDownLoadType(int downLoadType) {
        // Stores the int as given.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_AD_DOWNLOAD_TYPE_KEY", downLoadType);
    }
    public static int getComADDownLoadType() {
        // The fallback is 0.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_AD_DOWNLOAD_TYPE_KEY", 0);
    }


    /**
     * 新手引导的游戏画面设置数据
     */
    public static void putGuideGameSetting(String  time) {
        // Stores the string under COM_GUIDE_GAME_SETTING as given.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GUIDE_GAME_SETTING", time);
    }
    public static String getGuideGameSetting() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GUIDE_GAME_SETTING", "");
    }


    /**
     * 新手引导的游戏加速设置数据
     */
    public static void putGuideGameSpeedConfig(String  speed) {
        // This key is independent of COM_GUIDE_GAME_SPEED, so the two guide values are saved
        // separately.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GUIDE_GAME_SPEED_CONFIG", speed);
    }
    public static String getGuideGameSpeedConfig() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GUIDE_GAME_SPEED_CONFIG", "");
    }

    /**
     * 新手引导的游戏加速状态数据
     */
    public static void putGuideGameSpeed(String speed) {
        // Stores the string as given.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GUIDE_GAME_SPEED", speed);
    }

    public static String getGuideGameSpeed() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GUIDE_GAME_SPEED", "");
    }


    /**
     * 推送排队状态
     */
    public static boolean getTuiSongQueueState(){
        // The fallback is true, so this reads as on until false is stored.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_TUISONG_QUEUE_TAG", true);
    };

    public static void setTuiSongQueueState(boolean bool){
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_TUISONG_QUEUE_TAG", bool);
    };

    /**
     * 推荐状态
     */
    public static boolean getTuiJianState(){
        // The fallback is true.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_TUIJIAN_TAG", true);
    }

    public static void setTuiJianState(boolean bool){
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_TUIJIAN_TAG", bool);
    }



    /**
     * 合集换成担保的游戏ID缓存
     */
    public static String getSPComHeJiToDanBaoGameId(){
        // The fallback is an empty string.
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_HEJI_TO_DANBAO_GAME_ID_TAG", "");
    }
    public static void saveSPComHeJiToDanBaoGameId(String gameId){
        // Stores the id as given, with no empty check.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_HEJI_TO_DANBAO_GAME_ID_TAG", gameId);
    };

    /**
     * 排队类产品记录
     */
    public static String getSPComQueueProduct() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(),"COM_QUEUE_PRODUCT_TAG", "");
    }

    public static void saveSPComQueueProduct(String queueProduct) {
        // Stores the string as given.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_QUEUE_PRODUCT_TAG", queueProduct);
    }


    /**
     * ANDROID 唯一标识
     */
    public static void saveAndroidID(String androidId) {
        // Stores the id under COM_APP_DEVICE_ANDROID_ID, apart from the OAID and IMEI keys.
        ComSPUtils.putString(ComBaseUtils.getAppContext(),"COM_APP_DEVICE_ANDROID_ID", androidId);
    }

    public static String getAndroidID() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_DEVICE_ANDROID_ID", "");
    }


    /**
     * 是否 开启前台服务
     */

    public static void saveForegroundSeviceState(boolean bool){
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_APP_FOREGROUND_SERVICE_STATUE", bool);
    };


    public static boolean getForegroundSeviceState(){
        // The fallback is true, so this reads as enabled until false is saved.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_APP_FOREGROUND_SERVICE_STATUE", true);
    };


    /**
     * NS 输入控制开关
     */

    public static void saveConfigNSInput(String data) {
        // Stores the configuration as a raw string; parsing is left to callers.
        ComSPUtils.putString(ComBaseUtils.getAppContext(),"COM_APP_NS_INPUT_CONFIG", data);
    }

    public static String getConfigNSInput() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_NS_INPUT_CONFIG", "");
    }


    /**
     *   用户游戏时间
     */
    public static void saveUserGameTime(String data) {
        // The time is kept as text, so callers convert it themselves.
        ComSPUtils.putString(ComBaseUtils.getAppContext(),"COM_USER_GAME_TIME", data);
    }

    public static String getUserGameTime() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_USER_GAME_TIME", "");
    }

    /**
     * 游戏无操作时间
     */

    public static void saveGameNoOperateTime(int data) {
        // Stores the int as given.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(),"COM_GAME_NO_OPERATE_TIME", data);
    }

    public static int getGameNoOperateTime() {
        // The fallback is 120 when nothing has been saved.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_GAME_NO_OPERATE_TIME", 120);
    }


    /**
     * 保存传感器的服务状态
     */
    public static void putGameSensorStatus(boolean status) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_SENSORY_STATUS", status);
    }

    public static boolean getGameSensorStatus() {
        // The fallback is true.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_SENSORY_STATUS", true);
    }

    /**
     * 传感器的显示隐藏状态
     */
    public static void putGameSensorShowStatus(boolean status) {
        // This flag is separate from COM_GAME_SENSORY_STATUS, so the two can differ.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_GAME_SENSORY_SHOW_STATUS", status);
    }

    public static boolean getGameSensorShowStatus() {
        // The fallback is true.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_GAME_SENSORY_SHOW_STATUS", true);
    }


    /**
     * 去广告状态
     */
    public static void putAdFreeKey(boolean status) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_MAIN_AD_FREE_KEY", status);
    }
    public static boolean getAdFreeKey() {
        // The fallback is true.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_MAIN_AD_FREE_KEY",true);
    }

    /**
     * 个推 ClientId
     */

    public static void putTSGeTuiClientId(String status) {
        // Stores the client id string as given.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_TS_GETUI_CLIENT_ID", status);
    }
    public static String getTSGeTuiClientId() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_TS_GETUI_CLIENT_ID","");
    }

    /**
     * 渠道对应的广告状态
     */

    public static void putChannelSignStatus(String status) {
        // The status is kept as a string, not a boolean.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_CHANNEL_SIGN_STATUS_KEY", status);
    }
    public static String getChannelSignStatus() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_CHANNEL_SIGN_STATUS_KEY","");
    }
    /**
     * 应用过审 广告状态
     */

    public static void putAppReviewStatus(boolean status) {
        // Stores the flag as given.
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "COM_APP_REVIEW_STATUS_KEY", status);
    }
    public static boolean getAppReviewStatus() {
        // The fallback is false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "COM_APP_REVIEW_STATUS_KEY", false);
    }

    /**
     * SDK SecretID
     */
    public static void putSecretID(String secretID) {
        // Stores the value under COM_SDK_SECRET_ID as passed.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_SDK_SECRET_ID", secretID);
    }

    public static String getSecretID() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_SDK_SECRET_ID", "");
    }

    /**
     * 过审默认ip
     */

    public static void putReviewGameIP(String status) {
        // Stores the address string as given.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_APP_REVIEW_GAME_IP_KEY", status);
    }
    public static String getReviewGameIP() {
        // The fallback is an empty string.
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_APP_REVIEW_GAME_IP_KEY","");
    }
    /**
     * 过审默认端口号
     */

    public static void putReviewGamePort(int status) {
        // The port is stored as an int.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "COM_APP_REVIEW_GAME_PORT_KEY", status);
    }
    public static int getReviewGamePort() {
        // The fallback is 0.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "COM_APP_REVIEW_GAME_PORT_KEY",0);
    }
}
