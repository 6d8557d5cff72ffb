/*
 * Stand-in for ShadowLayout (com.lihang:ShadowLayout), a card layout with a drawn shadow and
 * rounded corners, which no registry here serves. This one is a plain FrameLayout: it lays out its
 * children the same way and draws no shadow.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
