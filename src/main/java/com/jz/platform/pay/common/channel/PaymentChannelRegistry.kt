/*
 * Indexes channel adapters both by key and by pay-client type in two maps that are updated
 * together under the object's lock. Lookup by type falls back to the key mapping from
 * PayClientType.
 */
package com.jz.platform.pay.common.channel

/**
 * 支付渠道注册表。单例，线程安全。
 */
object PaymentChannelRegistry {

    private val channelsByKey = LinkedHashMap<String, PaymentChannel>()
    private val channelsByType = LinkedHashMap<Int, PaymentChannel>()

    /**
     * 注册渠道适配器。同一渠道 Key 重复注册会覆盖。
     */
    @Synchronized
    fun register(channel: PaymentChannel) {
        channelsByKey[channel.channelKey] = channel
        channelsByType[channel.payClientType] = channel
    }

    /**
     * 移除已注册的渠道。
     */
    @Synchronized
    fun unregister(channelKey: String) {
        // An unknown key returns without changing either map.
        val channel = channelsByKey.remove(channelKey) ?: return
        channelsByType.remove(channel.payClientType)
    }

    /**
     * 通过 channelKey 查找渠道。
     */
    @Synchronized
    fun getByKey(channelKey: String): PaymentChannel? {
        // A blank key returns null, so a type with no mapped key resolves to null.
        if (channelKey.isBlank()) return null
        return channelsByKey[channelKey]
    }

    /**
     * 通过 payClientType 查找渠道。
     * 优先直接映射，然后尝试通过 channelKey 间接查找。
     */
    @Synchronized
    fun getByPayClientType(payClientType: Int): PaymentChannel? {
        // Example: a channel registered with key "wechat" under another type is still found for
        // WECHAT (2) through this fallback.
        return channelsByType[payClientType]
            ?: getByKey(PayClientType.toChannelKey(payClientType))
    }

    /**
     * 清除全部已注册渠道。
     */
    @Synchronized
    fun clear() {
        channelsByKey.clear()
        channelsByType.clear()
    }
}
