/*
 * Wraps QQ OpenSDK login for an app id read from resources. login starts authorization on a lazily
 * created Tencent instance and returns the listener it built. The host must pass that listener,
 * with its onActivityResult arguments, to handleActivityResult so the result reaches it. On
 * completion the token and openid are stored on the shared Tencent instance before a user-info
 * request, and success is reported whatever that request yields.
 */
package com.jz.platform.common.login.thirdparty

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jz.platform.common.R
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ OpenSDK 最小封装。
 *
 * 说明：
 * - appId 读取 string 资源 qq_app_id。
 */
class QqSdk(
    private val context: Context,
) {
    private val appId: String = context.getString(R.string.qq_app_id).trim()

    /**
     * Created on first use with no locking, and given the application context rather than the
     * Activity passed to login.
     */
    private val tencent: Tencent by lazy(LazyThreadSafetyMode.NONE) {
        Tencent.createInstance(appId, context.applicationContext)
    }

    fun login(
        activity: Activity,
        scope: String = "all",
        onSuccess: (openId: String, accessToken: String) -> Unit,
        onError: (message: String) -> Unit,
        onCancel: () -> Unit,
    ): IUiListener {
        val listener = object : IUiListener {
            override fun onComplete(response: Any?) {
                // A null or non-JSON response yields empty strings here, which the blank check
                // below turns into an error instead of a success.
                val obj = response as? JSONObject
                val accessToken = obj?.optString("access_token").orEmpty()
                val expiresIn = obj?.optString("expires_in").orEmpty()
                val openId = obj?.optString("openid").orEmpty()
                if (accessToken.isBlank() || openId.isBlank()) {
                    onError("QQ授权返回缺少 access_token/openid")
                    return
                }
                // Stored before the user-info request, because that request is built from
                // tencent.qqToken.
                tencent.setAccessToken(accessToken, expiresIn)
                tencent.setOpenId(openId)
                // 授权后再拉取一次用户信息；无论结果如何都回调成功
                runCatching {
                    val info = UserInfo(context, tencent.qqToken)
                    info.getUserInfo(object : IUiListener {
                        override fun onComplete(response: Any?) {
                            onSuccess(openId, accessToken)
                        }

                        override fun onError(e: UiError?) {
                            // 获取用户信息失败不影响登录：仍返回 token
                            onSuccess(openId, accessToken)
                        }

                        override fun onCancel() {
                            onSuccess(openId, accessToken)
                        }

                        override fun onWarning(warning: Int) {
                            onSuccess(openId, accessToken)
                        }
                    })
                }.onFailure {
                    // Covers an exception thrown while building or sending the user-info request,
                    // so a login that has a valid token still reports success.
                    onSuccess(openId, accessToken)
                }
            }

            override fun onError(e: UiError?) {
                onError(e?.errorMessage ?: "QQ登录失败")
            }

            override fun onCancel() {
                onCancel()
            }

            override fun onWarning(warning: Int) {
                // warning 按失败处理
                onError("QQ登录失败（warning=$warning）")
            }
        }

        tencent.login(activity, scope, listener)
        return listener
    }

    /**
     * 将宿主 Activity 的 onActivityResult 转发给 QQ SDK；返回是否已处理。
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        listener: IUiListener,
    ): Boolean {
        // 仅处理 QQ 相关的 requestCode
        if (requestCode != 11101 && requestCode != 10102) return false
        // This is the primary dispatch path. The deprecated handleResultData is tried with the raw
        // Intent only when the SDK reports the result unhandled.
        val directHandled = Tencent.onActivityResultData(requestCode, resultCode, data, listener)
        if (directHandled) return true
        // 兜底：通过 Tencent.handleResultData 分发到 IUiListener
        if (data != null) {
            // Any exception from the deprecated call yields false, so the caller treats the result
            // as not consumed.
            return runCatching {
                @Suppress("DEPRECATION")
                Tencent.handleResultData(data, listener)
                true
            }.getOrDefault(false)
        }
        return false
    }
}
