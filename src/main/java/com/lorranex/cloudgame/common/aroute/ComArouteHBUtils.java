/*
 * Drives a heartbeat service provided by another module through ARouter, resolving a
 * ComInArouteService at PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL on every call. Starting is a
 * two-step timed sequence: a one-shot RxJava timer starts the service after the given delay, and
 * when that timer completes a second timer binds it 1000 ms later, both callbacks running on the
 * Android main thread. The two timer subscriptions are kept in static fields so
 * stopArouteModuleHBService can cancel whichever step is still pending before it unbinds and stops
 * the service. The remaining methods forward single main-page or game-page bind calls with no
 * timing.
 */
package com.lorranex.cloudgame.common.aroute;

import static com.lorranex.cloudgame.common.aroute.ComAroutePaths.PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 多模块统一心跳路由管理
 */
public class ComArouteHBUtils {

    private static final String TAG_HEARTBEAT_ROUTE = "tag_hb_service";

    /**
     * Subscription of the pending start timer; replaced on each start call and disposed by stop.
     */
    private static Disposable sStartHBDisposable;

    /**
     * Subscription of the pending bind timer, set only from bindArouteModuleHBService.
     */
    private static Disposable sBindHBDisposable;

    /**
     * 开始心跳服务
     */
    public static void startArouteModuleHBService(int delay) {

        ComLoggerUtils.getInstance().EShort(TAG_HEARTBEAT_ROUTE, "--------------startArouteModuleHBService----------");

        // Observable.timer emits a single 0L after delay milliseconds and then completes, so
        // onNext runs once and onComplete follows it; for example delay 500 starts the service at
        // about 500 ms and binds it at about 1500 ms.
        Observable.timer(delay,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        sStartHBDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        ComInArouteService comInArouteService= ComArouteUtils.navigationService(PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL);
                        if (comInArouteService!=null){
                            comInArouteService.startHeartBeatService();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Binding is chained here rather than called directly, so it can never
                        // precede the start call made in onNext.
                        bindArouteModuleHBService(1000);
                    }
                });

    }



    /**
     * 停止心跳服务
     */
    public static void stopArouteModuleHBService() {

        ComLoggerUtils.getInstance().EShort(TAG_HEARTBEAT_ROUTE, "--------------stopArouteModuleHBService----------");

        // Disposing first stops a timer that has not fired yet, so a start or bind cannot run
        // after the service has been stopped; a disposed start timer never completes, so no bind
        // timer is created either.
        if (sStartHBDisposable != null) {
            sStartHBDisposable.dispose();
        }
        if (sBindHBDisposable != null) {
            sBindHBDisposable.dispose();
        }

        ComInArouteService comInArouteService= ComArouteUtils.navigationService(PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL);
        if (comInArouteService!=null){
            // The provider is asked to unbind before it stops, the reverse of the start-then-bind
            // order.
            comInArouteService.unBindHeartBeatService();
            comInArouteService.stopHeartBeatService();
        }
    }

    /**
     * 绑定心跳路由接口
     * @param delay 延迟毫秒数
     */
    private static void bindArouteModuleHBService(int delay){

        ComLoggerUtils.getInstance().EShort(TAG_HEARTBEAT_ROUTE, "--------------bindArouteModuleHBService----------");

        Observable.timer(delay,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        sBindHBDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        ComInArouteService comInArouteService= ComArouteUtils.navigationService(PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL);
                        if (comInArouteService!=null){
                            comInArouteService.bindHeartBeatService();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 主页面，解绑该部分心跳
     */
    public static void unBindMainArouteModuleHBService(){

        ComInArouteService comInArouteService= ComArouteUtils.navigationService(PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL);
        if (comInArouteService!=null){
            comInArouteService.unBindMainHeartBeatService();
        }
    }


    /**
     *游戏横屏、竖屏选择页面，绑定心跳
     */
    public static void bindGameArouteModuleHBService(){
        ComInArouteService comInArouteService= ComArouteUtils.navigationService(PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL);
        if (comInArouteService!=null){
            comInArouteService.bindGameHeartBeatService();
        }
    }

    /**
     * 游戏横屏、竖屏选择页面，解绑心跳
     */
    public static void unBindGameArouteModuleHBService(){
        ComInArouteService comInArouteService= ComArouteUtils.navigationService(PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL);
        if (comInArouteService!=null){
            comInArouteService.unBindGameHeartBeatService();
        }
    }





}
