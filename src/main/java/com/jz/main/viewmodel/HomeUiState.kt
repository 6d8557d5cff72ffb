/*
 * Home screen states: loading, the loaded items, or an error message.
 */
package com.jz.main.viewmodel

import com.jz.main.data.model.HomeItem

sealed class HomeUiState {
    object Loading : HomeUiState()
    data class Success(val items: List<HomeItem>) : HomeUiState()
    data class Error(val message: String) : HomeUiState()
}
