/*
 * Initializes the Umeng analytics SDK in two stages, and only in the app's main process.
 * preInitIfNeeded registers the key and channel without starting collection.
 * initAfterPrivacyAgreed always runs preInit first, then submits the policy grant, calls the full
 * init and turns on automatic page collection; initIfAgreed does the same only once the user has
 * agreed to the terms. Two volatile flags, checked again under a lock on this object, make each
 * stage run at most once even under concurrent calls.
 */
package com.jz.main.thirdsdk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengInitializer {

    private const val TAG = "UMengInit"

    /**
     * Read outside the lock on the fast path, so volatile makes a write done inside synchronized
     * visible to other threads.
     */
    @Volatile
    private var inited = false

    @Volatile
    private var preInited = false

    /**
     * 第一阶段：应用启动时调用，提前完成 preInit。
     * 不开启全量数据采集，仅初始化基础标识。
     */
    fun preInitIfNeeded(context: Context) {
        if (!isMainProcess(context)) return
        // This unlocked check skips the lock on repeat calls; the check inside the lock stops two
        // threads that both passed it from calling preInit twice.
        if (preInited) return

        synchronized(this) {
            if (!preInited) {
                UMConfigure.setLogEnabled(AppConfig.isDebug)
                Log.d(TAG, "preInit start: debug=${AppConfig.isDebug} channel=${AppConfig.channel}")
                UMConfigure.preInit(context.applicationContext, AppConfig.umengKey, AppConfig.channel)
                // Set only after preInit returns, so if preInit throws, the flag stays false and a
                // later call retries.
                preInited = true
                Log.d(TAG, "preInit done")
            }
        }
    }

    /**
     * 第二阶段：隐私协议确认后调用，完成正式初始化及采集配置。
     */
    fun initIfAgreed(context: Context) {
        initAfterPrivacyAgreed(context, force = false)
    }

    fun initAfterPrivacyAgreed(context: Context, force: Boolean = true) {
        if (!isMainProcess(context)) return
        // Makes sure preInit comes before init, whether or not the caller already ran it at
        // startup.
        preInitIfNeeded(context)

        // With force true, the default here, the stored agreement is not consulted; initIfAgreed
        // passes false so that it is.
        val allowInit = force || UserManager.hasAgreedToTerms()
        Log.d(TAG, "init check: allowed=$allowInit force=$force preInited=$preInited inited=$inited")

        if (!allowInit) return
        if (inited) return

        synchronized(this) {
            if (!inited) {
                UMConfigure.setLogEnabled(AppConfig.isDebug)
                UMConfigure.setProcessEvent(true)
                Log.d(TAG, "init start")

                UMConfigure.submitPolicyGrantResult(context.applicationContext, true)
                UMConfigure.init(
                    context.applicationContext,
                    AppConfig.umengKey,
                    AppConfig.channel,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    null
                )

                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                inited = true
                Log.d(TAG, "init done")
            }
        }
    }

    private fun isMainProcess(context: Context): Boolean {
        val mainProcessName = context.packageName

        val processName: String? = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            val pid = Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }

        // A null name means the lookup failed or the pid was not in the running list, and it
        // counts as main so initialization is not skipped.
        return processName == null || processName == mainProcessName
    }
}
