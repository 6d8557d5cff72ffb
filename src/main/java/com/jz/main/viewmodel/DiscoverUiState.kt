/*
 * Three states a discover screen can show: loading, a list of home items, or an error message.
 */
package com.jz.main.viewmodel

import com.jz.main.data.model.HomeItem

sealed class DiscoverUiState {

    object Loading : DiscoverUiState()

    data class Success(val items: List<HomeItem>) : DiscoverUiState()

    data class Error(val message: String) : DiscoverUiState()
}
