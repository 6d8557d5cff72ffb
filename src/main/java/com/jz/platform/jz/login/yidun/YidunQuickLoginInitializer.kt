/*
 * Gates quick-login SDK setup behind privacy consent. initIfAgreed and prefetchIfReady check
 * UserManager.hasAgreedToTerms, while initAfterPrivacyAgreed with force skips that check. The
 * shared inited flag lets YidunQuickLoginHelper.init run only once. Every call that gets past the
 * consent check ends in YidunQuickLoginHelper.prefetch, so repeated calls prefetch again without
 * initializing again.
 */
package com.jz.platform.jz.login.yidun

import android.content.Context
import android.util.Log
import com.jz.common.sp.UserManager

object YidunQuickLoginInitializer {

    private const val TAG = "YidunQuickLoginInit"

    /**
     * Volatile, so the unlocked read in prefetchIfReady sees a write made under the lock on
     * another thread.
     */
    @Volatile
    private var inited: Boolean = false

    /**
     * 仅当用户已同意隐私协议时才进行初始化。
     */
    fun initIfAgreed(context: Context) {
        initAfterPrivacyAgreed(context, force = false)
    }

    /**
     * 在隐私协议同意后调用：执行 SDK 初始化（仅一次），随后执行 prefetch。
     */
    fun initAfterPrivacyAgreed(context: Context, force: Boolean = true) {
        if (!force && !UserManager.hasAgreedToTerms()) {
            Log.d(TAG, "skip init: privacy not agreed")
            return
        }

        // The check and the set happen under one lock, so two concurrent callers cannot both run
        // init.
        synchronized(this) {
            if (!inited) {
                YidunQuickLoginHelper.init(context)
                inited = true
                Log.d(TAG, "init done")
            } else {
                Log.d(TAG, "init already done, will prefetch again")
            }
        }

        Log.i(TAG, "trigger prefetch after privacy agreed")
        YidunQuickLoginHelper.prefetch()
    }

    /**
     * 当已同意时，执行一次预取。
     * - 若未初始化：走 initAfterPrivacyAgreed（包含 init + prefetch）。
     * - 若已初始化：只 prefetch。
     */
    fun prefetchIfReady(context: Context) {
        if (!UserManager.hasAgreedToTerms()) {
            Log.d(TAG, "prefetchIfReady skipped: privacy not agreed")
            return
        }
        if (!inited) {
            initAfterPrivacyAgreed(context, force = true)
        } else {
            Log.i(TAG, "prefetchIfReady")
            YidunQuickLoginHelper.prefetch()
        }
    }
}
