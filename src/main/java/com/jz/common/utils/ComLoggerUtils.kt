/*
 * Wraps android.util.Log behind one global switch, bLog_debug, which every method checks before
 * writing. d(tag, String), i, w, e and over-length json go through logWithSplitting, which breaks
 * text above LOG_MAX_LENGTH into numbered parts. v, xml, the *Short methods and the vararg and
 * Any? d overloads write in a single call without splitting. Both settings live in the object and
 * are shared by all callers.
 */
package com.jz.common.utils

import android.util.Log

object ComLoggerUtils {
    private var bLog_debug = true

    /**
     * Chunk size in characters. Only setLogMaxLength changes it, and it ignores values of 0 or
     * less.
     */
    private var LOG_MAX_LENGTH = 4000

    fun setLoggingEnabled(enabled: Boolean) {
        bLog_debug = enabled
    }

    fun isLoggingEnabled(): Boolean {
        return bLog_debug
    }

    fun v(tag: String, msg:String){
        if(bLog_debug) Log.v(tag, msg)
    }

    /**
     * Joins the args with single spaces, so calling with no args logs an empty string.
     */
    fun d(tag: String, vararg args:Any) {
        if(bLog_debug) Log.d(tag, args.joinToString(" "))
    }
    
    fun d(tag: String, msg: Any?) {
        if(bLog_debug) {
            val text = when(msg) {
                null -> "null"
                else -> msg.toString()
            }
            Log.d(tag, text)
        }
    }

    fun eShort(tag: String, msg: String) {
        if(bLog_debug) Log.e(tag, msg)
    }

    fun wShort(tag: String, msg: String) {
        if(bLog_debug) Log.w(tag, msg)
    }

    fun dShort(tag: String, msg: String) {
        if(bLog_debug) Log.d(tag, msg)
    }

    fun iShort(tag: String, msg: String) {
        if(bLog_debug) Log.i(tag, msg)
    }

    /**
     * Empty messages are dropped. With a limit of 4000, a 9001-character message gives
     * ceil(9001/4000) = 3 parts: 0-4000, 4000-8000 and 8000-9001, each prefixed "[part i/3]".
     * Exceptions are logged under a fixed tag rather than thrown.
     */
    private fun logWithSplitting(level: Int, tag: String, msg: String) {
        try {
            if (!bLog_debug) return
            
            if (msg.isEmpty()) return
            
            if (msg.length <= LOG_MAX_LENGTH) {
                logDirectly(level, tag, msg)
                return
            }
            
            val chunkCount = Math.ceil(msg.length.toDouble() / LOG_MAX_LENGTH).toInt()
            for (i in 0 until chunkCount) {
                val startIndex = i * LOG_MAX_LENGTH
                val endIndex = minOf(msg.length, (i + 1) * LOG_MAX_LENGTH)
                val chunk = msg.substring(startIndex, endIndex)
                logDirectly(level, tag, "[part ${i+1}/$chunkCount] $chunk")
            }
        } catch (e: Exception) {
            Log.e("ComLoggerUtils", "Log splitting failed", e)
        }
    }

    /**
     * Maps a Log priority constant to its call; any unknown level falls back to debug.
     */
    private fun logDirectly(level: Int, tag: String, msg: String) {
        when (level) {
            Log.VERBOSE -> Log.v(tag, msg)
            Log.DEBUG -> Log.d(tag, msg)
            Log.INFO -> Log.i(tag, msg)
            Log.WARN -> Log.w(tag, msg)
            Log.ERROR -> Log.e(tag, msg)
            else -> Log.d(tag, msg)
        }
    }

    @Synchronized
    fun setLogMaxLength(maxLength: Int) {
        if (maxLength > 0) {
            LOG_MAX_LENGTH = maxLength
        }
    }

    fun d(tag: String, msg: String) {
        logWithSplitting(Log.DEBUG, tag, msg)
    }

    fun i(tag: String, msg: String) {
        logWithSplitting(Log.INFO, tag, msg)
    }

    fun w(tag: String, msg: String) {
        logWithSplitting(Log.WARN, tag, msg)
    }

    fun e(tag: String, msg: String) {
        logWithSplitting(Log.ERROR, tag, msg)
    }

    /**
     * Null or empty input logs the literal "null" at debug level. Because "[JSON]" is added before
     * chunking, only the first part carries it. Text within the limit is logged as-is,
     * unformatted.
     */
    fun json(tag: String, msg: String?) {
        if (!bLog_debug) return
        
        if (msg.isNullOrEmpty()) {
            Log.d(tag, "null")
            return
        }
        
        if (msg.length > LOG_MAX_LENGTH) {
            logWithSplitting(Log.DEBUG, tag, "[JSON] $msg")
        } else {
            Log.d(tag, msg)
        }
    }
    
    fun xml(tag: String, msg: String) {
        if(bLog_debug) {
            Log.d(tag, msg)
        }
    }
}
