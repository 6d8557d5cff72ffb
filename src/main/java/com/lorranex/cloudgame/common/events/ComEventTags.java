/*
 * Collects the string constants used as event tags across the app: token expiry and login screen
 * closing, friend and websocket messages, payment results, game exit and game-over choices, app
 * update cancelling, download completion, maintenance notices, ads and the hardware home key. Each
 * value is identical to its field name, so every tag is distinct, and code that matches on the
 * literal string keeps working only if the value is left unchanged when a field is renamed.
 */
package com.lorranex.cloudgame.common.events;

/**
 * Holds only public static final String fields, so the values are compile-time constants copied
 * into every class compiled against them; changing a value needs all of those classes rebuilt.
 * Names such as WEBSOCKET_USER_EXITE_TAG and UPDATE_APP_CANCLE are also their exact string values,
 * so senders and receivers should share the constant rather than retype the literal.
 */
public class ComEventTags {

    /**
     * 返回指定apk的具体版本
     */
    public static final String PACKAGE_ADDED_APK_TAG = "PACKAGE_ADDED_APK_TAG";

    /**
     * Token过期强制重新登录
     */
    public static final String HTTP_TOKEN_TIMEOUT_TAG  = "HTTP_TOKEN_TIMEOUT_TAG";

    /**
     * 好友信息
     */
    public static final String FRIEND_RELATION_TAG  = "FRIEND_RELATION_TAG";

    /**
     * Websocket连接（成功、失败）
     */
    public static final String WEBSOCKET_CONNECT_USER_TAG  = "WEBSOCKET_CONNECT_USER_TAG";

    /**
     * Websocket注册失败(有开关判断)
     */
    public static final String WEBSOCKET_USER_REGISTER_FAILS_TAG  = "WEBSOCKET_USER_REGISTER_FAILS_TAG";

    /**
     * Websocket退出通知
     */
    public static final String WEBSOCKET_USER_EXITE_TAG  = "WEBSOCKET_USER_EXITE_TAG";

    /**
     * Websocket支付通知(点击跳转，忽略)
     */
    public static final String WEBSOCKET_PAY_RESULT_TAG = "WEBSOCKET_PAY_RESULT_TAG";

    /**
     * Websocket支付请求
     */
    public static final String WEBSOCKET_PAY_REQUEST_TAG = "WEBSOCKET_PAY_REQUEST_TAG";

    /**
     * Websocket主线程消息通知
     */
    public static final String WEBSOCKET_MAIN_LINE_TAG  = "WEBSOCKET_MAIN_LINE_TAG";

    /**
     * Websocket系统消息，用户模块
     */
    public static final String SYS_MSG_USER_TAG  = "SYS_MSG_USER_TAG";

    /**
     * Websocket系统消息，通用模块
     */
    public static final String SYS_MSG_TAG  = "SYS_MSG_TAG";

    /**
     * Websocket消息有更新
     */
    public static final String FRIEND_MESSAGE_TAG = "FRIEND_MESSAGE_TAG";

    /**
     * 请启重启主线程数据
     */
    public static final String ANEW_MAIN_LINE_TAG = "ANEW_MAIN_LINE_TAG";


    /**
     * 请启清理主线程数据
     */
    public static final String CLEAR_MAIN_LINE_TAG = "CLEAR_MAIN_LINE_TAG";

    /**
     * 关闭登录界面
     */
    public static final String ACTIVITY_LOGIN_CLOSED_TAG = "ACTIVITY_LOGIN_CLOSED_TAG";

    /**
     * 关闭页面通用
     */
    public static final String ACTIVITY_FINISH_TAG = "ACTIVITY_FINISH_TAG";

    /**
     * 支付结果，点击跳转回调
     */
    public static final String PAY_PRODUCT_FINISH_RESULT_TAG = "PAY_PRODUCT_FINISH_RESULT_TAG";

    /**
     * 游戏结束，返回结果到首页
     */
    public static final String GAME_OVER_TIME_END_TAG = "GAME_OVER_TIME_END_TAG";

    /**
     * 取消更新
     */
    public static final String UPDATE_APP_CANCLE = "UPDATE_APP_CANCLE";

    /***
     * 文件下载通知
     */
    public static final String FILE_DOWNLOAD_FINISH_TAG = "FILE_DOWNLOAD_FINISH_TAG";

    /**
     * 升级维护消息
     */
    public static final String MAINTENANCE_MSG = "MAINTENANCE_MSG";

    /**
     * 游戏退出：弹出对话框，用户点击选择 退出
     */
    public static final String GAME_EXIT_DIALOG_USER_TAG = "GAME_EXIT_DIALOG_USER_TAG";

    /**
     * 游戏结束时，用户点击选择结果
     */
    public static final String GAME_OVER_DIALOG_USER_TAG = "GAME_OVER_DIALOG_USER_TAG";


    /**
     * 支付VIP返回
     */
    public static final String PAY_VIP_FINISH_RESULT_TAG = "PAY_VIP_FINISH_RESULT_TAG";


    /**
     * 支付加速卡返回
     */
    public static final String PAY_PRODUCT_SPEED_CARD_FINISH_RESULT_TAG = "PAY_PRODUCT_SPEED_CARD_FINISH_RESULT_TAG";

    /**
     * 轮训广告被关闭后，传递事件
     */
    public static final String HEARTBEAT_AD_CLOSED_TAG = "HEARTBEAT_AD_CLOSED_TAG";

    /**
     * 轮训广告被时，传递事件
     */
    public static final String HEARTBEAT_AD_POPUP_TAG = "HEARTBEAT_AD_POPUP_TAG";

    /**
     * 开启主界面广告，传递事件
     */
    public static final String SHOW_AD_TAG = "SHOW_AD_TAG";

    /**
     * 硬件home点击
     */
    public static final String HARDWARE_HOME_TAG = "HARDWARE_HOME_TAG";
}
