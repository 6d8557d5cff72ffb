/*
 * Converts between Java objects and JSON with Gson. Most helpers share one Gson built with HTML
 * escaping turned off, so characters such as < > & = are written as they are rather than as
 * unicode escapes. jsonToList and parseString2List build a default Gson on each call instead. Only
 * jsonToList catches parse errors and returns an empty list; in the other helpers Gson's
 * exceptions reach the caller.
 */
package com.jz.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComGsonUtils {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ComGsonUtils() {
    }

    /**
     * 将对象转为string
     *
     * @param object
     * @return
     */
    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            // A null object becomes the text null.
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 将JSON字符串转为对象
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Null or empty input gives null, and malformed JSON throws JsonSyntaxException.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list，集合
     *
     * @param gsonString json串
     * @param <T>        模板泛型
     * @return list
     */
    public static <T> List<T> GsonToList(String gsonString) {
        List<T> list = null;
        if (gson != null) {
            // T is erased here, so Gson fills the list with its default types whatever the caller
            // asks for: LinkedTreeMap for objects, Double for numbers and String for strings.
            list = gson.fromJson(gsonString, new TypeToken<List<T>>() {
            }.getType());
        }
        return list;
    }

    public static <T> List<T> jsonToList(String jsonString, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Null, blank and the literal text null all give an empty list without any parsing.
        if (jsonString != null && !jsonString.trim().isEmpty() && !("null".equals(jsonString))) {
            try {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(jsonString);

                // A root that is not an array, such as {"a":1}, also yields the empty list.
                if (jsonElement != null && jsonElement.isJsonArray()) {
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    if (jsonArray != null) {
                        for (JsonElement element : jsonArray) {
                            // JSON nulls are skipped, and an element that fails to convert is
                            // logged and skipped too, so [{"id":1},null,"x"] with a bean class
                            // gives one item.
                            if (element != null && (!element.isJsonNull())) {
                                try {
                                    T item = gson.fromJson(element, clazz);
                                    if (item != null) {
                                        list.add(item);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the text as a whole fails to parse, a fresh empty list is returned and no
                // exception is thrown.
                return new ArrayList<>();
            }
        }
        return list;
    }

    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // With T erased, each map's values come back as Gson's default types, for example
            // numbers as Double.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 转成map的
     *
     * @param gsonString
     * @param <T>
     * @return
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            // As in the list helpers, values come back as Gson's default types rather than T.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }



    /**
     * json to List
     *
     * @param json  要解析的json
     * @param clazz 类型
     * @param <T>   泛型
     * @return
     */
    public <T> List<T> parseString2List(String json, Class clazz) {

        // Builds List<clazz> at runtime, so the element class reaches Gson despite erasure and the
        // items come back as clazz instances.
        ParameterizedType type = new ParameterizedTypeImpl(clazz);

        Gson gson = new Gson();

        List<T> list = gson.fromJson(json, type);

        return list;
    }

    /**
     * Minimal ParameterizedType for a List of one given class.
     */
    private class ParameterizedTypeImpl implements ParameterizedType {

        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] { clazz };
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level type, so it has no owner type.
            return null;
        }

        @Override
        public Type getRawType() {
            //返回该类的类型
            return List.class;
        }

    }

}
