package com.jz.main.viewmodel

import com.jz.common.model.user.UserInfo

/**
 * 用户信息刷新结果事件
 */
sealed class UserInfoRefreshEvent {
    /** 刷新成功，返回最新用户信息 */
    data class Refreshed(val reason: RefreshReason, val userInfo: UserInfo) : UserInfoRefreshEvent()

    /** 刷新被跳过（未登录或节流中），可按需处理 */
    data class Skipped(val reason: RefreshReason, val type: SkipType) : UserInfoRefreshEvent()

    /** 刷新失败，携带简要错误信息 */
    data class Failed(val reason: RefreshReason, val message: String) : UserInfoRefreshEvent()
}
