/*
 * Builds a GameHistoryViewModel whose data source reads game histories from a new MineRepository
 * on the application context; any other requested class throws.
 */
package com.jz.main.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jz.main.data.repository.MineRepository

/**
 * ViewModelFactory，创建带仓库依赖的 ViewModel
 */
class GameHistoryViewModelFactory(context: Context) : ViewModelProvider.Factory {
    /**
     * Keeps the application context, so the factory does not retain the context passed in.
     */
    private val appContext = context.applicationContext

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GameHistoryViewModel::class.java)) {
            val repository = MineRepository(appContext)
            val dataSource = GameHistoryDataSource { repository.getGameHistories() }
            return GameHistoryViewModel(dataSource) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
