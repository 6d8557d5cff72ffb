/*
 * Adds common headers to each request. Keys registered through the Builder go into a map. At
 * request time, four known keys take a live value from ComSPHelper or ComDeviceUtils and ignore
 * their registered value, while any other key sends the value it was registered with. header()
 * replaces, so these override headers of the same name already on the request.
 */
package com.lorranex.cloudgame.common.network.interceptor;

import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComDeviceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCommonInterceptor implements Interceptor {
    private Map<String, String> mHeaderParamsMap = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request.Builder requestBuilder = oldRequest.newBuilder();
        requestBuilder.method(oldRequest.method(), oldRequest.body());
        // HashMap iteration order is unspecified, so headers are added in no fixed order.
        if (mHeaderParamsMap.size() > 0) {
            for (Map.Entry<String, String> params : mHeaderParamsMap.entrySet()) {
                switch (params.getKey()) {
                    case "Device-Id":
                        requestBuilder.header(params.getKey(), ComSPHelper.getComDeviceId());
                        break;
                    case "getui-client-id":
                        requestBuilder.header(params.getKey(), ComSPHelper.getTSGeTuiClientId());
                        break;
                    case "Authorization":
                        requestBuilder.header(params.getKey(), ComSPHelper.getSPComToken());
                        break;
                    case "Device-Info":
                        // Worked example: IMEI "123", model "X1" and OAID "ab" give
                        // "imei=123&model=X1&oaid=ab". A null part is written as the text "null".
                        String deviceInfo = "imei=" + ComSPHelper.getIMEI() + "&model=" +
                                ComDeviceUtils.getDeviceModel() + "&oaid=" + ComSPHelper.getOAID();
                        requestBuilder.header(params.getKey(), deviceInfo);
                        break;
                    default:
                        // Keys outside the four special names send the exact string stored by
                        // addHeaderParams.
                        requestBuilder.header(params.getKey(), params.getValue());
                        break;
                }
            }
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * 处理Header公共参数
     */
    public static class Builder {
        /**
         * build hands out this single instance each time. Later addHeaderParams calls still change
         * its map, and so change every interceptor already built.
         */
        HttpCommonInterceptor mHttpCommonInterceptor;

        public Builder() {
            mHttpCommonInterceptor = new HttpCommonInterceptor();
        }

        /**
         * Registering a key again replaces its earlier value.
         */
        public Builder addHeaderParams(String key, String value) {
            mHttpCommonInterceptor.mHeaderParamsMap.put(key, value);
            return this;
        }

        /**
         * The numeric overloads convert with String.valueOf, e.g. 1.5f becomes "1.5" and 3L
         * becomes "3".
         */
        public Builder addHeaderParams(String key, int value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public Builder addHeaderParams(String key, float value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public Builder addHeaderParams(String key, long value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public Builder addHeaderParams(String key, double value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonInterceptor build() {
            return mHttpCommonInterceptor;
        }
    }
}
