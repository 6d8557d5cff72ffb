/*
 * Holds String constants used as storage key names for app, device, user, game-pad and game
 * settings. Every value equals its constant name except COM_GAME_REMIND, whose value ends with an
 * extra underscore.
 */
package com.lorranex.cloudgame.common.sp;

/**
 * The class is abstract and has only static final fields, so it cannot be instantiated directly.
 * Because these are compile-time constants, classes that use them inline the strings. Changing a
 * value therefore needs those classes to be recompiled, and data already saved under the old
 * string is no longer found under the new one.
 */
public abstract class ComSPKeyTypes {
    /**
     * 基础数据key值
     */
    public static final String COM_APP_CONFIG = "COM_APP_CONFIG";
    /**
     * 客户端版本号
     */
    public static final String COM_VERSION_CODE = "COM_VERSION_CODE";
    /**客户端版本名称*/
    public static final String COM_VERSION_NAME = "COM_VERSION_NAME";

    /**媒体的appid*/
    public static final String COM_CLIENT_APP_ID = "COM_CLIENT_APP_ID";
    /**版本id*/
    public static final String COM_CLIENT_VERSION_ID = "COM_CLIENT_VERSION_ID";
    /**
     * 设备id
     */
    public static final String COM_DEVICE_ID = "COM_DEVICE_ID";

    /**
     * 渠道id
     */
    public static final String COM_APP_CHANNEL = "COM_APP_CHANNEL";


    public static final String COM_APP_FIRST_INSTALL = "COM_APP_FIRST_INSTALL";
    /**
     * 评审状态key
     */
    public static final String COM_APP_REVIEW_STATUS_KEY = "COM_APP_REVIEW_STATUS_KEY";
    /**
     * 评审 服务器ip地址
     */
    public static final String COM_APP_REVIEW_GAME_IP_KEY = "COM_APP_REVIEW_GAME_IP_KEY";
    /**
     * 相似产品的渠道的key
     */
    public static final String COM_CHANNEL_SIGN_STATUS_KEY = "COM_CHANNEL_SIGN_STATUS_KEY";
    /**
     * 评审 服务器端口
     */
    public static final String COM_APP_REVIEW_GAME_PORT_KEY = "COM_APP_REVIEW_GAME_PORT_KEY";

    /**
     * 后台运行服务开启模式
     */
    public static final String COM_APP_FOREGROUND_SERVICE_STATUE = "COM_APP_FOREGROUND_SERVICE_STATUE";

    /**
     * so库是否加载成功
     */
    public static final String COM_APP_SO_STATUS = "COM_APP_SO_STATUS";

    public static final String COM_APP_NS_INPUT_CONFIG = "COM_APP_NS_INPUT_CONFIG";

    /**
     * 手游设备号 imei
     */
    public static final String COM_APP_DEVICE_IMEI = "COM_APP_DEVICE_IMEI";

    /**
     * 手游设备号 oaid
     */
    public static final  String COM_APP_DEVICE_OAID = "COM_APP_DEVICE_OAID";

    /**
     * androidid
     */
    public static final String COM_APP_DEVICE_ANDROID_ID = "COM_APP_DEVICE_ANDROID_ID";

    /**
     * token
     */
    public static final String COM_USER_TOKEN = "COM_USER_TOKEN";

    /**
     * 用户登录信息
     */
    public static final String COM_USER_INFO = "COM_USER_INFO";

    /**
     * 用户id
     */
    public static final String COM_USER_ID = "COM_USER_ID";
    /**
     * COM_USER_ACCOUNT_ID is a different string from COM_USER_ID, so the two values are stored and
     * read as separate entries.
     */
    public static final String COM_USER_ACCOUNT_ID = "COM_USER_ACCOUNT_ID";
    public static final String COM_USER_GAME_TIME = "COM_USER_GAME_TIME";
    public static final String COM_USER_PROTOCOL_KEY = "COM_USER_PROTOCOL_KEY";
    public static final String COM_USER_PROTOCOL_VERSION_KEY = "COM_USER_PROTOCOL_VERSION_KEY";
    public static final String IS_SHOW_LOGIN_SERVICE_PROTOCOL = "IS_SHOW_LOGIN_SERVICE_PROTOCOL";
    public static final String IS_AGREE_LOGIN_SERVICE_PROTOCOL = "IS_AGREE_LOGIN_SERVICE_PROTOCOL";
    public static final String URL_KEY_LOGIN_SERVICE_PROTOCOL = "URL_KEY_LOGIN_SERVICE_PROTOCOL";
    public static final String URL_KEY_LOGIN_PRIVACY_PLICY = "URL_KEY_LOGIN_PRIVACY_PLICY";

    /**
     * 离开无操作时间
     */
    public static final String COM_GAME_NO_OPERATE_TIME = "COM_GAME_NO_OPERATE_TIME";

    public static final String COM_GP_ADDR = "COM_GP_ADDR";
    public static final String COM_GP_PORT = "COM_GP_PORT";

    public static final String COM_AD_DOWNLOAD_TYPE_KEY ="COM_AD_DOWNLOAD_TYPE_KEY" ;

    /**服务器地址*/
    public final static String COM_BASE_URL = "COM_BASE_URL";

    public final static String COM_LOG_DEBUG = "COM_LOG_DEBUG";

    public final static String COM_SDK_SECRET_ID = "COM_SDK_SECRET_ID";


    public final static String COM_GAME_CORE_SWITCH = "COM_GAME_CORE_SWITCH";
    public static final String COM_AUTO_LOGIN ="COM_AUTO_LOGIN";

    /**
     * The three guide keys share the COM_GUIDE_GAME_ prefix but are distinct strings, each naming
     * its own entry.
     */
    public static final String COM_GUIDE_GAME_SETTING = "COM_GUIDE_GAME_SETTING";
    public static final String COM_GUIDE_GAME_SPEED = "COM_GUIDE_GAME_SPEED";
    public static final String COM_GUIDE_GAME_SPEED_CONFIG = "COM_GUIDE_GAME_SPEED_CONFIG";

    /** 获取屏幕FPS值*/
    public static final String COM_APP_SHOW_FPS = "COM_APP_SHOW_FPS";

    public static final String COM_GAME_PAD_INFO_BASIC = "COM_GAME_PAD_INFO_BASIC";/**游戏数据信息(游戏标题，QQ群，繁体，音量，震动,使用JSONObject保存)*/
    public static final String COM_GAME_PAD_INFO_CUSTOM = "COM_GAME_PAD_INFO_CUSTOM";/**自定义键盘信息（使用JSONArry保存）*/
    public static final String COM_GAME_PAD_INFO_DEFAULT = "COM_GAME_PAD_INFO_DEFAULT";//**默认键盘信息*/
    /**
     * The description matches that of COM_GAME_NO_OPERATE_TIME, but the key strings differ, so a
     * value written under one key is not visible under the other.
     */
    public static final String COM_GAME_PAD_OVER_TIME = "COM_GAME_PAD_OVER_TIME";//**离开无操作时间(秒)*/
    public static final String COM_GAME_PAD_DISPLAYMODE = "COM_GAME_PAD_DISPLAYMODE";//**按键显隐显隐模式*/
    public static final String COM_GAME_PAD_VOICE = "COM_GAME_PAD_VOICE";//**音量*/
    public static final String COM_GAME_PAD_DEFINITION = "COM_GAME_PAD_DEFINITION";//**全局画质*/
    public static final String COM_GAME_FEEDBACK_LABEL = "COM_GAME_FEEDBACK_LABEL";//**反馈标签*/
    public static final String COM_GAMEPAD_BUTTON_LOCK_STATUS = "COM_GAMEPAD_BUTTON_LOCK_STATUS";

    public static final String COM_GAME_KEYS_DES = "COM_GAME_KEYS_DES";
    public static final String COM_TABLEAU = "COM_TABLEAU";

    public static final String  COM_WEB_SOCKET_URL = "COM_WEB_SOCKET_URL";
    public static final String  COM_TUISONG_QUEUE_TAG = "COM_TUISONG_QUEUE_TAG";
    public static final String  COM_QUEUE_PRODUCT_TAG = "COM_QUEUE_PRODUCT_TAG";

    public static final String COM_JZD_SHOW_SELECT_GAME_ID = "COM_JZD_SHOW_SELECT_GAME_ID";

    public static final String  COM_JZD_DOWNURL = "COM_JZD_DOWNURL";
    /**
     * This key and COM_JZD_INSTALL_TYPE_HJ carry the same description but are different strings,
     * so they act as two independent flags.
     */
    public static final String  COM_JZD_INSTALL_TYPE_YS = "COM_JZD_INSTALL_TYPE_YS";//判断是否正在安装适配版数据
    public static final String  COM_JZD_INSTALL_TYPE_HJ = "COM_JZD_INSTALL_TYPE_HJ";//判断是否正在安装适配版数据
    public static final String  COM_JZD_OVERTIME = "COM_JZD_OVERTIME";

    /**
     * Unlike every other constant here, the value is not identical to the name: it has a trailing
     * underscore, so any lookup that spells the key from the constant name will miss it.
     */
    public static final String COM_GAME_REMIND = "COM_GAME_REMIND_";
    /**
     * These three COM_JZD_GAME_LOADING_ keys parallel COM_GAME_LOADING_URL, COM_GAME_LOADING_TITLE
     * and COM_GAME_LOADING_BUTTON_TITLE further down. The strings differ, so the two sets are kept
     * apart.
     */
    public static final String COM_JZD_GAME_LOADING_URL = "COM_JZD_GAME_LOADING_URL";//自动快开的loading图下载地址
    public static final String COM_JZD_GAME_LOADING_TITLE = "COM_JZD_GAME_LOADING_TITLE";//自动快开的加载文字
    public static final String COM_JZD_GAME_LOADING_BUTTON_TITLE = "COM_JZD_GAME_LOADING_BUTTON_TITLE";//自动快开的按钮文字

    public static final String COM_GAME_ID = "COM_GAME_ID";/**当前游戏ID*/
    public static final String COM_GAME_INFO = "COM_GAME_INFO";/**当前游戏信息*/
    public static final String COM_GAME_XZD_URL_DOWNLOAD = "COM_GAME_XZD_URL_DOWNLOAD";/*游戏下载地址*/
    public static final String COM_GAME_XZD_IS_HOME = "COM_GAME_XZD_IS_HOME";/*标记为下载游戏*/
    public static final String COM_GAME_LOADING_URL = "COM_GAME_LOADING_URL";//加载图下载地址
    public static final String COM_GAME_LOADING_TITLE = "COM_GAME_LOADING_TITLE";//加载文字
    public static final String COM_GAME_LOADING_BUTTON_TITLE = "COM_GAME_LOADING_BUTTON_TITLE";//自动快开的按钮文字

    /** 设置*/
    public static final String COM_GAME_QQ_GROUP = "COM_GAME_QQ_GROUP";
    /**
     * COM_GAME_QQ_GROUP and this key are separate strings, so they name two separate stored
     * entries.
     */
    public static final String COM_GAME_QQ_GROUP_KEY = "COM_GAME_QQ_GROUP_KEY";/*标记QQ群id*/
    public static final String COM_GAME_SHACK = "COM_GAME_SHACK";/*是否开启震动*/


    public static final String COM_GAME_SENSORY_SHOW_STATUS = "COM_GAME_SENSORY_SHOW_STATUS";//是否此游戏设置为显示
    public static final String COM_GAME_SENSORY_STATUS = "COM_GAME_SENSORY_STATUS";//此游戏是否为体感游戏

    //欢迎页MainActivity显示广告的key
    public final static String COM_MAIN_AD_FREE_KEY = "COM_MAIN_AD_FREE_KEY";

    //用户vip，通过接口取得
    public static final String COM_JZ_USER_VIP_TYPE = "COM_JZ_USER_VIP_TYPE";

    public static final String COM_SHOP_CARD_CLIENT_TYPE = "COM_SHOP_CARD_CLIENT_TYPE";

    //个推clientId
    public static final String COM_TS_GETUI_CLIENT_ID = "COM_TS_GETUI_CLIENT_ID";

    //云游列表背景图标志 0正常白色背景 1游戏推荐（檀宝为已选线路）红色背景
    public static final String COM_TUIJIAN_TAG = "COM_TUIJIAN_TAG";

    //捷智享赚为跳转活动页动判断游戏信息的标志
    public static final String COM_HEJI_TO_DANBAO_GAME_ID_TAG = "COM_HEJI_TO_DANBAO_GAME_ID_TAG";

    //闲庄队列退出游戏状态，
    // 0未启动游戏过
    // 1上次游戏正常退出
    // 2上次游戏时可能因为网络故障或其他原因程序意外退出
    public static final String COM_GAME_MODULE_EXIT_STATUS = "COM_GAME_MODULE_EXIT_STATUS";
}
