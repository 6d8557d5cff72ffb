/*
 * Draws an eight-way directional pad and turns touches into a direction code and a strength.
 * onMeasure forces the view into a square, onSizeChanged scales the background and the eight
 * overlay bitmaps to the pad's diameter, and onDraw paints the background plus the overlay for the
 * current direction. On each touch event, the point is clamped to the circle. getShiZiParamsValue
 * then derives the strength and the 45° sector and may vibrate, and onTouchEvent reports power,
 * direction and previous direction to the listener. The direction, previous direction and power
 * fields are shared by the touch handler, the calculation and the draw pass.
 */
package com.lorranex.cloudgame.handler.view.shizi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils;
import com.lorranex.cloudgame.handler.utils.HandlerBitmapUtils;
import com.lorranex.cloudgame.handler.view.HandlerBaseButtonView;

public class HandlerShiZiViewHandler extends HandlerBaseButtonView {

    private final double RAD = 57.2957795;
    /**
     * Holds the current touch point in view pixels, clamped to the pad circle. It is reset to the
     * centre on release.
     */
    private double xPosition = 0;
    private double yPosition = 0;
    /**
     * Holds the centre of the view, which is refreshed only in onDraw. Touch math uses the value
     * the last draw left, which is 0,0 before the first draw.
     */
    private double centerX = 0;
    private double centerY = 0;
    /**
     * Holds half of the smaller view side, set in onSizeChanged. Power is the distance divided by
     * this value, and it is 0 until the first size change.
     */
    private int joystickRadius;

    // 0-无区域,1-右,2-右上,3-上,4-左上,5-左,6-左下,7-下，8-右下
    private int mCurrentDirection = 0;
    /**
     * Holds the direction passed as the previous one in the last callback. Comparing the new
     * direction against it is what triggers vibration on a sector change.
     */
    private int mLastDirection = 0;
    /**
     * Holds the distance from the centre divided by the radius, which lies between 0 and 1 once
     * the point is clamped.
     */
    private double lastPower = 0;
    private OnShiZiMoveListener onShiZiMoveListener;
    private Paint redioPaint;

    private Vibrator mVibrator = null;

    private Bitmap bkBitmap;
    private Bitmap bkBitmapDirectionDown;
    private Bitmap bkBitmapDirectionLeft;
    private Bitmap bkBitmapDirectionRight;
    private Bitmap bkBitmapDirectionUp;
    private Bitmap bkBitmapDirectionLeftUp;
    private Bitmap bkBitmapDirectionLeftDown;
    private Bitmap bkBitmapDirectionRightUp;
    private Bitmap bkBitmapDirectionRightDown;

    /**
     * These rects are a destination square of side 2 * radius around the centre and a source rect
     * of the same size. All nine bitmaps are drawn through this pair.
     */
    private RectF mBkDstRectF;
    private Rect mBkSrcRect;

    public HandlerShiZiViewHandler(Context context) {
        super(context);
        initShiZiView(context);
    }

    public HandlerShiZiViewHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShiZiView(context);
    }

    public HandlerShiZiViewHandler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShiZiView(context);
    }

    /**
     * Loads the background and the eight direction overlays at their resource size. onSizeChanged
     * later replaces each one with a copy scaled to the pad.
     */
    protected void initShiZiView(Context context) {
        bkBitmap = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_button_shizi_bg);

        bkBitmapDirectionDown = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_down);
        bkBitmapDirectionLeft = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_left);
        bkBitmapDirectionRight = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_right);
        bkBitmapDirectionUp = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button);

        bkBitmapDirectionLeftUp = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_left_up);
        bkBitmapDirectionLeftDown = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_left_down);
        bkBitmapDirectionRightUp = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_right_up);
        bkBitmapDirectionRightDown = HandlerBitmapUtils.getHandViewBitmapByResource(context,R.drawable.handler_icon_direction_button_right_down);


        redioPaint = new Paint();
        redioPaint.setColor(getResources().getColor(R.color.handler_mengsong_color));
        redioPaint.setAntiAlias(true);
        redioPaint.setStyle(Paint.Style.STROKE);
        redioPaint.setStrokeWidth(6);

        // The vibrator comes from the application context. A null result only disables the haptic
        // pulse in getShiZiParamsValue.
        mVibrator = (Vibrator) ComBaseUtils.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // Both centre coordinates come from the width, which matches the height because
            // onMeasure makes the view square.
            xPosition = this.getWidth() / 2;
            yPosition = this.getWidth() / 2;
            joystickRadius = Math.min(w, h) / 2;
            // The source rect covers the whole scaled bitmap, whose side is 2 * radius after the
            // rescale below. For example, a 240x240 view gives a radius of 120 and 240x240
            // bitmaps.
            mBkSrcRect = new Rect(0, 0, joystickRadius * 2, joystickRadius * 2);
            mBkDstRectF = new RectF((float) xPosition - joystickRadius, (float) yPosition - joystickRadius,
                    (float) xPosition + joystickRadius, (float) yPosition + joystickRadius);
            // The background is scaled on each axis separately to exactly 2r by 2r. Each overlay
            // below uses its width factor for both axes, so it keeps its aspect ratio. Each field
            // is replaced by its scaled copy, so a later size change rescales from the previous
            // copy.
            bkBitmap = coverBitmap((float) (joystickRadius * 2) / bkBitmap.getWidth(), (float) (joystickRadius * 2) / bkBitmap.getHeight(), bkBitmap);
            bkBitmapDirectionUp = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionUp.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionUp.getWidth(), bkBitmapDirectionUp);
            bkBitmapDirectionLeft = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionLeft.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionLeft.getWidth(), bkBitmapDirectionLeft);
            bkBitmapDirectionRight = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionRight.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionRight.getWidth(), bkBitmapDirectionRight);
            bkBitmapDirectionDown = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionDown.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionDown.getWidth(), bkBitmapDirectionDown);
            bkBitmapDirectionLeftUp = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionLeftUp.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionLeftUp.getWidth(), bkBitmapDirectionLeftUp);
            bkBitmapDirectionLeftDown = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionLeftDown.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionLeftDown.getWidth(), bkBitmapDirectionLeftDown);
            bkBitmapDirectionRightUp = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionRightUp.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionRightUp.getWidth(), bkBitmapDirectionRightUp);
            bkBitmapDirectionRightDown = coverBitmap((float) (joystickRadius * 2) / bkBitmapDirectionRightDown.getWidth(), (float) (joystickRadius * 2) / bkBitmapDirectionRightDown.getWidth(), bkBitmapDirectionRightDown);
        } catch (Exception e) {
            // A failure here, such as a null bitmap from loading, is only printed. The null checks
            // in onDraw then skip drawing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Makes the view a square whose side is the smaller of the two measured sizes.
        int mw = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec));
        setMeasuredDimension(mw, mw);
    }

    private int measure(int measureSpec) {
        int result = 0;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // With no constraint, the pad defaults to 200 pixels. AT_MOST and EXACTLY both take the
        // spec size as it is.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            result = 200;
        } else {
            result = size;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is stored here, before the early returns, so it updates even when nothing can
        // be drawn yet.
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;

        // Nothing is drawn before onSizeChanged has built the rects, or once the background has
        // been recycled.
        if (mBkDstRectF == null || mBkSrcRect == null)
            return;
        if (bkBitmap == null || bkBitmap.isRecycled())
            return;

        canvas.drawBitmap(bkBitmap, mBkSrcRect, mBkDstRectF, null);
        // The overlay for the current sector is drawn on top of the background. Direction 0 shows
        // only the background.
        switch (mCurrentDirection) {
            case 0:
                break;
            case 1:
                canvas.drawBitmap(bkBitmapDirectionRight, mBkSrcRect, mBkDstRectF, null);
                break;
            case 2:
                canvas.drawBitmap(bkBitmapDirectionRightUp, mBkSrcRect, mBkDstRectF, null);
                break;
            case 3:
                canvas.drawBitmap(bkBitmapDirectionUp, mBkSrcRect, mBkDstRectF, null);
                break;
            case 4:
                canvas.drawBitmap(bkBitmapDirectionLeftUp, mBkSrcRect, mBkDstRectF, null);
                break;
            case 5:
                canvas.drawBitmap(bkBitmapDirectionLeft, mBkSrcRect, mBkDstRectF, null);
                break;
            case 6:
                canvas.drawBitmap(bkBitmapDirectionLeftDown, mBkSrcRect, mBkDstRectF, null);
                break;
            case 7:
                canvas.drawBitmap(bkBitmapDirectionDown, mBkSrcRect, mBkDstRectF, null);
                break;
            case 8:
                canvas.drawBitmap(bkBitmapDirectionRightDown, mBkSrcRect, mBkDstRectF, null);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are truncated to whole pixels.
        xPosition = (int) event.getX();
        yPosition = (int) event.getY();

        double abs = Math.sqrt((xPosition - centerX) * (xPosition - centerX)
                + (yPosition - centerY) * (yPosition - centerY));
        // A point outside the circle is pulled back onto it along the same ray. With centre
        // (100,100), radius 100 and a touch at (300,100), abs is 200 and x becomes 200*100/200+100
        // = 200.
        if (abs > joystickRadius) {
            xPosition = (int) ((xPosition - centerX) * joystickRadius / abs + centerX);
            yPosition = (int) ((yPosition - centerY) * joystickRadius / abs + centerY);
        }
        // Direction and power are computed for every action before the switch, so a release also
        // passes through the vibration check.
        getShiZiParamsValue();
        invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (onShiZiMoveListener != null) {
                    // The callback receives the previous direction before mLastDirection catches
                    // up, so the listener can see a move from one sector to another.
                    onShiZiMoveListener.onValueChanged(lastPower, mCurrentDirection, mLastDirection);
                }
                mLastDirection = mCurrentDirection;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, the point returns to the centre and a final callback reports power
                // 0, direction 0 and the last active direction. The previous direction is then
                // cleared too.
                xPosition = centerX;
                yPosition = centerY;

                mCurrentDirection = 0;
                lastPower = 0;
                if (onShiZiMoveListener != null) {
                    onShiZiMoveListener.onValueChanged(lastPower, mCurrentDirection, mLastDirection);
                }
                mLastDirection = 0;

                break;
        }
        // Every event is consumed, including actions the switch does not handle, which only
        // recompute and redraw.
        return true;
    }

    /**
     * Listener
     */
    public interface OnShiZiMoveListener {
        void onValueChanged(double power, int direction, int lastDirection);
    }

    /**
     * Stores the listener that onTouchEvent calls on down, move, up and cancel.
     */
    public void setOnShiZiMoveListener(OnShiZiMoveListener listener, long repeatInterval) {
        this.onShiZiMoveListener = listener;
    }

    /**
     * Scales by scaleX horizontally and scaleY vertically with filtering. The input bitmap is not recycled
     * here.
     */
    private Bitmap coverBitmap(float scaleX, float scaleY, Bitmap bitmap) {
        // createBitmap with a scale matrix and filtering returns a new bitmap at the scaled size.
        Matrix m = new Matrix();
        m.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private void getShiZiParamsValue() {
        lastPower = Math.sqrt((xPosition - centerX) * (xPosition - centerX)
                + (yPosition - centerY) * (yPosition - centerY));// 两点间的距离
        // Dividing by the radius gives 0 at the centre and 1 on the rim. With a radius of 0, the
        // division gives infinity, or NaN at the centre.
        lastPower = lastPower / joystickRadius;

        // The y difference is negated because screen y grows downward, so upward points give
        // positive angles. The factor turns radians into degrees. For example, a point 50 px right
        // of and 50 px above the centre gives atan2(50, 50) = 45°, which is sector 2.
        double rad = Math.atan2(centerY - yPosition, xPosition - centerX) * 57.29577951308232;

        // Each 45° sector is centred on an axis or a diagonal, with its lower bound inclusive.
        // Angles from 157.5 up to 180, and below -157.5, fall to the final else, which is left. A
        // touch exactly on the centre gives atan2(0, 0) = 0, so direction 1 with power 0.
        if (rad >= -22.5 && rad < 22.5) {
            mCurrentDirection = 1;// 右
        } else if (rad >= 22.5 && rad < 67.5) {
            mCurrentDirection = 2;// 右上
        } else if (rad >= 67.5 && rad < 112.5) {
            mCurrentDirection = 3;// 上
        } else if (rad >= 112.5 && rad < 157.5) {
            mCurrentDirection = 4;// 左上
        } else if (rad >= -67.5 && rad < -22.5) {
            mCurrentDirection = 8;// 右下
        } else if (rad >= -112.5 && rad < -67.5) {
            mCurrentDirection = 7;// 下
        } else if (rad >= -157.5 && rad < -112.5) {
            mCurrentDirection = 6;// 左下
        } else {
            mCurrentDirection = 5;// 左
        }

        // 振动
        if (mCurrentDirection != mLastDirection) {
            try {
                if (HandlerNativeParamsUtils.getComGameShack()) {
                    if (mVibrator != null) {
                        mVibrator.vibrate(20);
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
