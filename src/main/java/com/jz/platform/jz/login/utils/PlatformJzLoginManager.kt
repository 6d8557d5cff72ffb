/*
 * Keeps one shared, lazily created manager whose only job is to open the login activity with a
 * caller-given flag string.
 */
package com.jz.platform.jz.login.utils

import android.content.Context
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity

class PlatformJzLoginManager private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: PlatformJzLoginManager? = null

        val instance: PlatformJzLoginManager
            get() {
                // This is double-checked locking: the volatile field is read without a lock, then
                // read again under the lock, so concurrent first calls still create just one
                // instance.
                return INSTANCE ?: synchronized(this) {
                    INSTANCE ?: PlatformJzLoginManager().also { INSTANCE = it }
                }
            }
    }

    fun actionLogin(context: Context, loginFlag: String) {
        PlatformJZLoginActivity.start(context, loginFlag)
    }
}
