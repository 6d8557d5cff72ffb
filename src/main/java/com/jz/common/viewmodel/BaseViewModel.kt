/*
 * Runs ViewModel work as coroutines in viewModelScope under one shared exception handler, and
 * turns a count of running loading requests into the isLoading LiveData. executeWithLoading raises
 * the count before its block and lowers it in finally. An uncaught failure then reaches
 * exceptionHandler, which sets the count to zero and calls handleError for subclasses.
 */
package com.jz.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jz.common.utils.ComLoggerUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel基类
 * 统一异常处理和Loading状态管理
 */
abstract class BaseViewModel : ViewModel() {
    
    // 加载计数器（用于处理多个并发请求）
    private var loadingCount = 0
    
    /**
     * Setting value is allowed only on the main thread; viewModelScope launches on the main
     * dispatcher.
     */
    private val _isLoading = MutableLiveData(false)
    /**
     * 加载状态
     */
    val isLoading: LiveData<Boolean> = _isLoading
    
    /**
     * 协程异常处理器
     */
    protected val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ComLoggerUtils.eShort("BaseViewModel", throwable.message ?: "未知错误")

        // 确保异常时重置Loading状态
        resetLoading()

        // Cancellation never arrives here. Because the count is reset first, one failure hides the
        // indicator even while other requests are still counted.
        handleError(throwable)
    }
    
    /**
     * 显示加载状态
     * 使用计数器确保多个并发请求时，只有最后一个完成时才隐藏Loading
     */
    protected fun showLoading() {
        // Two overlapping calls move the count from 0 to 1 to 2; hideLoading then takes it from 2
        // to 1 (still loading) and from 1 to 0 (hidden).
        loadingCount++
        if (loadingCount > 0) {
            _isLoading.value = true
        }
    }
    
    /**
     * 隐藏加载状态
     */
    protected fun hideLoading() {
        loadingCount--
        if (loadingCount <= 0) {
            // Clamps at zero so that an extra hideLoading, for example after resetLoading, cannot
            // leave the count negative.
            loadingCount = 0
            _isLoading.value = false
        }
    }
    
    /**
     * 重置加载状态
     */
    protected fun resetLoading() {
        loadingCount = 0
        _isLoading.value = false
    }
    
    /**
     * 执行带Loading的协程
     * 使用计数器确保多个并发请求时，只有最后一个完成时才隐藏Loading
     *
     * @param showLoading 是否显示加载
     * @param block 协程代码块
     */
    protected fun executeWithLoading(
        showLoading: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ) {
        launchWithErrorHandler {
            if (showLoading) {
                this@BaseViewModel.showLoading()
            }
            // finally runs before the handler sees a failure, so the count drops on success,
            // failure and cancellation alike.
            try {
                block()
            } finally {
                // 在finally中确保Loading状态被释放
                if (showLoading) {
                    this@BaseViewModel.hideLoading()
                }
            }
        }
    }
    
    /**
     * 带异常处理的协程启动
     * 
     * @param block 协程代码块
     */
    protected fun launchWithErrorHandler(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            block()
        }
    }
    
    /**
     * 错误处理
     * 子类可以重写此方法处理特定错误
     * 
     * @param throwable 异常
     */
    protected open fun handleError(throwable: Throwable) {
        // 默认不处理
    }
    
    /**
     * 清理资源
     */
    override fun onCleared() {
        super.onCleared()
        // 在清理时重置Loading状态
        resetLoading()
    }
}
