/*
 * Lists the four states a prefetch can be in.
 */
package com.jz.platform.jz.login.yidun

/**
 * 预取状态机
 */
enum class YidunPrefetchState {
    Idle,
    Prefetching,
    Success,
    Failed
}
