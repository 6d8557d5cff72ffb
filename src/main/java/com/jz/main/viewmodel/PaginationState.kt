/*
 * States of loading further pages while scrolling; only Error carries data, a message.
 */
package com.jz.main.viewmodel

/**
 * 滚动加载下一页状态
 */
sealed class PaginationState {
    object HasMore : PaginationState()      // 还有更多数据
    object NoMore : PaginationState()       // 没有更多数据了
    object LoadingMore : PaginationState()  // 正在加载更多
    data class Error(val message: String) : PaginationState()  // 加载更多失败
}
