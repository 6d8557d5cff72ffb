/*
 * Wraps a nullable list of GameHistoryItem entries; callers must handle null.
 */
package com.jz.main.data.model

data class MineHistoryData(
    val games: List<GameHistoryItem>?
)
