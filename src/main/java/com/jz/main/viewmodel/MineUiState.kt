package com.jz.main.viewmodel

import com.jz.main.data.model.HomeMyData

/**
 * Mine页面UI状态
 */
sealed class MineUiState {
    /** 加载中 */
    object Loading : MineUiState()

    /** 成功，包含用户数据 */
    data class Success(val data: HomeMyData?) : MineUiState()

    /** 错误，包含错误信息 */
    data class Error(val message: String) : MineUiState()
}
