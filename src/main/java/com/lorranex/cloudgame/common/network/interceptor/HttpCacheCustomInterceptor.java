/*
 * Applies network-first caching through OkHttp's own Cache for a fixed list of API paths. If the
 * call throws, or the body's JSON "code" is not 0, the request is repeated with FORCE_CACHE. Any
 * other request is sent with no-cache and no-store. The JSON check reads a buffered copy of the
 * body, so the body is left for the caller.
 */
package com.lorranex.cloudgame.common.network.interceptor;

import com.lorranex.cloudgame.common.network.cache.HttpRequestCacheUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class HttpCacheCustomInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Response backResponse = null;
        Request request = chain.request();
        Request newRequest;
        String url = request.url().toString();
        String cacheUrlKey = HttpRequestCacheUtils.keyMd5(url);
        // split("/api/")[1] throws ArrayIndexOutOfBoundsException for a URL without "/api/", so
        // every request through this interceptor must contain that segment.
        if (HttpRequestCacheUtils.checkRequestCache(url.split("/api/")[1])) {
            try {
                //先走网络获取数据
                backResponse = chain.proceed(request);
            } catch (Exception e) {

            }
            // backResponse is null only when proceed threw. That exception is swallowed so the
            // cache fallback can run.
            if (backResponse == null) {
                //走本地数据
                newRequest = request
                        .newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                backResponse = chain.proceed(newRequest);
            } else {
                boolean netCheckSuccess = backResponse.isSuccessful();
                //解析网络数据code
                int responseDataCode = getResponseDataCode(analyeResponse(backResponse.body()));
                if (netCheckSuccess && responseDataCode == 0) {
                    response = chain.proceed(request);
                    //返回网络数据
                    backResponse = response.newBuilder()
                            .build();
                } else {
                    // 返回缓存网络数据
                    newRequest = request
                            .newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    response = chain.proceed(newRequest);
                    backResponse = response
                            .newBuilder()
                            .build();
                }

            }
        } else {
            // no-store keeps the response out of the cache, and no-cache makes any stored copy go
            // unused without revalidation.
            CacheControl cc = new CacheControl.Builder().noStore().noCache().build();
            newRequest = request.newBuilder().cacheControl(cc).build();
            response = chain.proceed(newRequest);
            backResponse = response.newBuilder()
                    .build();
        }
        return backResponse;
    }

    private String analyeResponse(ResponseBody responseBody) {
        try {
            BufferedSource bufferedSource = responseBody.source();
            // Buffers the whole body and decodes a clone as UTF-8, so the response body can still
            // be read downstream. Any failure gives "".
            bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = bufferedSource.getBuffer();
            Buffer clone = buffer.clone();
            String json = clone.readString(Charset.forName("UTF-8"));
            return json;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Worked example: {"code":0,"data":[]} gives 0, while "" or {"msg":"x"} throws inside and
     * gives -1.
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
