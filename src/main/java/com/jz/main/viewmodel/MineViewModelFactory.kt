/*
 * Supplies ViewModelProvider with MineViewModel instances, which need a Context constructor
 * argument, always built on the application context.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * MineViewModel 工厂类
 * 用于创建带有 Context 参数的 MineViewModel 实例
 */
class MineViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MineViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MineViewModel(context.applicationContext) as T
        }
        // Any requested class other than MineViewModel, or a supertype of it, is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
