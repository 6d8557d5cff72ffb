package com.jz.main.ui.decoration

import android.content.Context

/**
 * Dp转Px扩展函数
 */
private fun Int.dpToPx(context: Context): Int {
    // Truncates toward zero, so 1dp at density 1.5 gives 1px, and 3dp at density 1.5 gives 4px.
    return (this * context.resources.displayMetrics.density).toInt()
}
