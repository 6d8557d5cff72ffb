/*
 * Parcelable account record with username, password and user id, so it can pass through Bundles or
 * Intents.
 */
package com.jz.platform.common.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterFastData(
    val username: String,
    val password: String,
    val user_id: Int
) : Parcelable
