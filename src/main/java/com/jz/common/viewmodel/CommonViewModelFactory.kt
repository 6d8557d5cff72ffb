/*
 * Builds each ViewModel by calling creator and ignores modelClass; the unchecked cast expects the
 * requested class to match VM.
 */
package com.jz.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 通用ViewModel工厂（用于需要参数的ViewModel）
 */
class CommonViewModelFactory<VM : ViewModel>(
    private val creator: () -> VM
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
