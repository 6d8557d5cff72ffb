/*
 * A BaseViewModel with no behavior of its own, except logging on creation and after the base
 * cleanup in onCleared.
 */
package com.jz.common.viewmodel

import com.jz.common.utils.ComLoggerUtils

/**
 * 默认ViewModel
 * 用于不需要特定业务逻辑的页面，提供基础的错误处理和Loading状态管理
 */
class DefaultViewModel : BaseViewModel() {
    
    init {
        ComLoggerUtils.d("DefaultViewModel", "DefaultViewModel initialized")
    }
    
    override fun onCleared() {
        super.onCleared()
        ComLoggerUtils.d("DefaultViewModel", "DefaultViewModel cleared")
    }
}
