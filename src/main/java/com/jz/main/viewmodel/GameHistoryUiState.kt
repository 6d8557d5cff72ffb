/*
 * Game history screen states: loading, a non-empty list of games, no games, or an error message.
 */
package com.jz.main.viewmodel

import com.jz.main.data.model.GameHistoryItem

sealed class GameHistoryUiState {
    data object Loading : GameHistoryUiState()

    data class Success(
        val games: List<GameHistoryItem>,
    ) : GameHistoryUiState()

    data object Empty : GameHistoryUiState()

    data class Error(
        val message: String,
    ) : GameHistoryUiState()
}
