/*
 * A TextureView whose measured size can be forced with setMeasure, and which reports its size and
 * position to its Context after each layout. The Context must implement Callback, because every
 * constructor casts it; any other Context makes the constructor throw ClassCastException.
 */
package com.lorranex.cloudgame.game.view.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GameSurfaceView extends TextureView {
    private Callback contextCallback;
    public interface Callback {
        void doLayoutChanged(int w, int h, double left, double top);
    }
    /**
     * Forced size in pixels; a value of 0 or less keeps the size the parent offers.
     */
    public float widthSpec;
    public float heightSpec;

    public void setMeasure(float width, float height) {
        widthSpec = width;
        heightSpec = height;
    }

    public GameSurfaceView(Context context) {
        super(context);
        // Cast once here, so each layout pass can call the callback directly.
        contextCallback = (Callback) context;
    }

    public GameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextCallback = (Callback) context;
    }

    public GameSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contextCallback = (Callback) context;

    }

    public GameSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        contextCallback = (Callback) context;

    }


    /**
     * 如果你的view是作为layout 的子view时，widthMeasureSpec和 heightMeasureSpec的值为parent的约束
     * <p>
     * widthMeasureSpec表示宽度的Spec(规格)，heightMeasureSpec表示高度的Spec(规格)，
     * 这里 Android把View的尺寸与view的模式打包成一个32位的值了
     * <p>
     * View的尺寸功能是由 MeasureSpec功能下的Size提供的，通过 MeasureSpec的getSize 得到的就是测量的size(宽或高)
     * View的模式功能是由 MeasureSpec功能的Mode提供的
     * MeasureSpec.EXACTLY（精确） 可理解为match_parent 它在给定大小的同时把这个值给到了size
     * <p>
     * MeasureSpec.AT_MOST（至多） 这个模式下的view 设定多大就是多大 可理解为wrap_content 但这里它直接把size值设定为parent的size
     * MeasureSpec.UNSPECIFIED（未指定）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Each requested size above 0 overrides the parent's size, and a 0 keeps the parent
        // value. setMeasure(1920, 1080) forces both.
        if (widthSpec > 0) {
            w = (int) widthSpec;
        }
        if (heightSpec > 0) {
            h = (int) heightSpec;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnHoverListener(OnHoverListener onHoverListener) {
        super.setOnHoverListener(onHoverListener);
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        // The standard layout runs first. Then the width, height and left and top edges are
        // reported; for example, layout(0, 100, 1920, 1180) reports 1920, 1080, 0.0 and 100.0.
        super.layout(left, top, right, bottom);
        int w = Math.abs((right - left));
        int h = Math.abs((bottom - top));
        contextCallback.doLayoutChanged(w, h, left, top);
    }


}
