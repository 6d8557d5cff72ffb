/*
 * Wraps ARouter so modules can open routes and obtain cross-module providers by path string. The
 * navigation methods build a Postcard from the path, copy String parameters, an optional
 * serializable model and Intent flags onto it, then navigate; the two lookup methods navigate with
 * the application context from ComBaseUtils and cast the result to the expected provider
 * interface. Every method returns or does nothing when the path is empty.
 */
package com.lorranex.cloudgame.common.aroute;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.utils.ComBaseUtils;

import java.util.Map;

public class ComArouteUtils {

    /**
     * 无参数路由跳转
     * @param path 路由地址
     * @param flags 界面跳转模式
     */
    public static void navigationNoParams(String path,int... flags){

        if (TextUtils.isEmpty(path)) return;

        Postcard postcard=    ARouter.getInstance().build(path);
        // Flags are OR-ed onto the Intent one by one, so passing none keeps ARouter's default
        // launch mode.
        if(flags != null && flags.length > 0) {
            for (int flag : flags) {
                postcard.addFlags(flag);
            }
        }

        postcard.navigation();

    }

    /**
     *  带参数的路由跳转
     * @param path 路由地址
     * @param params  跳转参数列表
     * @param flags 界面跳转模式
     */
    public static void navigationWithParams(String path, Map<String,String> params, int... flags ){

        // An empty map also aborts, so a call with a valid path but no parameters navigates
        // nowhere; use navigationNoParams for that case.
        if (TextUtils.isEmpty(path)||params==null||params.isEmpty()) return;

        Postcard postcard=    ARouter.getInstance().build(path);

        for (Map.Entry<String, String> entry : params.entrySet()) {

            postcard.withString(entry.getKey(),entry.getValue());
        }

        if(flags != null && flags.length > 0) {
            for (int flag : flags) {
                postcard.addFlags(flag);
            }
        }

        postcard.navigation();
    }

    /**
     *  带参数的路由跳转(包含自定义序列化参数)
     * @param path 路由地址
     * @param params  跳转参数列表
     * @param baseModleKey  ComArouteBaseModle 标识键值
     * @param baseModle    ComArouteBaseModle
     * @param flags 界面跳转模式
     */
    public static void navigationWithParams(String path, Map<String,String> params,String baseModleKey,ComArouteBaseModle baseModle, int... flags ){

        // All five inputs must be present; a null model or empty key cancels the whole navigation,
        // not just the extra.
        if (TextUtils.isEmpty(path)||params==null||params.isEmpty()||TextUtils.isEmpty(baseModleKey)||baseModle==null) return;

        Postcard postcard=    ARouter.getInstance().build(path);

        for (Map.Entry<String, String> entry : params.entrySet()) {

            postcard.withString(entry.getKey(),entry.getValue());
        }

        postcard.withSerializable(baseModleKey, baseModle);

        if(flags != null && flags.length > 0) {
            for (int flag : flags) {
                postcard.addFlags(flag);
            }
        }

        postcard.navigation();
    }

    /**
     * uri带参数路由跳转
     * @param path 路由地址
     * @param params 跳转参数列表
     */
    public static void navigationWithUriParams(String path, Map<String,String> params){

        if (TextUtils.isEmpty(path)) return;

        // Prefixing the arouter scheme turns the path into a hierarchical Uri whose path ARouter
        // uses as the route; unlike the other overloads an empty map still navigates.
        Uri uri = Uri.parse("arouter:" + path);

        Postcard postcard=    ARouter.getInstance().build(uri);

        for (Map.Entry<String, String> entry : params.entrySet()) {

            postcard.withString(entry.getKey(),entry.getValue());
        }

        postcard.navigation();
    }

    /**
     * 获取路由接口
     * @param path 路由地址
     * @return 路由接口，地址为空时返回null
     */
    public static ComInArouteService navigationService(String path){

        if (TextUtils.isEmpty(path)) return null;

        // The cast requires the class registered under path to implement ComInArouteService;
        // callers null-check the result because an unresolved route yields null.
        ComInArouteService comInArouteService= (ComInArouteService) ARouter.getInstance().build(path).navigation(ComBaseUtils.getAppContext());
        return comInArouteService;
    }


    public static ComInArouterActivity navigationActivity(String path){

        if (TextUtils.isEmpty(path)) return null;

        ComInArouterActivity comInArouterActivity= (ComInArouterActivity) ARouter.getInstance().build(path).navigation(ComBaseUtils.getAppContext());
        return comInArouterActivity;
    }






}
