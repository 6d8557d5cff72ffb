/*
 * Exposes login as a lazily created singleton whose actionLogin forwards the context and loginFlag
 * unchanged to PlatformJzLoginManager's shared instance. It keeps no state of its own beyond that
 * cached instance.
 */
package com.jz.platform.main

import android.content.Context

import com.jz.platform.jz.login.utils.PlatformJzLoginManager

/**
 * @Description 对外提供的登录管理器
 */
class PlatformLoginManager private constructor() {
    fun actionLogin(context: Context, loginFlag:String) {
             PlatformJzLoginManager.instance.actionLogin(context , loginFlag)
    }


    companion object {
        @Volatile
        private var INSTANCE: PlatformLoginManager? = null

        /**
         * 获取单例实例
         */
        fun getInstance(): PlatformLoginManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PlatformLoginManager().also { INSTANCE = it }
            }
        }
    }
}
