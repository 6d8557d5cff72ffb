/*
 * TextView base for handler buttons with two hooks for subclasses: assigning item calls
 * handleItemChanged, and clicks call handleDidSelect through the listener set at construction.
 */
package com.lorranex.cloudgame.handler.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
open class HandlerBaseButtonView : TextView {

    var item: Any? = null
        set(value) {
            field = value
            handleItemChanged()
        }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        // A subclass that calls setOnClickListener later, as HandlerHotView and HandlerTouchView
        // do, replaces this listener, and handleDidSelect then stops firing.
        if (!hasOnClickListeners()) {
            setOnClickListener { handleDidSelect() }
        }
    }

    open fun handleDidSelect() {}

    open fun handleItemChanged() {}


    open fun updatePadding(listHasSeparators: Boolean) {}
}
