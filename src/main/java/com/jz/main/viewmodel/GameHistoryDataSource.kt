/*
 * Single suspending source of the game history response, wrapped in ResponseResult.
 */
package com.jz.main.viewmodel

import com.jz.common.base.model.ResponseResult
import com.jz.main.data.model.MineHistoryResponse

fun interface GameHistoryDataSource {
    suspend fun load(): ResponseResult<MineHistoryResponse>
}
