package com.lorranex.cloudgame.handler

import android.view.View
import android.view.ViewGroup

/**
 * The x of the view's centre in its parent, from its layout margins (where the pad views are
 * placed) and size.
 */
fun View.valueX(): Float {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return x + width / 2f
    return params.leftMargin + params.width / 2f
}

/**
 * The y of the view's centre in its parent, like valueX.
 */
fun View.valueY(): Float {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return y + height / 2f
    return params.topMargin + params.height / 2f
}
