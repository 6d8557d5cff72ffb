/*
 * Stand-in of ShadowLayout (com.lihang), a layout the registry does not serve: a FrameLayout that draws a rounded
 * background with a shadow around its children. It reads the app's attributes hl_cornerRadius, hl_shadowLimit (the
 * shadow's width, kept free as padding on the shown sides), hl_shadowColor, hl_shadowBackColor, hl_dx, hl_dy,
 * hl_isShowShadow and hl_leftShow/hl_topShow/hl_rightShow/hl_bottomShow (declared in the app's res/values/
 * attrs_shadowlayout.xml, which this jar cannot hold, so they are looked up by name).
 */
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float cornerRadius;
    private final float shadowLimit;
    private final float dx;
    private final float dy;
    private final int shadowColor;
    private final boolean showShadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = dimension(attrs, "hl_cornerRadius", 0f);
        shadowLimit = dimension(attrs, "hl_shadowLimit", 0f);
        dx = dimension(attrs, "hl_dx", 0f);
        dy = dimension(attrs, "hl_dy", 0f);
        shadowColor = color(attrs, "hl_shadowColor", 0x2A000000);
        showShadow = flag(attrs, "hl_isShowShadow", true);
        paint.setColor(color(attrs, "hl_shadowBackColor", Color.WHITE));
        int pad = showShadow ? Math.round(shadowLimit) : 0;
        setPadding(flag(attrs, "hl_leftShow", true) ? pad : 0, flag(attrs, "hl_topShow", true) ? pad : 0,
                flag(attrs, "hl_rightShow", true) ? pad : 0, flag(attrs, "hl_bottomShow", true) ? pad : 0);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (showShadow && shadowLimit > 0) {
            paint.setShadowLayer(shadowLimit, dx, dy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }

    private TypedArray read(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    private float dimension(AttributeSet attrs, String name, float fallback) {
        TypedArray a = read(attrs, name);
        if (a == null) return fallback;
        float value = a.getDimension(0, fallback);
        a.recycle();
        return value;
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        TypedArray a = read(attrs, name);
        if (a == null) return fallback;
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }

    private boolean flag(AttributeSet attrs, String name, boolean fallback) {
        TypedArray a = read(attrs, name);
        if (a == null) return fallback;
        boolean value = a.getBoolean(0, fallback);
        a.recycle();
        return value;
    }
}
