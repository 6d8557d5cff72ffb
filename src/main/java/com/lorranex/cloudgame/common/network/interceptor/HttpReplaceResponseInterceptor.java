/*
 * Rewrites every response body as text, replacing matches of one string resource with another,
 * then passes on a response carrying the new body.
 */
package com.lorranex.cloudgame.common.network.interceptor;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpReplaceResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request = chain.request();
        try {
            response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            // bytes() reads the whole body and closes it, so a fresh body has to be built. new
            // String decodes with the platform default charset.
            byte[] result = responseBody.bytes();
            String bodyStr = new String(result);
            //替换字符串操作
            bodyStr = bodyStr.replaceAll(ComBaseUtils.getString(R.string.common_replace_points), ComBaseUtils.getString(R.string.common_replace_beans));
            responseBody = ResponseBody.create(responseBody.contentType(), bodyStr);
            response = response.newBuilder()
                    .body(responseBody)
                    .build();
        } catch (Exception e) {
            // On any failure the error is passed to the caller; the request is not sent again.
            if (e instanceof IOException) {
                // IOExceptions are rethrown as they are; anything else is wrapped in one, so
                // callers see a single exception type.
                throw (IOException) e;
            }
            throw new IOException(e);
        }
        return response;
    }
}
