/*
 * Turns a Retrofit response body into T with Gson, first rewrapping plain-text error replies as
 * JSON. The body is read fully into a String. If it starts with a code such as "-3#", the whole
 * text becomes the "ret" field of an object with status 0, so the adapter parses it into the same
 * response type as ordinary JSON.
 */
package com.lorranex.cloudgame.common.network.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ComGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * Accepted prefixes, each including the "#"; any other prefix leaves the text untouched.
     */
    String specialArr[] = {"0#","-1#","-2#","-3#","-4#","-5#","-6#","-7#","-8#","-9#","-10#","-11#","-12#"};

    ComGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String strText = value.string();

        if(strText.contains("#")){
            // Takes everything up to and including the first "#". For "-1#bad token" strCode is
            // "-1#" and the text becomes {"status":0,"ret":"-1#bad token"}. For "abc#x" strCode is
            // "abc#" and nothing changes.
            String strCode = strText.substring(0, strText.indexOf("#")+1);
            if(Arrays.asList(specialArr).contains(strCode)){
                //返回的错误信息格式为 -1#xxx ，包装成json解析
                StringBuffer sb = new StringBuffer();
                sb.append("{\"status\":0,\"ret\":\"").append(strText).append("\"}");
                strText = sb.toString();
            }
        }

        MediaType contentType = value.contentType();
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        // The body was already decoded by value.string(), so it is turned back into bytes here
        // only to feed Gson's reader.
        InputStream inputStream = new ByteArrayInputStream(strText.getBytes());
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            return result;
        } finally {
            // Closed in finally so the body is released even when parsing throws.
            value.close();
        }
    }

}
