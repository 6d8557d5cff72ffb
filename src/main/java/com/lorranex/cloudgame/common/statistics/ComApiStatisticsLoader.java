/*
 * Sends ad tracking events to the server as a POST through a Retrofit service interface.
 * actAdrTrackLog packs the user id, ad id and step into a map, turns the map into a request body,
 * and subscribes to the call built by StatisticsService. Both observer callbacks are empty, so the
 * call is fire-and-forget and the caller never sees the result or an error.
 */
package com.lorranex.cloudgame.common.statistics;

import com.lorranex.cloudgame.common.network.ObjectLoader;
import com.lorranex.cloudgame.common.network.RetrofitServiceManager;
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson;
import com.lorranex.cloudgame.common.network.observer.ComObserver;
import com.lorranex.cloudgame.common.uploadlog.ComApiStringResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ComApiStatisticsLoader extends ObjectLoader{


    /**
     * volatile together with the double check inside getInstance lets only one thread create the
     * shared instance while later reads skip the lock.
     */
    private static volatile ComApiStatisticsLoader mInstance;

    private volatile StatisticsService mStatisticsService;


    public static ComApiStatisticsLoader getInstance() {
        if (mInstance == null) {
            synchronized (ComApiStatisticsLoader.class) {
                if (mInstance == null) {
                    mInstance = new ComApiStatisticsLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * The constructor is public, so callers can bypass getInstance. Each new object creates its
     * own service, because the field is always null at this point.
     */
    public ComApiStatisticsLoader() {
        if (mStatisticsService == null) {
            mStatisticsService = RetrofitServiceManager.getInstance().createService(StatisticsService.class);
        }
    }

    /**广告埋点统计*/
    public void actAdrTrackLog(long user_id, long adr_id, String step) {
        // These three entries, user_id, adr_id and step, make up the whole request body passed to
        // getRequestByMap.
        Map<Object, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("adr_id",adr_id);
        map.put("step",step);
        RequestBody requestBody = RetrofitRequestByPostJson.getRequestByMap(map);
        // Subscribing starts the request; the result is not kept or returned anywhere.
        getObservable(mStatisticsService.adrTrackLog(requestBody))
                .subscribe(new ComObserver<ComApiStringResponse>() {
                    @Override
                    public void onRequestDataReady(int resultCode, String message, ComApiStringResponse data) {

                    }

                    @Override
                    public void onRequestDataError(int resultCode, int code, String message) {

                    }
                });
    }

    /**广告埋点统计接口*/
    interface StatisticsService {
        /**广告埋点记录*/
        @POST("/api/v1/client/advert/adr/track/log")
        Observable<Response<ComApiStringResponse>> adrTrackLog(@Body RequestBody body);


    }
}
