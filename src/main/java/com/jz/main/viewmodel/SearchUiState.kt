/*
 * Search screen states; SearchResult carries no data, only Error holds a message.
 */
package com.jz.main.viewmodel

sealed class SearchUiState {
    object Idle : SearchUiState()
    object Searching : SearchUiState()
    object SearchResult : SearchUiState()
    data class Error(val message: String) : SearchUiState()
}
