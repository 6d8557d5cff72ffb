/*
 * Keeps the signed-in user's profile, VIP list, token and login flag in one SharedPreferences
 * file, and mirrors them into three LiveData holders that screens can observe. init reads the file
 * into the LiveData once. saveUserInfo and updateUserInfo write every field and then publish it,
 * while logout removes the same keys and publishes nulls and false. Until init runs, the LiveData
 * values are null, so isUserLoggedIn reports false and getCurrentUser returns null. Because
 * LiveData setValue must run on the main thread, so must init, saveUserInfo, updateUserInfo and
 * logout.
 */
package com.jz.common.sp

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jz.common.model.user.UserInfo
import com.jz.common.model.user.VipInfo
import com.jz.common.utils.DateUtils

object UserManager {
    
    private const val PREF_NAME = "user_preferences"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USERNAME = "username"
    private const val KEY_NICKNAME = "nickname"
    private const val KEY_AVATAR = "avatar"
    private const val KEY_PHONE = "phone"
    private const val KEY_GENDER = "gender"
    private const val KEY_VIP_LEVEL = "vip_level"
    private const val KEY_VIP_EXPIRE_TIME = "vip_expire_time"
    private const val KEY_VIP_INFO = "vip_info"
    private const val KEY_IS_REAL_NAME = "is_real_name"
    private const val KEY_TEENAGER = "teenager"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_IS_LOGGED_IN = "is_logged_in"
    /**
     * logout never removes the agreement keys, so terms acceptance survives a sign-out.
     */
    private const val KEY_AGREEMENT_ACCEPTED = "agreement_accepted"
    private const val KEY_AGREEMENT_VERSION = "agreement_version"
    
    private val _currentUser = MutableLiveData<UserInfo?>()
    /**
     * The JvmName stops this getter from clashing on the JVM with the getCurrentUser function
     * below, which returns a snapshot instead of the observable.
     */
    @get:JvmName("currentUserLiveData")
    val currentUser: LiveData<UserInfo?> = _currentUser
    
    private val _isLoggedIn = MutableLiveData<Boolean>()
    val isLoggedIn: LiveData<Boolean> = _isLoggedIn
    
    private val _accessToken = MutableLiveData<String?>()
    /**
     * Renamed for the same reason as currentUser, because its default getter would collide with
     * getAccessToken.
     */
    @get:JvmName("accessTokenLiveData")
    val accessToken: LiveData<String?> = _accessToken
    
    private fun getPreferences(): SharedPreferences {
        return ComSpUtils.getPreferences(PREF_NAME)
    }
    
    fun init() {
        loadUserFromLocal()
    }
    
    fun getCurrentUser(): UserInfo? = _currentUser.value
    
    /**
     * A null value, as before init has run, counts as logged out.
     */
    fun isUserLoggedIn(): Boolean = _isLoggedIn.value ?: false

    fun getAccessToken(): String? {
        // 优先从 SharedPreferences 获取最新的 token
        val prefs = getPreferences()
        // The file is read on every call, and after logout both sources are null, so the result is
        // null.
        val tokenFromPrefs = ComSpUtils.getString(prefs, KEY_ACCESS_TOKEN, null)
        return tokenFromPrefs ?: _accessToken.value
    }

    fun saveUserInfo(userInfo: UserInfo, loginMethod: String? = null) {
        val prefs = getPreferences()

        println("UserManager: 开始保存用户信息 - ID: ${userInfo.id}, 用户名: ${userInfo.username}")

        ComSpUtils.putString(prefs, KEY_USER_ID, userInfo.id.toString())
        ComSpUtils.putString(prefs, KEY_USERNAME, userInfo.username)
        ComSpUtils.putString(prefs, KEY_NICKNAME, userInfo.nickname)
        ComSpUtils.putString(prefs, KEY_AVATAR, userInfo.avatar)
        ComSpUtils.putString(prefs, KEY_PHONE, userInfo.mobile)
        // Gender is stored as a code: "male" becomes 1, "female" becomes 2, and anything else,
        // including null, becomes 0. Loading maps 1 and 2 back and turns every other code into
        // "unknown".
        ComSpUtils.putInt(prefs, KEY_GENDER, when(userInfo.gender) {
            "male" -> 1
            "female" -> 2
            else -> 0
        })
        // A missing vip_type is stored as 0, and loading turns 0 back into null, so an explicit 0
        // comes back as null. is_real_name and teenager work the same way.
        ComSpUtils.putInt(prefs, KEY_VIP_LEVEL, userInfo.vip_type ?: 0)
        // Only the first VIP entry counts here. A missing entry, or an expire_time that is not a
        // whole number, gives 0.
        ComSpUtils.putLong(prefs, KEY_VIP_EXPIRE_TIME, userInfo.vip?.firstOrNull()?.expire_time?.toLongOrNull() ?: 0L)

        // 保存完整的 VIP 信息
        val vipInfoJson = if (userInfo.vip != null) {
            // The whole list is kept as JSON so that loadUserFromLocal can rebuild every entry,
            // not just the first. A null list is written as an empty string.
            Gson().toJson(userInfo.vip)
        } else {
            ""
        }
        ComSpUtils.putString(prefs, KEY_VIP_INFO, vipInfoJson)

        // 保存实名认证状态和青少年开关
        ComSpUtils.putInt(prefs, KEY_IS_REAL_NAME, userInfo.is_real_name ?: 0)
        ComSpUtils.putInt(prefs, KEY_TEENAGER, userInfo.teenager ?: 0)

        ComSpUtils.putString(prefs, KEY_ACCESS_TOKEN, userInfo.token)
        ComSpUtils.putBoolean(prefs, KEY_IS_LOGGED_IN, true)

        println("UserManager: SharedPreferences 保存完成")

        // setValue notifies observers at once, so a currentUser observer runs before isLoggedIn
        // and accessToken hold their new values.
        _currentUser.value = userInfo
        _isLoggedIn.value = true
        _accessToken.value = userInfo.token

        println("UserManager: LiveData 更新完成 - currentUser: ${_currentUser.value?.username}, isLoggedIn: ${_isLoggedIn.value}")
    }
    
    fun logout() {
        val prefs = getPreferences()
        
        // Removes every profile, VIP, token and login key that saveUserInfo writes.
        ComSpUtils.remove(prefs, KEY_USER_ID)
        ComSpUtils.remove(prefs, KEY_USERNAME)
        ComSpUtils.remove(prefs, KEY_NICKNAME)
        ComSpUtils.remove(prefs, KEY_AVATAR)
        ComSpUtils.remove(prefs, KEY_PHONE)
        ComSpUtils.remove(prefs, KEY_GENDER)
        ComSpUtils.remove(prefs, KEY_VIP_LEVEL)
        ComSpUtils.remove(prefs, KEY_VIP_EXPIRE_TIME)
        ComSpUtils.remove(prefs, KEY_VIP_INFO)
        ComSpUtils.remove(prefs, KEY_IS_REAL_NAME)
        ComSpUtils.remove(prefs, KEY_TEENAGER)
        ComSpUtils.remove(prefs, KEY_ACCESS_TOKEN)
        ComSpUtils.remove(prefs, KEY_IS_LOGGED_IN)
        
        _currentUser.value = null
        _isLoggedIn.value = false
        _accessToken.value = null
    }
    
    private fun loadUserFromLocal() {
        val prefs = getPreferences()
        // The login flag alone decides whether the profile keys are read at all.
        val isLoggedIn = ComSpUtils.getBoolean(prefs, KEY_IS_LOGGED_IN, false)

        if (isLoggedIn) {
            val vipInfoJson = ComSpUtils.getString(prefs, KEY_VIP_INFO, "") ?: ""
            val vipInfo = if (vipInfoJson.isNotEmpty()) {
                try {
                    // The TypeToken keeps the element type, so Gson builds VipInfo objects.
                    // Malformed JSON yields a null list instead of an exception.
                    Gson().fromJson<List<VipInfo>>(vipInfoJson, object : TypeToken<List<VipInfo>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            // Missing keys fall back to defaults: an id that is absent or does not parse gives 0,
            // username gives "", and nickname, avatar, phone and token stay null.
            val userInfo = UserInfo(
                id = ComSpUtils.getString(prefs, KEY_USER_ID, "0")?.toLongOrNull() ?: 0L,
                username = ComSpUtils.getString(prefs, KEY_USERNAME, "") ?: "",
                nickname = ComSpUtils.getString(prefs, KEY_NICKNAME, null),
                avatar = ComSpUtils.getString(prefs, KEY_AVATAR, null),
                mobile = ComSpUtils.getString(prefs, KEY_PHONE, null),
                token = ComSpUtils.getString(prefs, KEY_ACCESS_TOKEN, null),
                gender = when(ComSpUtils.getInt(prefs, KEY_GENDER, -1)) {
                    1 -> "male"
                    2 -> "female"
                    else -> "unknown"
                },
                vip_type = ComSpUtils.getInt(prefs, KEY_VIP_LEVEL, 0).takeIf { it != 0 },
                vip = vipInfo,
                is_real_name = ComSpUtils.getInt(prefs, KEY_IS_REAL_NAME, 0).takeIf { it != 0 },
                teenager = ComSpUtils.getInt(prefs, KEY_TEENAGER, 0).takeIf { it != 0 }
            )
            val accessToken = ComSpUtils.getString(prefs, KEY_ACCESS_TOKEN, null)
            
            _currentUser.value = userInfo
            _isLoggedIn.value = true
            _accessToken.value = accessToken
        } else {
            _isLoggedIn.value = false
            _currentUser.value = null
            _accessToken.value = null
        }
    }
    
    fun hasAgreedToTerms(): Boolean {
        val prefs = getPreferences()
        return ComSpUtils.getBoolean(prefs, KEY_AGREEMENT_ACCEPTED, false)
    }
    
    /**
     * Stores the flag and the version together. Called with no argument, the version is "1.0".
     */
    fun setAgreementAccepted(version: String = "1.0") {
        val prefs = getPreferences()
        ComSpUtils.putBoolean(prefs, KEY_AGREEMENT_ACCEPTED, true)
        ComSpUtils.putString(prefs, KEY_AGREEMENT_VERSION, version)
    }
    
    fun getAgreementVersion(): String {
        val prefs = getPreferences()
        return ComSpUtils.getString(prefs, KEY_AGREEMENT_VERSION, "") ?: ""
    }
    
    /**
     * Resets by writing false and an empty version instead of removing the keys, so
     * getAgreementVersion then returns "".
     */
    fun clearAgreementStatus() {
        val prefs = getPreferences()
        ComSpUtils.putBoolean(prefs, KEY_AGREEMENT_ACCEPTED, false)
        ComSpUtils.putString(prefs, KEY_AGREEMENT_VERSION, "")
    }

    /** 是否已实名 */
    fun isRealNamed(): Boolean = getCurrentUser()?.is_real_name == 1

    /** 是否开启青少年模式 */
    fun isTeenagerMode(): Boolean = getCurrentUser()?.teenager == 1

    /** 是否有效的VIP（vip_type=1且status=1且未过期） */
    fun isVipActive(): Boolean {
        // With no user or no list, the search runs on an empty list. Only the first entry with
        // vip_type 1 is checked. If there is none, vip?.status == 1 is false, and the && stops
        // before vip.expire_time is read.
        val vipList = getCurrentUser()?.vip ?: emptyList()
        val vip = vipList.find { it.vip_type == 1 }
        return vip?.status == 1 && !isVipExpired(vip.expire_time)
    }

    /** 是否有效的SVIP（vip_type=2且status=1且未过期） */
    fun isSvipActive(): Boolean {
        // Same check as isVipActive, but for vip_type 2. For example, an entry with status 1 whose
        // time DateUtils.isExpired reports as passed gives false.
        val vipList = getCurrentUser()?.vip ?: emptyList()
        val vip = vipList.find { it.vip_type == 2 }
        return vip?.status == 1 && !isVipExpired(vip.expire_time)
    }

    /** 获取VIP过期时间 */
    fun getVipExpireTime(): String {
        // Returns the raw expire_time of the first vip_type 1 entry, or "" when there is no such
        // entry or its time is null.
        val vipList = getCurrentUser()?.vip ?: emptyList()
        val vip = vipList.find { it.vip_type == 1 }
        return vip?.expire_time ?: ""
    }

    /** 获取SVIP过期时间 */
    fun getSvipExpireTime(): String {
        val vipList = getCurrentUser()?.vip ?: emptyList()
        val vip = vipList.find { it.vip_type == 2 }
        return vip?.expire_time ?: ""
    }

    /** 判断是否过期 */
    private fun isVipExpired(expireTime: String?): Boolean {
        // The date format and clock rules of DateUtils.isExpired decide activity for both VIP
        // kinds.
        return DateUtils.isExpired(expireTime)
    }
    
    /**
     * 更新用户信息
     */
    fun updateUserInfo(userInfo: UserInfo) {
        // Runs the full save, so it also sets the login flag and replaces the stored token with
        // userInfo.token.
        saveUserInfo(userInfo)
    }
}
