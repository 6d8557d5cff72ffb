/*
 * Keeps the application context from init and opens private preferences files by name through it.
 * Each of the other helpers reads or writes one key of the file handed to it. Every write goes
 * through apply, which returns before the file reaches disk.
 */
package com.jz.common.sp

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences helpers of the app. init (from ComBaseUtils.init) must run before a
 * preferences file is opened by name.
 */
object ComSpUtils {

    private const val COMMON_PREF_NAME = "common_preferences"

    /**
     * This is lateinit, so opening a file before init throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    fun init(context: Context) {
        // The application context is kept rather than the one given, so an Activity passed in is
        // not held for the life of the process.
        appContext = context.applicationContext
    }

    fun getPreferences(name: String): SharedPreferences =
        appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getCommonPreferences(): SharedPreferences = getPreferences(COMMON_PREF_NAME)

    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(prefs: SharedPreferences, key: String, defaultValue: String?): String? =
        prefs.getString(key, defaultValue)

    fun putInt(prefs: SharedPreferences, key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(prefs: SharedPreferences, key: String, defaultValue: Int): Int =
        prefs.getInt(key, defaultValue)

    fun putLong(prefs: SharedPreferences, key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(prefs: SharedPreferences, key: String, defaultValue: Boolean): Boolean =
        prefs.getBoolean(key, defaultValue)

    fun remove(prefs: SharedPreferences, key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear(prefs: SharedPreferences) {
        prefs.edit().clear().apply()
    }
}
