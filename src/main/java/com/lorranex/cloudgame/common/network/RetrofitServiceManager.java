/*
 * Builds the single Retrofit instance that the app's service interfaces are created from. The
 * constructor reads the base URL, version code, device ID, app ID, token and channel from
 * ComSPHelper once, when getInstance first builds the singleton. It puts them into fixed request
 * headers, sets timeouts and a 20 MB disk cache, and adds logging when the stored debug flag is
 * on. It then adds the cache and response-replacing interceptors and wires RxJava2 call adapters
 * with the custom Gson converter.
 */
package com.lorranex.cloudgame.common.network;

import com.lorranex.cloudgame.common.network.Converter.ComGsonConverterFactory;
import com.lorranex.cloudgame.common.network.cache.HttpRequestCacheUtils;
import com.lorranex.cloudgame.common.network.interceptor.HttpCacheCustomInterceptor;
import com.lorranex.cloudgame.common.network.interceptor.HttpCommonInterceptor;
import com.lorranex.cloudgame.common.network.interceptor.HttpLogInterceptor;
import com.lorranex.cloudgame.common.network.interceptor.HttpReplaceResponseInterceptor;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 请求服务类，接口及拦截器需要在这里设置
 */
public class RetrofitServiceManager {

    /**
     * Static fields overwritten by the constructor; they hold the values read at that one
     * construction.
     */
    private static String versionCode = "";
    private static String strAppID = "";
    private static String strChannel = "";
    private static String strDevice = "";
    private static String strToken = "";
    private static String strBaseUrl = "";

    private Retrofit mRetrofit;
    /**
     * Connect timeout in seconds; write and read both use DEFAULT_READ_TIME_OUT, 20 seconds.
     */
    private static final int DEFAULT_TIME_OUT = 15;

    private static final int DEFAULT_READ_TIME_OUT = 20;

    private static volatile RetrofitServiceManager retrofitServiceManager;

    private RetrofitServiceManager() {

        // Retrofit.Builder.baseUrl rejects anything that is not an http or https URL whose path
        // ends in "/", throwing IllegalArgumentException, and no instance is then stored.
        strBaseUrl = ComSPHelper.getSPComBaseUrl();
        versionCode = ComSPHelper.getVersionCode();
        strDevice = ComSPHelper.getComDeviceId();
        strAppID = ComSPHelper.getSpComClientAppId();
        strToken = ComSPHelper.getSPComToken();
        strChannel = ComSPHelper.getChannel();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 设置超时
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        // 设置缓存配置 缓存最大20M
        builder.cache(new Cache(HttpRequestCacheUtils.getCacheFilePath(ComBaseUtils.getAppContext(), "httpCache"), 20 * 1024 * 1024));

        // 设置公共请求头
        HttpCommonInterceptor httpCommonInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams("Authorization", strToken)
                .addHeaderParams("App-Id", strAppID)
                .addHeaderParams("App-Channel", strChannel)
                .addHeaderParams("Device-Id", strDevice)
                .addHeaderParams("Device-TYPE", "android")
                .addHeaderParams("Version-Code", versionCode)
                .addHeaderParams("Content-Type", "application/json;charset=utf-8")
                .build();
        // OkHttp runs application interceptors in the order added. Logging, when present,
        // therefore sees requests with these headers already set, and sees responses after the two
        // interceptors added after it have handled them.
        builder.addInterceptor(httpCommonInterceptor);

        // 打印log，debug版显示日志
        if (com.lorranex.cloudgame.common.sp.ComSPHelper.getSPComLogDebug())
        {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
            // BODY level logs request and response lines, headers and full bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        // 使用缓存拦截器
        builder.addInterceptor(new HttpCacheCustomInterceptor());

        // Added last, so it is innermost: it handles the network response before the cache and
        // logging interceptors do.
        builder.addInterceptor(new HttpReplaceResponseInterceptor());

        // 创建Retrofit
        mRetrofit = new Retrofit
                .Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ComGsonConverterFactory.create())
                .baseUrl(strBaseUrl)
                .build();
    }

    public static RetrofitServiceManager getInstance() {

        if (retrofitServiceManager == null) {
            synchronized (RetrofitServiceManager.class) {
                if (retrofitServiceManager == null) {
                    // Double-checked locking on the volatile field, so other threads never see a
                    // partly built manager.
                    retrofitServiceManager = new RetrofitServiceManager();
                }
            }
        }
        return retrofitServiceManager;
    }

    ///根据传入的Class创建对应的服务接口实例
    public <T> T createService(Class<T> pClass) {

        // Retrofit throws IllegalArgumentException unless pClass is an interface; each call
        // returns a new proxy sharing this client.
        return mRetrofit.create(pClass);
    }
}
