/*
 * Holds five optional strings for endpoints, app and channel identity and version, and can only be
 * created through Builder. A setter that is never called leaves its field null. build copies the
 * builder's current values, so one builder can produce several configs.
 */
package com.lorranex.cloudgame

class JZCloudGameConfig private constructor(
    val baseUrl: String?,
    val socketUrl: String?,
    val appId: String?,
    val channelId: String?,
    val versionCode: String?
) {
    /**
     * Each setter returns the same builder for chaining, and calling a setter again overwrites the
     * earlier value.
     */
    class Builder {
        private var baseUrl: String? = null
        private var socketUrl: String? = null
        private var appId: String? = null
        private var channelId: String? = null
        private var versionCode: String? = null

        fun setBaseUrl(url: String): Builder {
            baseUrl = url
            return this
        }

        fun setSocketUrl(url: String): Builder {
            socketUrl = url
            return this
        }

        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun setChannelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

        fun setVersionCode(versionCode: String): Builder {
            this.versionCode = versionCode
            return this
        }

        fun build(): JZCloudGameConfig {
            return JZCloudGameConfig(baseUrl, socketUrl, appId, channelId, versionCode)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
