/*
 * Builds GameDetailViewModel instances for ViewModelProvider, passing the application context; a
 * request for any class that is neither GameDetailViewModel nor a supertype of it fails with
 * IllegalArgumentException naming that class.
 */
package com.jz.main.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * GameDetailViewModel Factory
 *
 * 用于创建 GameDetailViewModel 实例
 */
class GameDetailViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GameDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GameDetailViewModel(context.applicationContext) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
