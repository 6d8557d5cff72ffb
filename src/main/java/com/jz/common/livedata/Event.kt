/*
 * Wraps a value for single delivery: the first getContentIfNotHandled call returns it and sets the
 * flag, and later calls get null.
 */
package com.jz.common.livedata

/**
 * 事件包装类：保证一次事件只被消费一次
 */
class Event<out T>(private val content: T) {

    @Volatile
    private var hasBeenHandled = false

    /**
     * 消费一次事件，如果已经消费过则返回 null
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * 查阅数据但不标记为已消费
     */
    fun peekContent(): T = content
}
