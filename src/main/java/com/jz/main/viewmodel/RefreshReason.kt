package com.jz.main.viewmodel

/**
 * 刷新原因枚举
 */
enum class RefreshReason {
    /**
     * Adding a reason forces every exhaustive when over this enum to handle it.
     */
    FOREGROUND,      // 前台恢复
    PAY_SUCCESS,     // 支付成功
    MANUAL           // 手动刷新
}
