/*
 * States of the main screen's popup load: loading, loaded with popup data, or failed with a
 * message.
 */
package com.jz.main.viewmodel

import com.jz.main.data.model.HomePopupData

/**
 * MainActivity 主页 UI状态
 */
sealed class MainHomeUiState {
    object Loading : MainHomeUiState()
    data class Success(val data: HomePopupData) : MainHomeUiState()
    data class Error(val message: String) : MainHomeUiState()
}
