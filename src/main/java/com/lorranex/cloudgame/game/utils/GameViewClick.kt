package com.lorranex.cloudgame.game.utils

import android.view.View

private const val CLICK_INTERVAL = 500L

/**
 * A click listener that ignores clicks coming within half a second of the view's last one.
 */
fun View.setOnClickListener2(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= CLICK_INTERVAL) {
            lastClick = now
            action(it)
        }
    }
}
