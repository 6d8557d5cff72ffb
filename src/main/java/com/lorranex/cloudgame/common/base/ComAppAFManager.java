/*
 * Keeps app-wide lists of open activities and of fragments behind one lazily created instance, so
 * any screen can look up, finish or close others. Both lists are static and are created on the
 * first add. Every method that reads activityStack, except getLastStackActivity, expects
 * addActivity to have run at least once. The last element of activityStack is treated as the top
 * screen, and the finish methods both remove an activity from the list and call finish on it.
 */
package com.lorranex.cloudgame.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity 管理器（单例模式）
 * */
public class ComAppAFManager {

    /**
     * Once created this is a CopyOnWriteArrayList, so the finish loops below can remove entries
     * while iterating over a snapshot.
     */
    private static List<Activity> activityStack;
    private static  List<ComBaseFragment> fragmentList;

    public static ComAppAFManager getInstance() {
        return ViewManagerHolder.sInstance;
    }

    /**
     * The JVM initializes sInstance only when getInstance first touches this holder, giving lazy,
     * thread-safe creation without locking.
     */
    private static class ViewManagerHolder {
        private static final ComAppAFManager sInstance  = new ComAppAFManager();
    }

    private ComAppAFManager() {

    }

    public void addFragment(int index,ComBaseFragment fragment) {
        if(fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        // List.add(index, ...) shifts later entries right and throws IndexOutOfBoundsException if
        // index exceeds the current size, so positions must be filled in order, e.g. 0 then 1.
        fragmentList.add(index,fragment);
    }

    public ComBaseFragment getFragment(int index) {
        if(fragmentList != null) {
            return fragmentList.get(index);
        }
        return null;
    }

    public List<ComBaseFragment> getAllFragment() {
        if(fragmentList != null) {
            // Returns the live list itself, so changes made by callers affect the manager.
            return fragmentList;
        }
        return null;
    }
    /**
     * 添加Activity对象
     *
     * @param activity Activity
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new CopyOnWriteArrayList<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前的Activity对象
     */
    public Activity currentActivity() {
        // Requires a non-empty stack; getLastStackActivity is the variant that returns null
        // instead.
        return activityStack.get(activityStack.size() - 1);
    }


    /**
     * 移除最后的Activity对象
     */
    public void finishActivity() {
        Activity activity = activityStack.get(activityStack.size() - 1);
        finishActivity(activity);
    }


    /**
     * 移除Activity对象
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            try {
                activityStack.remove(activity);
                activity.finish();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 移除Activity对象
     */
    public void finishActivity(Class<?> cls, boolean isSelf) {
        // With isSelf true, only the first activity of exactly that class is finished; with false,
        // every activity of any other class is finished and instances of cls stay open.
        // Class.equals does not match subclasses.
        for (Activity activity : activityStack) {
            if (isSelf) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    break;
                }
            } else {
                if (!activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }


    /**
     * 移除多个Activity对象
     */
    public void finishActivity(List<Class<?>> cls, boolean isSelf) {
        for (Activity activity : activityStack) {
            if (isSelf) {
                for (Class<?> aClass : cls) {
                    if (activity.getClass().equals(aClass)) {
                        finishActivity(activity);
                        break;
                    }
                }
            } else {
                // isHave stays true only when the activity's class matches none in cls, e.g. cls =
                // [A, B] keeps A and B open and finishes C.
                boolean isHave = true;
                for (Class<?> aClass : cls) {
                    if (activity.getClass().equals(aClass)) {
                        isHave = false;
                        break;
                    }
                }
                if (isHave) {
                    finishActivity(activity);
                }
            }
        }
    }


    /**
     * 移除所有Activity
     */
    public void finishAllActivity() {
        // Calls finish directly rather than finishActivity, then empties the list with one clear.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 获取某个Activity
     */
    public Activity getCurrentActivity(Class<?> cls) {
        Activity mActivity = null;
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                mActivity = activity;
                break;
            }
        }
        return mActivity;
    }

    /**
     * 获取栈顶的Activity
     */
    public Activity getLastStackActivity() {
        Activity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            activity = activityStack.get(activityStack.size() - 1);
        }
        return activity;
    }
}
