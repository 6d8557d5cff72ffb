/*
 * Defines string keys that name the queue, product, order, payment, speed-up, game-time and
 * profile requests. Each value matches its constant's name, so a key reads the same in logs as in
 * code.
 */
package com.lorranex.cloudgame.gamequeue.net.request;

public class GameQueueApiRequestType {
     /**请求排队Service*/
     public static final String GQ_API_REQUEST_SERVICE_QUEUE = "GQ_API_REQUEST_SERVICE_QUEUE";
     /**请求排队Service（V2）*/
     public static final String GQ_API_REQUEST_SERVICE_QUEUE_V2 = "GQ_API_REQUEST_SERVICE_QUEUE_V2";
     /**检查排队Service*/
     public static final String GQ_API_CHECK_SERVICE_QUEUE_BY_GAME = "GQ_API_CHECK_SERVICE_QUEUE_BY_GAME";

     /**非排队游戏获取产品 */
     public static final String GQ_CLIENT_PRODUCTS_NOQUEUE = "GQ_CLIENT_PRODUCTS_NOQUEUE";
     /**排队游戏内购产品 */
     public static final String GQ_CLIENT_PRODUCT_ALL = "GQ_CLIENT_PRODUCT_ALL";
     /**产品下单 */
     public static final String GQ_CLIENT_PAY_SHOP_ORDER = "GQ_CLIENT_PAY_SHOP_ORDER";
     /**生成支付方式url */
     public static final String GQ_CLIENT_PAY_SHOP_ORDER_PAYMENT = "GQ_CLIENT_PAY_SHOP_ORDER_PAYMENT";
     /**加速排队*/
     public static final String GQ_CLIENT_SPEED_SERVICE_QUEUE = "GQ_CLIENT_SPEED_SERVICE_QUEUE";
     /**加速排队类型*/
     public static final String GQ_CLIENT_SPEED_UP_TYPE = "GQ_CLIENT_SPEED_UP_TYPE";

     /**检查排队*/
     public static final String GQ_API_CHECK_USER_SERVICE_QUEUE= "GQ_API_CHECK_USER_SERVICE_QUEUE";

     /**
      * The key is spelled CANCLEQUEUE in both the name and the value, and any code that compares
      * request types must use this exact spelling.
      */
     public static final String GQ_API_CANCLEQUEUE= "GQ_API_CANCLEQUEUE";

     public static final String GQ_API_REQUEST_USER_GAME_TIME = "GQ_API_REQUEST_USER_GAME_TIME";

     public static final String GQ_API_PROFILE_STATUS = "GQ_API_PROFILE_STATUS";

     /**
      * Like the other undocumented keys in this class, it is only a tag: this class attaches no
      * request logic or parameters to it.
      */
     public static final String GQ_API_GAMEDETAILS_SERVICE_QUEUE = "GQ_API_GAMEDETAILS_SERVICE_QUEUE";
     /**
      * 获取队列配置信息
      */
     public static final String GQ_API_REQUEST_SERVICE_QUEUE_CONFIG = "GQ_API_REQUEST_SERVICE_QUEUE_CONFIG";
     
}
