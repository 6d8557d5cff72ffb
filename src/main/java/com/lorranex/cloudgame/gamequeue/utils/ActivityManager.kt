/*
 * Tracks the app's activities through one Application.ActivityLifecycleCallbacks object. Each
 * callback updates two concurrent maps keyed by the activity's simple class name, plus a single
 * foreground reference. Nothing is recorded until initialize registers the callbacks, and cleanup
 * unregisters them and resets everything so initialize can run again. The query methods only read
 * these maps and the foreground field. Registered listeners are told only about resumes.
 */
package com.lorranex.cloudgame.gamequeue.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import java.util.concurrent.ConcurrentHashMap

object ActivityManager {
    
    private const val TAG = "ActivityManager"
    
    // 存储所有Activity的引用
    private val activities = ConcurrentHashMap<String, Activity>()
    
    // 存储Activity的状态
    private val activityStates = ConcurrentHashMap<String, ActivityState>()
    
    // 当前前台Activity的引用
    private var currentForegroundActivity: Activity? = null
    
    // Activity生命周期监听器
    private val lifecycleListeners = mutableListOf<ActivityLifecycleListener>()
    
    // 初始化标志
    private var isInitialized = false
    
    // 已注册回调的Application
    private var registeredApplication: Application? = null
    
    // Activity生命周期回调
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val activityName = activity.javaClass.simpleName
            // This is the only callback that adds to the activities map; the later callbacks only
            // change the state entry for the name.
            activities[activityName] = activity
            activityStates[activityName] = ActivityState.CREATED
            ComLoggerUtils.getInstance().DShort(TAG, "Activity创建: $activityName")
        }
        
        override fun onActivityStarted(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.STARTED
            ComLoggerUtils.getInstance().DShort(TAG, "Activity启动: $activityName")
        }
        
        override fun onActivityResumed(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.RESUMED
            // This is assigned before listeners run, so a listener calling getCurrentActivity sees
            // the activity being resumed.
            currentForegroundActivity = activity
            ComLoggerUtils.getInstance().DShort(TAG, "Activity恢复（前台）: $activityName")
            
            // 通知监听器
            lifecycleListeners.forEach { listener ->
                try {
                    listener.onActivityResumed(activity)
                } catch (e: Exception) {
                    ComLoggerUtils.getInstance().EShort(TAG, "Activity生命周期监听器异常: ${e.message}")
                }
            }
        }
        
        override fun onActivityPaused(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.PAUSED
            
            // 如果暂停的是当前前台Activity，清空引用
            if (currentForegroundActivity == activity) {
                currentForegroundActivity = null
            }
            
            ComLoggerUtils.getInstance().DShort(TAG, "Activity暂停: $activityName")
        }
        
        override fun onActivityStopped(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            activityStates[activityName] = ActivityState.STOPPED
            ComLoggerUtils.getInstance().DShort(TAG, "Activity停止: $activityName")
        }
        
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Only logs; the recorded state is left as it is.
            val activityName = activity.javaClass.simpleName
            ComLoggerUtils.getInstance().DShort(TAG, "Activity保存状态: $activityName")
        }
        
        override fun onActivityDestroyed(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            // Both entries are removed here rather than marked DESTROYED, so the state lookups
            // return null for destroyed activities.
            activities.remove(activityName)
            activityStates.remove(activityName)
            
            // 如果销毁的是当前前台Activity，清空引用
            if (currentForegroundActivity == activity) {
                currentForegroundActivity = null
            }
            
            ComLoggerUtils.getInstance().DShort(TAG, "Activity销毁: $activityName")
        }
    }
    
    /**
     * Activity状态枚举
     */
    enum class ActivityState {
        /**
         * The callbacks never store DESTROYED; a name disappears instead of reaching this value.
         */
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }
    
    /**
     * Activity生命周期监听器接口
     */
    interface ActivityLifecycleListener {
        fun onActivityResumed(activity: Activity)
    }
    
    /**
     * 初始化ActivityManager
     */
    fun initialize(application: Application) {
        // Guards against registering the same callbacks twice, which would make every lifecycle
        // event be handled twice.
        if (isInitialized) {
            ComLoggerUtils.getInstance().WShort(TAG, "ActivityManager已经初始化过了")
            return
        }
        
        ComLoggerUtils.getInstance().DShort(TAG, "初始化ActivityManager")
        
        // 注册Activity生命周期回调
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Kept so cleanup unregisters from the same Application the callbacks were registered on.
        registeredApplication = application
        
        isInitialized = true
        ComLoggerUtils.getInstance().DShort(TAG, "ActivityManager初始化完成")
    }
    
    /**
     * 获取当前前台Activity
     */
    fun getCurrentActivity(): Activity? {
        return currentForegroundActivity
    }
    
    /**
     * 根据Activity名称获取Activity
     */
    fun getActivity(activityName: String): Activity? {
        return activities[activityName]
    }
    
    /**
     * 获取所有Activity
     */
    fun getAllActivities(): Map<String, Activity> {
        // Returns a copy, so callers can iterate it while the callbacks keep changing the live
        // map.
        return activities.toMap()
    }
    
    /**
     * 获取Activity状态
     */
    fun getActivityState(activityName: String): ActivityState? {
        return activityStates[activityName]
    }
    
    /**
     * 检查Activity是否存在
     */
    fun isActivityExists(activityName: String): Boolean {
        return activities.containsKey(activityName)
    }
    
    /**
     * 检查Activity是否在前台
     */
    fun isActivityForeground(activityName: String): Boolean {
        val state = activityStates[activityName]
        // Reads the state map rather than the foreground field; an unknown name gives null and
        // therefore false.
        return state == ActivityState.RESUMED
    }
    
    /**
     * 检查是否是当前Activity
     */
    fun isCurrentActivity(activity: Activity): Boolean {
        return currentForegroundActivity == activity
    }
    
    /**
     * 获取Activity数量
     */
    fun getActivityCount(): Int {
        return activities.size
    }
    
    /**
     * 获取前台Activity数量
     */
    fun getForegroundActivityCount(): Int {
        // Counts names whose last recorded state is RESUMED, which can differ from
        // isAppInForeground if the foreground field was cleared by another instance's pause.
        return activityStates.values.count { it == ActivityState.RESUMED }
    }
    
    /**
     * 获取所有前台Activity
     */
    fun getForegroundActivities(): List<Activity> {
        val foregroundActivities = mutableListOf<Activity>()
        activityStates.forEach { (name, state) ->
            if (state == ActivityState.RESUMED) {
                // A RESUMED name whose activity entry is gone is skipped rather than failing.
                activities[name]?.let { activity ->
                    foregroundActivities.add(activity)
                }
            }
        }
        return foregroundActivities
    }
    
    /**
     * 检查应用是否在前台
     */
    fun isAppInForeground(): Boolean {
        // True only between a tracked activity's resume and its own pause or destroy.
        return currentForegroundActivity != null
    }
    
    /**
     * 获取Activity状态描述
     */
    fun getActivityStateDescription(activityName: String): String {
        val state = activityStates[activityName]
        return when (state) {
            ActivityState.CREATED -> "已创建"
            ActivityState.STARTED -> "已启动"
            ActivityState.RESUMED -> "前台运行"
            ActivityState.PAUSED -> "已暂停"
            ActivityState.STOPPED -> "已停止"
            ActivityState.DESTROYED -> "已销毁"
            // Null means the name has no state entry: it was never created while tracked, or it
            // was destroyed.
            null -> "不存在"
        }
    }
    
    /**
     * 获取所有Activity状态信息
     */
    fun getAllActivityStates(): Map<String, String> {
        val stateMap = mutableMapOf<String, String>()
        // Only names present in the state map appear, so destroyed activities are absent rather
        // than described as destroyed.
        activityStates.forEach { (name, _) ->
            stateMap[name] = getActivityStateDescription(name)
        }
        return stateMap
    }
    
    /**
     * 注册Activity生命周期监听器
     */
    fun registerLifecycleListener(listener: ActivityLifecycleListener) {
        // Membership uses the listener's equals, so registering the same listener again has no
        // effect.
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener)
            ComLoggerUtils.getInstance().DShort(TAG, "注册Activity生命周期监听器")
        }
    }
    
    /**
     * 注销Activity生命周期监听器
     */
    fun unregisterLifecycleListener(listener: ActivityLifecycleListener) {
        // Removing a listener that was never registered does nothing, but the message is still
        // logged.
        lifecycleListeners.remove(listener)
        ComLoggerUtils.getInstance().DShort(TAG, "注销Activity生命周期监听器")
    }
    
    /**
     * 清理资源
     */
    fun cleanup() {
        // Lifecycle callbacks are unregistered from the Application, and the stored state,
        // listeners and the initialized flag are reset.
        registeredApplication?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        registeredApplication = null
        activities.clear()
        activityStates.clear()
        currentForegroundActivity = null
        lifecycleListeners.clear()
        // Clearing the flag lets a later initialize register the callbacks again.
        isInitialized = false
        ComLoggerUtils.getInstance().DShort(TAG, "ActivityManager资源清理完成")
    }
}
