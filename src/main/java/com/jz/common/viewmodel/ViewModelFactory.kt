/*
 * Wraps a creator lambda in CommonViewModelFactory, so a ViewModelProvider gets its instance from
 * that lambda.
 */
package com.jz.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 快速创建ViewModel工厂
 * 
 * @param creator 创建ViewModel的lambda函数
 * @return ViewModelProvider.Factory
 */
fun <VM : ViewModel> createViewModelFactory(
    creator: () -> VM
): ViewModelProvider.Factory {
    return CommonViewModelFactory(creator)
}
