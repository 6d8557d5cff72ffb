/*
 * Gives a fixed list of API paths network-first caching through ComCustomerHttpCache. A response
 * that is an HTTP success with JSON "code" 0 is stored and returned. If the call throws or fails
 * either check, the cached body is served instead, and when nothing is cached the request is sent
 * once more. Other requests pass straight through. The cache is created on the first call in the
 * "httpCache" directory. Because intercept is synchronized, calls through one instance run one at
 * a time, each including its network wait.
 */
package com.lorranex.cloudgame.common.network.interceptor;

import com.lorranex.cloudgame.common.network.cache.HttpRequestCacheUtils;
import com.lorranex.cloudgame.common.network.cache.customer.ComCustomerHttpCache;
import com.jz.common.utils.ComBaseUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class HttpResponCacheInterceptor implements Interceptor {
    /**
     * Created lazily inside the synchronized intercept, so only one instance is ever built per
     * interceptor.
     */
    private ComCustomerHttpCache mComCustomerHttpCache = null;

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Response response = null;
        String[] cache;
        ResponseBody responseBody;
        if (mComCustomerHttpCache == null) {
            File httpCacheFile = HttpRequestCacheUtils.getCacheFilePath(ComBaseUtils.getAppContext(), "httpCache");
            mComCustomerHttpCache = new ComCustomerHttpCache(httpCacheFile, HttpRequestCacheUtils.DEFAULT_DISK_CACHE_SIZE);
        }
        Request request = chain.request();
        // Same precondition as elsewhere: a URL without "/api/" makes index 1 throw.
        if (HttpRequestCacheUtils.checkRequestCache(request.url().toString().split("/api/")[1])) {
            Response backResponse = null;
            try {
                //先走网络获取数据
                backResponse = chain.proceed(request);
            } catch (Exception e) {

            }
            if (backResponse == null) {
                //走本地数据
                cache = mComCustomerHttpCache.customerCache.get(request);
                if (cache == null || cache.length == 0) {
                    // Nothing is cached, so the request goes to the network again, and any
                    // exception from this second try reaches the caller.
                    response = chain.proceed(request)
                            .newBuilder()
                            .build();
                } else {
                    String responseContent = cache[0];
                    // MediaType.parse of the stored empty string gives null, and the body is then
                    // encoded as UTF-8.
                    responseBody = ResponseBody.create(MediaType.parse(cache[1]), responseContent);
                    //网络请求失败，无原响应可用，构建新的响应
                    response = new Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(responseBody)
                            .build();
                }
            } else {
                boolean netCheckSuccess = backResponse.isSuccessful();
                //解析网络数据code
                int responseDataCode = getResponseDataCode(analyeResponse(backResponse.body()));
                if (netCheckSuccess && responseDataCode == 0) {
                    //保存网络数据
                    mComCustomerHttpCache.customerCache.put(backResponse);
                    //返回网络数据
                    response = backResponse.newBuilder()
                            .build();
                } else {
                    //返回缓存数据
                    cache = mComCustomerHttpCache.customerCache.get(request);
                    if (cache == null || cache.length == 0) {
                        response = chain.proceed(request)
                                .newBuilder()
                                .build();
                    } else {
                        String responseContent = cache[0];
                        responseBody = ResponseBody.create(MediaType.parse(cache[1]), responseContent);
                        // Keeps the headers of the failed network response, reports 200 OK and
                        // swaps in the cached body.
                        response = backResponse.newBuilder()
                                .code(200)
                                .message("OK")
                                .body(responseBody)
                                .build();
                    }
                }
            }
        } else {
            // Paths outside the list skip the cache entirely.
            response = chain.proceed(request).newBuilder()
                    .build();
        }

        return response;
    }

    private String analyeResponse(ResponseBody responseBody) {
        try {
            BufferedSource bufferedSource = responseBody.source();
            // Decodes a clone of the fully buffered body as UTF-8, leaving the original unread.
            // Any failure gives "".
            bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = bufferedSource.getBuffer();
            Buffer clone = buffer.clone();
            return clone.readString(Charset.forName("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A missing or non-integer "code", or a body that is not JSON, gives -1, which counts as
     * failure.
     */
    private int getResponseDataCode(String responseBodyJson) {
        int code = -1;
        try {
            JSONObject jsonObject = new JSONObject(responseBodyJson);
            code = jsonObject.getInt("code");
        } catch (Exception e) {
        }

        return code;
    }
}
