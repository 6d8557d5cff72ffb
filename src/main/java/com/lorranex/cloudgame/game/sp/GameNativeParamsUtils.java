/*
 * Stores game-module settings as key-value pairs through ComSPUtils, passing the application
 * context from ComBaseUtils on every call, so every method is static and needs no instance. Each
 * getter reads one fixed key and passes a type default (empty string, 0, 0L or false) as the
 * fallback, and each setter writes that key. A getter and its setter share state only through the
 * same key string, so changing the key in one of the pair breaks the link between them.
 */
package com.lorranex.cloudgame.game.sp;

import android.text.TextUtils;

import com.lorranex.cloudgame.common.preferences.ComSPUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;

public class GameNativeParamsUtils extends ComSPHelper {

    public static String getGamaInfo(){
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_INFO", "");
    }

    /**
     * Passes an empty string, not null, as the fallback for a missing status.
     */
    public static String getGamaPadStatus(){
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "GAME_GAME_PAD_STATUS", "");
    }

    public static void putGamaPadStatus(String gameStatus){
        ComSPUtils.putString(ComBaseUtils.getAppContext() , "GAME_GAME_PAD_STATUS" ,gameStatus);
    }


    public static String getGamaHandlerVersionCode(){
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "GAME_HANDLER_VERSION_CODE", "");
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so such input is ignored and the last
     * stored version code stays; e.g. calling with "" after "12" leaves "12" for
     * getGamaHandlerVersionCode.
     */
    public static void putGamaHandlerVersionCode(String version){
        if(TextUtils.isEmpty(version)){
            return;
        }
        ComSPUtils.putString(ComBaseUtils.getAppContext() , "GAME_HANDLER_VERSION_CODE" ,version);
    }


    public static String getGameLoadingUrl(){
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_LOADING_URL", "");
    }

    public static String getGameLoadingTitle(){
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_LOADING_TITLE", "");
    }
    public static String getGameLoadingButtonTitle(){
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_LOADING_BUTTON_TITLE", "");
    }

    /**
     * These three read keys that differ from the loading getters above, so update texts and
     * loading texts are stored and read separately even though the key names look alike.
     */
    public static String getGameUpdateUrl(){
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_GAME_LOADING_URL", "");
    }
    public static String getGameUpdatTitle(){
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_GAME_LOADING_TITLE", "");
    }
    public static String getGameUpdatButtonTitle(){
        return  ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_JZD_GAME_LOADING_BUTTON_TITLE", "");
    }

    /**
     * GAME_MODULE  首帧时间
     */
    public static void saveGameFristFrameTime(long time) {
        ComSPUtils.putLong(ComBaseUtils.getAppContext(), "GAME_FIRST_FRAME_TIME_KEY", time);
    }

    /**
     * Uses 0L as the fallback, so a result of 0 cannot be told apart from an explicitly saved time
     * of 0.
     */
    public static long getGameFristFrameTime() {
        return ComSPUtils.getLong(ComBaseUtils.getAppContext(), "GAME_FIRST_FRAME_TIME_KEY", 0L);
    }

    /**
     * GAME_MODULE  游戏模块退出状态
     */
    public static void putGameModuleExitStatus(boolean gameStatus){
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext() , "COM_GAME_MODULE_EXIT_STATUS" ,gameStatus);
    }

    /**
     * GAME_MODULE 获取手柄按钮锁定状态，默认0
     */
    public static int getGamePadButtonLockStatus(){
        return ComSPUtils.getInt(ComBaseUtils.getAppContext() , "COM_GAMEPAD_BUTTON_LOCK_STATUS" ,0);
    }

    /**
     * GAME_MODULE 当前手柄布局配置信息
     */
    public static void putGameControlConfigParams(String params){
        // Writes the string as given, with no empty check unlike putGamaHandlerVersionCode, so an
        // empty string replaces a previously stored layout.
        ComSPUtils.putString(ComBaseUtils.getAppContext() , "GAME_CONTROL_CONFIGURE_PARAMS" ,params);
    }
    public static String getGameControlConfigParams() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "GAME_CONTROL_CONFIGURE_PARAMS", "");
    }

    /**
     * GAME_MODULE 是否开启设置检测模块
     */
    public static void putGameMenuModifierParams(boolean params){
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext() , "GAME_MENU_SETTING_MODIFIER_PARAMS" ,params);
    }
    /**
     * Uses false as the fallback, so this reads false until true has been stored through
     * putGameMenuModifierParams.
     */
    public static boolean getGameMenuModifierParams() {
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "GAME_MENU_SETTING_MODIFIER_PARAMS", false);
    }


    /**
     * GAME_MODULE 手柄修复功能 穿透显示模式
     */
    public static void putGameMenuBugMasterParams(String params){
        ComSPUtils.putString(ComBaseUtils.getAppContext() , "GAME_MENU_MODIFIER_BUG_MASTER_PRODUCT" ,params);
    }

    public static String getGameMenuBugMasterParams() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "GAME_MENU_MODIFIER_BUG_MASTER_PRODUCT", "");
    }


    /**
     * GAME_MODULE 手柄修复功能 游戏内显示效果
     */
    public static void putGameMenuBugGameParams(String params){
        ComSPUtils.putString(ComBaseUtils.getAppContext() , "GAME_MENU_MODIFIER_BUG_GAME_PRODUCT" ,params);
    }

    public static String getGameMenuBugGameParams() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "GAME_MENU_MODIFIER_BUG_GAME_PRODUCT", "");
    }


    /**
     * GAME_MODULE 游戏设置内部点击配置 是否开启修复全自动，不需要弹窗提示用户这一步
     */
    public static void putGameMenuRemindParams(String params) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "GAME_MENU_MODIFIER_REMIND", params);
    }

    public static String getGameMenuRemindParams() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "GAME_MENU_MODIFIER_REMIND", "");
    }


    /**
     * GAME_MODULE 游戏是否进入游戏（取消弹出窗口使用）
     */
    public static void putGameStartStatus(boolean params){
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext() , "GAME_START_STATUS" ,params);
    }
    public static boolean getGameStartStatus() {
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "GAME_START_STATUS", false);
    }


    /**
     * GAME_MODULE 新手引导、游戏中弹窗提示取消、，用户主动关闭，保存之后每次进入时候，不开启直接dismiss
     */
    public static void putGameGuideStatus(String id , boolean params){
        // The key is the fixed prefix followed by id, so each id keeps its own flag; e.g. id "7"
        // uses key GAME_GAMEGUIDE_STATUS_ID7, and a null id is concatenated as the text "null".
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext() , "GAME_GAMEGUIDE_STATUS_ID" + id ,params);
    }
    public static boolean getGameGuideStatus(String id) {
        // Builds the key exactly as putGameGuideStatus does; an id that was never saved yields
        // false.
        return ComSPUtils.getBoolean(ComBaseUtils.getAppContext(), "GAME_GAMEGUIDE_STATUS_ID" + id, false);
    }
}
