/*
 * Holds the route path strings modules register and look up through ARouter, so caller and target
 * share one constant instead of retyping the path; the abstract class is only a namespace for
 * them.
 */
package com.lorranex.cloudgame.common.aroute;

public abstract class ComAroutePaths {

    /**
     * 心跳路由模块接口
     */
    public static final String PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL  = "/hb_aroute/unknow/heartbeat/service";
    /**
     * 多模(托管游戏)game路由地址
     */
    public static final String PATH_MULTI_AROUTE_GAME_MODULE_URL = "/game_aroute/module/game/activity";
    /**
     * 多模(托管游戏)--角智路由地址
     */
    public static final String PATH_MULTI_AROUTE_JIAOZHI_MODULE_URL  = "/mainjzhi_aroute/module/jiaozhi/activity";
    /**
     * 多模(托管游戏)--角子路由地址
     */
    public static final String PATH_MULTI_AROUTE_JIAOZI_MODULE_URL  = "/mainjz_aroute/module/jiaozi/activity";

    /**
     * 多模各模块间跳动路由标识
     */
   public static class MultiGameModuleSkip{

        /**
         * 主工程登录流程
         */
        public static final String PAHT_GAME_MAIN_LOGIN_FLAG  = "/multi/game/main/login";
        /**
         * 主工程内部任务流程
         */
        public static final String PAHT_GAME_MAIN_TASKS_FLAG  = "/multi/game/main/tasks";
        /**
         * 主工程内跳转VIP页面
         */
        public static final String PAHT_GAME_MAIN_VIP_FLAG  = "/multi/game/main/vip";

        /**
         * 通用排队模块跳转用户中心--购买次卡
         */
        public static final String PATH_LIB_GAME_QUEUE_MAIN_PRODUCT_BUY_FLAG  = "/multi/libgamequeue/main/product/buy";
        /**
         * 通用排队模块跳转用户中心--购买VIP
         */
        public static final String PATH_LIB_GAME_QUEUE_MAIN_VIP_BUY_FLAG   = "/multi/libgamequeue/main/vip/buy";

       /**
         * 主工程内部竖屏游戏流程
         */
        public static final String PAHT_MAIN_GAME_GAME_PORTRAIT     = "/multi/main/game/showGamePortrait";

       /**
         * 主工程内部横屏游戏流程
         */
        public static final String PAHT_MAIN_GAME_GAME_LANDSCAPE    = "/multi/main/game/showGameLandscape";


    }






}
