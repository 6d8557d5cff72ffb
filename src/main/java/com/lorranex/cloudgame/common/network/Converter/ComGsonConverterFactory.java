/*
 * Plugs Gson into Retrofit. For each declared request or response type it asks one shared Gson
 * instance for a TypeAdapter, then pairs it with ComGsonResponseBodyConverter for responses or
 * GsonRequestBodyConverter for request bodies. The no-argument create uses a default Gson.
 */
package com.lorranex.cloudgame.common.network.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ComGsonConverterFactory extends Converter.Factory {

    /**
     * 用Gson对象序列化和基于流的反序列化
     */
    public static ComGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * 用Gson对象序列化和基于流的反序列化
     */
    public static ComGsonConverterFactory create(Gson gson) {
        // Fails at setup rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new ComGsonConverterFactory(gson);
    }

    private final Gson gson;

    private ComGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Resolving the adapter here, outside convert, lets every conversion done by the returned
        // converter reuse it; the annotations are not consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ComGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
