package com.lorranex.cloudgame.handler.view

import android.content.Context
import android.util.AttributeSet

/**
 * A button of the layout editor's list of the layout's own controls.
 */
class HandlerDefineButtonViewHandler : HandlerBaseButtonView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
