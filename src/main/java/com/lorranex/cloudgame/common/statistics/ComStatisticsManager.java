/*
 * Five static entry points for different ad placements, each forwarding its arguments unchanged to
 * ComApiStatisticsLoader.actAdrTrackLog. The int adr_id widens to long, so every method sends the
 * same kind of event to the same endpoint.
 */
package com.lorranex.cloudgame.common.statistics;

public class ComStatisticsManager {


    /***首页大框广告位埋点*/
    public static void actHomeAdBannerParams(long user_id,int adr_id,String step){
        ComApiStatisticsLoader.getInstance().actAdrTrackLog(user_id,adr_id,step);
    }

    /***会员中心广告位埋点*/
    public static void actVipParams(long user_id,int adr_id,String step){
        ComApiStatisticsLoader.getInstance().actAdrTrackLog(user_id,adr_id,step);

    }
    /***我的页广告位埋点*/
    public static void actMineParam(long user_id, int adr_id, String step){
        ComApiStatisticsLoader.getInstance().actAdrTrackLog(user_id,adr_id,step);
    }


    /***我的vip页广告位埋点*/
    public static void actMyVipParam(long user_id,int adr_id,String step)  {
        ComApiStatisticsLoader.getInstance().actAdrTrackLog(user_id,adr_id,step);
    }

    /***体验队列页广告位埋点*/
    public static void actGameQueueParam(long user_id,int adr_id,String step)  {
        ComApiStatisticsLoader.getInstance().actAdrTrackLog(user_id,adr_id,step);
    }

}
