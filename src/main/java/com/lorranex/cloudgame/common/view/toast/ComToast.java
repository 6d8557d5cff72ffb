/*
 * show adds the inflated view straight to the activity's WindowManager as an application window,
 * and cancel removes it. mShow guards both, so a second show or cancel does nothing and the
 * listener fires once per change. setView has to come before show, setText or findViewById, since
 * all of them use mView. The type parameter X lets a subclass's setters keep returning the
 * subclass.
 */
package com.lorranex.cloudgame.common.view.toast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A toast of the caller's own layout, shown in the activity's window until cancel(): set it up
 * with the chained setters, then show().
 */
@SuppressWarnings("unchecked")
public class ComToast<X extends ComToast<?>> {
    private final Activity mActivity;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private View mView;
    private OnToastListener mListener;
    private boolean mShow;

    public ComToast(Activity activity) {
        mActivity = activity;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable and not touch-modal, so key input and touches outside the view still reach
        // the activity beneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public X setView(int layoutId) {
        // Inflated with no parent, so the root's own layout params are dropped and the window's
        // size comes from mParams.
        mView = LayoutInflater.from(mActivity).inflate(layoutId, null);
        return (X) this;
    }

    public X setYOffset(int yOffset) {
        // Read only when show adds the view. A change made while the toast is showing takes effect
        // at the next show.
        mParams.y = yOffset;
        return (X) this;
    }

    public X setAnimStyle(int animStyle) {
        mParams.windowAnimations = animStyle;
        return (X) this;
    }

    public X setOnToastListener(OnToastListener listener) {
        mListener = listener;
        return (X) this;
    }

    /** Sets the text of a TextView of the layout. */
    public X setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return (X) this;
    }

    public <V extends View> V findViewById(int viewId) {
        return mView.findViewById(viewId);
    }

    public boolean isShow() {
        return mShow;
    }

    public X show() {
        // Skipped once the activity is finishing, so the view is not added to a window that is
        // closing.
        if (!mShow && !mActivity.isFinishing()) {
            mActivity.getWindowManager().addView(mView, mParams);
            mShow = true;
            if (mListener != null) mListener.onShow(this);
        }
        return (X) this;
    }

    public void cancel() {
        if (mShow) {
            // Removes the view at once, so the next show can add the same view again.
            mActivity.getWindowManager().removeViewImmediate(mView);
            mShow = false;
            if (mListener != null) mListener.onDismiss(this);
        }
    }
}
