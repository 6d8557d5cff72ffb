/*
 * Loads game history through a GameHistoryDataSource and exposes the outcome as LiveData states.
 * ensureLoaded starts only the first load, while reload always starts a new one. Both cancel any
 * running request, set Loading, and then map the result to Error, Empty or Success. Call them on
 * the main thread, because the LiveData value is set directly.
 */
package com.jz.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jz.common.base.model.ResponseResult
import com.jz.common.viewmodel.BaseViewModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 游戏记录页面ViewModel
 */
class GameHistoryViewModel(private val dataSource: GameHistoryDataSource) : BaseViewModel() {

    /**
     * Starts as Loading, so observers have a state before the first request runs.
     */
    private val _uiState = MutableLiveData<GameHistoryUiState>(GameHistoryUiState.Loading)
    val uiState: LiveData<GameHistoryUiState> = _uiState

    /**
     * Either entry point sets this, so calling ensureLoaded after reload does nothing.
     */
    private var hasStartedLoading = false

    private var loadJob: Job? = null

    /**
     * 仅在首次调用时发起请求
     */
    fun ensureLoaded() {
        if (hasStartedLoading) return
        hasStartedLoading = true
        loadGameHistories()
    }

    /**
     * 对外提供手动再次加载的能力
     */
    fun reload() {
        hasStartedLoading = true
        loadGameHistories()
    }

    private fun loadGameHistories() {
        // Cancels the previous request so that a slower, older response cannot overwrite a newer
        // state.
        loadJob?.cancel()
        _uiState.value = GameHistoryUiState.Loading
        loadJob = viewModelScope.launch {
            try {
                when (val result = dataSource.load()) {
                    is ResponseResult.Success -> {
                        val response = result.data
                        // A successful call can still carry an error in the response body, and
                        // that is reported as Error.
                        if (response.isError()) {
                            _uiState.value = GameHistoryUiState.Error(response.getErrorMessage())
                        } else {
                            // A missing data block or game list counts as empty; for example, null
                            // games gives Empty.
                            val games = response.data?.games.orEmpty()
                            _uiState.value = if (games.isEmpty()) {
                                GameHistoryUiState.Empty
                            } else {
                                GameHistoryUiState.Success(games)
                            }
                        }
                    }
                    is ResponseResult.Error -> {
                        _uiState.value = GameHistoryUiState.Error(result.exception.message.orEmpty())
                    }

                    is ResponseResult.Loading -> {
                        _uiState.value = GameHistoryUiState.Loading
                    }
                }
            } catch (throwable: Throwable) {
                // 协程取消需继续向上抛出
                if (throwable is CancellationException) throw throwable
                handleError(throwable)
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        _uiState.value = GameHistoryUiState.Error(throwable.message.orEmpty())
    }
}
