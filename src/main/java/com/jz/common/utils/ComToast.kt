/*
 * Shows toasts through one shared slot, so each new message cancels the one still on screen
 * instead of queueing behind it. The public showShort/showLong overloads only pick the duration
 * and, optionally, the gravity and offsets. They then call one of the two private showToast
 * methods, which cancel, rebuild and show in that order.
 */
package com.jz.common.utils

import android.content.Context
import android.widget.Toast

object ComToast {
    
    private var toast: Toast? = null

    fun showShort(context: Context, message: String) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    fun showLong(context: Context, message: String) {
        showToast(context, message, Toast.LENGTH_LONG)
    }

    fun showShort(context: Context, message: String, gravity: Int) {
        showToast(context, message, Toast.LENGTH_SHORT, gravity, 0, 0)
    }

    fun showLong(context: Context, message: String, gravity: Int) {
        showToast(context, message, Toast.LENGTH_LONG, gravity, 0, 0)
    }

    fun showShort(context: Context, message: String, gravity: Int, xOffset: Int, yOffset: Int) {
        showToast(context, message, Toast.LENGTH_SHORT, gravity, xOffset, yOffset)
    }

    fun showLong(context: Context, message: String, gravity: Int, xOffset: Int, yOffset: Int) {
        showToast(context, message, Toast.LENGTH_LONG, gravity, xOffset, yOffset)
    }

    private fun showToast(context: Context, message: String, duration: Int) {
        toast?.cancel()
        // The application context is used so that the object-level field never holds the caller's
        // Activity.
        toast = Toast.makeText(context.applicationContext, message, duration)
        toast?.show()
    }

    private fun showToast(context: Context, message: String, duration: Int, 
                         gravity: Int, xOffset: Int, yOffset: Int) {
        toast?.cancel()
        // The gravity and offsets are set on the new toast before show is called, so they apply to
        // this toast only.
        toast = Toast.makeText(context.applicationContext, message, duration).apply {
            setGravity(gravity, xOffset, yOffset)
        }
        toast?.show()
    }
}
