/*
 * Keeps process-wide references set at start-up: the application context, the Application object
 * and the start, main and game activities, along with small helpers for resources, debug checks,
 * fragments and null checks. init must be called before getAppContext, getString or isAppDebug.
 * The getters that throw say so, while getString and isAppDebug use the context directly. Each
 * activity is stored only by its setter and returned as set, so it can be null.
 */
package com.jz.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jz.common.sp.ComSpUtils;

public class ComBaseUtils {

    private static Activity mStartActivity;//mStartActivity

    private static Activity mMainActivity;//mMainActivity

    private static Activity mGameActivity;//mGameActivity

    private static Application mApplication;

    /**
     * Holds the application context rather than an activity, so this static reference does not
     * keep any screen alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mAppContext;

    private ComBaseUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        // Storing the application context instead of the given one keeps an activity passed here
        // from being held.
        mAppContext = context.getApplicationContext();
        // Preferences are set up in the same step, using the context as passed in.
        ComSpUtils.INSTANCE.init(context);
    }

    /**
     * 获取全局的上下文
     *
     * @return
     */
    public static Context getAppContext() {
        if (mAppContext == null) throw new NullPointerException("u should init first");
        return mAppContext;
    }

    /**
     * The application context, or null before init.
     */
    public static Context getAppContextSafe() {
        return mAppContext;
    }

    /**
     * Set apart from init, so getApplication throws until this has run.
     */
    public static void initApplication(Application application){
        mApplication=application;
    }
    public static Application getApplication(){
        if (mApplication == null) throw new NullPointerException("u should init first");
        return mApplication;
    }

    public static Activity getActivity(@NonNull View view) {
        Context context = view.getContext();
        // Walks down wrapper contexts through getBaseContext until it reaches an Activity; a view
        // whose chain ends without one, such as a view inflated from the application context,
        // makes the method throw.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        throw new IllegalStateException("View " + view + " is not attached to an Activity");
    }

    public static String  getString(int id) {
        // Uses mAppContext directly, so a call before init throws NullPointerException.
        Resources res = mAppContext.getResources();
        return res.getString(id);
    }

    public static boolean isAppDebug() {
        if (ComStringUtils.isSpace(mAppContext.getPackageName())) return false;
        try {
            ApplicationInfo ai = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), 0);
            // Reads FLAG_DEBUGGABLE from the installed package info, so the result follows the
            // built package's debuggable attribute.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the trace is printed and the method reports false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 添加Fragment到Activity
     * @param fragmentManager
     * @param fragment
     * @param frameId
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit schedules the add to run later on the main thread, and committing after the
        // activity has saved its state throws.
        transaction.commit();
    }


    /**
     * 检查对象是否为空
     *
     * @param reference
     * @param <T>
     * @return
     */
    public static <T> T checkNotNull(T reference) {
        // Returns the argument so the check fits inline, for example x = checkNotNull(y).
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }

    /**
     * 设置主页面对象
     *
     * @param mAct
     */
    public static void setMainActivity(Activity mAct) {
        mMainActivity = mAct;
    }

    /**
     * 获取主页面对象
     *
     * @return
     */
    public static Activity getMainActivity() {
        return mMainActivity;
    }

    /**
     * 设置房间page
     *
     * @param mAct
     */
    public static void setGameActivity(Activity mAct) {
        mGameActivity = mAct;
    }

    /**
     * 获取房间page
     *
     * @return
     */
    public static Activity getGameActivity() {
        return mGameActivity;
    }

    public static Activity getmStartActivity() {
        return mStartActivity;
    }

    public static void setmStartActivity(Activity mStartActivity) {
        ComBaseUtils.mStartActivity = mStartActivity;
    }
}
