/*
 * Tracks the app's activities by their simple class name, using a lifecycle callback object that
 * is registered on the Application in initialize and removed in cleanup. Each callback writes the
 * latest ActivityState for that name into one map. It keeps the instance in a second map from
 * creation until destruction, and sets or clears the foreground reference on resume, pause and
 * destroy. The query methods only read these two maps and the foreground reference, so they give
 * empty or null results until initialize has run. Calling initialize a second time without cleanup
 * in between logs a warning and registers nothing.
 */
package com.jz.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

/**
 * Activity生命周期管理器
 * 提供Activity的创建、销毁、状态管理等功能
 * 通过单例模式确保全局唯一实例
 */
object ActivityManager {

    private const val TAG = "ActivityManager"

    // Activity栈管理
    private val activities = ConcurrentHashMap<String, Activity>()
    /**
     * Both maps use the same simple class name as key, so a second instance of the same activity
     * class replaces the first one's entry and state.
     */
    private val activityStates = ConcurrentHashMap<String, ActivityState>()

    // 当前前台Activity
    private var currentForegroundActivity: Activity? = null

    // 是否已初始化
    private var isInitialized = false

    // 已注册回调的Application
    private var registeredApplication: Application? = null

    /**
     * Activity状态枚举
     */
    enum class ActivityState {
        CREATED,    // 已创建
        STARTED,    // 已启动
        RESUMED,    // 前台运行
        PAUSED,     // 已暂停
        STOPPED,    // 已停止
        DESTROYED   // 已销毁
    }

    /**
     * 生命周期回调接口
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Every query method below looks activities up by this unqualified class name, so
            // callers must pass the same form, for example "MainActivity" and not the fully
            // qualified name.
            val activityName = activity.javaClass.simpleName
            activities[activityName] = activity
            activityStates[activityName] = ActivityState.CREATED

            ComLoggerUtils.d(TAG, "Activity创建: $activityName")
        }

        override fun onActivityStarted(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.STARTED

            ComLoggerUtils.d(TAG, "Activity启动: $activityName")
        }

        override fun onActivityResumed(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.RESUMED
            // The activity that resumed last becomes the foreground reference read by
            // getCurrentActivity and isAppInForeground.
            currentForegroundActivity = activity

            ComLoggerUtils.d(TAG, "Activity恢复（前台）: $activityName")
        }

        override fun onActivityPaused(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.PAUSED

            // 如果暂停的是当前前台Activity，清空引用
            if (currentForegroundActivity == activity) {
                currentForegroundActivity = null
            }

            ComLoggerUtils.d(TAG, "Activity暂停: $activityName")
        }

        override fun onActivityStopped(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.STOPPED

            ComLoggerUtils.d(TAG, "Activity停止: $activityName")
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            val activityName = activity.javaClass.simpleName
            ComLoggerUtils.d(TAG, "Activity保存状态: $activityName")
        }

        override fun onActivityDestroyed(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            // After both removals a destroyed activity drops out of every query result, and
            // getActivityState returns null for its name.
            activities.remove(activityName)
            activityStates.remove(activityName)

            // 如果销毁的是当前前台Activity，清空引用
            if (currentForegroundActivity == activity) {
                currentForegroundActivity = null
            }

            ComLoggerUtils.d(TAG, "Activity销毁: $activityName")
        }
    }

    /**
     * 初始化Activity管理器
     * @param application Application实例
     */
    fun initialize(application: Application) {
        // The flag stops the same callback object from being registered twice, which would make
        // each lifecycle event update the maps twice.
        if (isInitialized) {
            ComLoggerUtils.w(TAG, "ActivityManager已经初始化过了")
            return
        }

        ComLoggerUtils.d(TAG, "初始化ActivityManager")

        // 注册全局Activity生命周期监听
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // The application is kept so that cleanup can unregister the callbacks from it.
        registeredApplication = application

        isInitialized = true
        ComLoggerUtils.d(TAG, "ActivityManager初始化完成")
    }

    /**
     * 获取当前前台Activity
     * @return 当前前台Activity，如果没有则返回null
     */
    fun getCurrentActivity(): Activity? {
        // This is null between one activity's pause and the next one's resume, and before any
        // activity has resumed.
        return currentForegroundActivity
    }

    /**
     * 根据Activity名称获取Activity实例
     * @param activityName Activity类名
     * @return Activity实例，如果不存在则返回null
     */
    fun getActivity(activityName: String): Activity? {
        return activities[activityName]
    }

    /**
     * 获取所有Activity实例
     * @return 所有Activity的Map
     */
    fun getAllActivities(): Map<String, Activity> {
        // A copy is returned, so later lifecycle events do not change the map the caller holds.
        return activities.toMap()
    }

    /**
     * 获取Activity状态
     * @param activityName Activity类名
     * @return Activity状态，如果不存在则返回null
     */
    fun getActivityState(activityName: String): ActivityState? {
        return activityStates[activityName]
    }

    /**
     * 检查Activity是否存在
     * @param activityName Activity类名
     * @return 是否存在
     */
    fun isActivityExists(activityName: String): Boolean {
        return activities.containsKey(activityName)
    }

    /**
     * 检查Activity是否在前台运行
     * @param activityName Activity类名
     * @return 是否在前台运行
     */
    fun isActivityForeground(activityName: String): Boolean {
        // This gives false both for unknown names and for known activities in any state other than
        // RESUMED.
        return activityStates[activityName] == ActivityState.RESUMED
    }

    /**
     * 检查Activity是否是当前前台Activity
     * @param activity 要检查的Activity
     * @return 是否是当前前台Activity
     */
    fun isCurrentActivity(activity: Activity): Boolean {
        return currentForegroundActivity == activity
    }

    /**
     * 获取栈中Activity数量
     * @return Activity数量
     */
    fun getActivityCount(): Int {
        return activities.size
    }

    /**
     * 获取前台Activity数量
     * @return 前台Activity数量
     */
    fun getForegroundActivityCount(): Int {
        // This counts names, not instances; for example, the states {A: RESUMED, B: STOPPED} give
        // 1.
        return activityStates.values.count { it == ActivityState.RESUMED }
    }

    /**
     * 获取所有前台Activity列表
     * @return 前台Activity列表
     */
    fun getForegroundActivities(): List<Activity> {
        // A name whose instance is missing from activities is skipped by mapNotNull and does not
        // produce a null element.
        return activityStates
            .filter { it.value == ActivityState.RESUMED }
            .mapNotNull { activities[it.key] }
    }

    /**
     * 检查应用是否在前台
     * @return 应用是否在前台
     */
    fun isAppInForeground(): Boolean {
        // This turns false as soon as the foreground activity pauses, before any other activity
        // resumes.
        return currentForegroundActivity != null
    }

    /**
     * 根据Activity名称获取其状态的字符串描述
     * @param activityName Activity类名
     * @return 状态描述
     */
    fun getActivityStateDescription(activityName: String): String {
        return when (activityStates[activityName]) {
            ActivityState.CREATED -> "已创建"
            ActivityState.STARTED -> "已启动"
            ActivityState.RESUMED -> "前台运行"
            ActivityState.PAUSED -> "已暂停"
            ActivityState.STOPPED -> "已停止"
            ActivityState.DESTROYED -> "已销毁"
            // A name with no state entry, including one already destroyed, falls to this branch.
            null -> "不存在"
        }
    }

    /**
     * 获取所有Activity的状态信息
     * @return Activity名称和状态的Map
     */
    fun getAllActivityStates(): Map<String, String> {
        // Each key is looked up again through getActivityStateDescription; for example, {Main:
        // RESUMED} becomes {Main: "前台运行"}.
        return activityStates.mapValues { getActivityStateDescription(it.key) }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // The callbacks are unregistered from the application, so a later initialize registers
        // them once.
        registeredApplication?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        registeredApplication = null
        // Clearing the maps drops the references to all tracked activity instances.
        activities.clear()
        activityStates.clear()
        currentForegroundActivity = null
        // Resetting the flag lets initialize register the callbacks again after cleanup.
        isInitialized = false

        ComLoggerUtils.d(TAG, "ActivityManager资源清理完成")
    }
}
