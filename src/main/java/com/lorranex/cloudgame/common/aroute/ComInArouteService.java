/*
 * Contract the heartbeat module registers with ARouter as an IProvider so others can drive its
 * service by path; each method is generic varargs, accepting any number of same-typed arguments,
 * and ComArouteHBUtils passes none.
 */
package com.lorranex.cloudgame.common.aroute;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ComInArouteService extends IProvider {

    /**
     * 开始心跳服务
     */
    <T> void startHeartBeatService(T... tParam);

    /**
     * 绑定心跳服务
     */
    <T>void bindHeartBeatService(T... tParam);


    /**
     * 解绑心跳服务
     */
    <T> void unBindHeartBeatService(T... tParam);

    /**
     * 停止心跳服务
     */
    <T> void stopHeartBeatService(T... tParam);



    /**
     * 解绑主页心跳服务
     */
    <T> void unBindMainHeartBeatService(T... tParam);

    /**
     * 游戏列表页面、绑定游戏心跳服务
     */
    <T> void bindGameHeartBeatService(T... tParam);


    /**
     * 游戏列表页面、解绑游戏心跳服务
     */
    <T> void unBindGameHeartBeatService(T... tParam);
}
