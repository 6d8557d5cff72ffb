/*
 * Builds OkHttp request bodies with media type application/json;charset=UTF-8 from an object or a
 * map, serialised through ComGsonUtils.GsonString. Both return null instead of a body when there
 * is nothing to send.
 */
package com.lorranex.cloudgame.common.network.Utils;

import com.jz.common.utils.ComGsonUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p> 描    述：Retrofit请求 Json字符串 生成</p>
 */
public class RetrofitRequestByPostJson {

    public static RequestBody getRequestByEntry(Object object){

        RequestBody requestBody = null;
        if(object != null){
            String jsonStr = ComGsonUtils.GsonString(object);
            requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        }
        return requestBody;
    }
    public static RequestBody getRequestByMap(Map<?, ?> pMap){

        RequestBody requestBody = null;
        // An empty map gives null rather than "{}", so callers must allow for a missing body.
        if(pMap != null && !pMap.isEmpty()){
            String jsonStr = ComGsonUtils.GsonString(pMap);
            requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        }
        return requestBody;
    }
}
