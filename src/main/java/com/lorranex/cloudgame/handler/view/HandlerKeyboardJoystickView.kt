/*
 * Draws a round on-screen joystick from bitmap resources and turns touches into an angle, a power
 * and one of eight direction codes for a listener. Bitmaps are loaded once in initView, rescaled
 * to the view size in onSizeChanged, and drawn in onDraw with an overlay chosen by mDirection. A
 * press moves the ball and starts a background loop that posts a reading to the UI thread every
 * loopInterval ms. A release stops the loop, recenters the ball and sends one last reading. The
 * angle, power and direction getters share xPosition, yPosition, lastAngle, lastPower and
 * mDirection, so they must be read in that order.
 */
package com.lorranex.cloudgame.handler.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.utils.HandlerBitmapUtils

/**
 * Joystick
 *
 */
open class HandlerKeyboardJoystickView : AppCompatTextView, Runnable {
    /**
     * Chooses the ball bitmap in initView. Only the Context-only constructor can change it; the
     * XML constructors leave it true. When true, onDraw also prints the key letters.
     */
    private var isLeftJoystick = true
    /**
     * Ball center in view pixels. It is set to the view center on a size change, then to the
     * clamped touch point.
     */
    private var xPosition = 0
    private var yPosition = 0
    /**
     * Joystick center used by all angle and power math. It stays 0.0 until the first onDraw sets
     * it from width and height.
     */
    var centerX = 0.0
    var centerY = 0.0
    /**
     * Ball radius, a quarter of joystickRadius, and outer radius, half the shorter view side. Both
     * are 0 until onSizeChanged.
     */
    private var buttonRadius = 0
    private var joystickRadius = 0
    /**
     * Repeat loop. A Thread can be started only once, so each press creates a new one.
     */
    private var thread = Thread(this)
    /**
     * Degrees per radian, used to turn atan results into degrees.
     */
    private val RAD = 57.2957795
    /**
     * Sleep between repeated readings; replaced by setOnJoystickMoveListener.
     */
    private var loopInterval: Long = 100 // millisecond
    /**
     * Last values from the angle and power getters. Direction reads both, and angle uses the sign
     * of lastAngle to choose 180 or -180 when the stick points straight down.
     */
    private var lastAngle = 0
    private var lastPower = 0
    /**
     * Overlay code from 1 to 8 for onDraw; -1 draws no overlay.
     */
    private var mDirection = -1


    //添加画笔点
    private val paintPoint: TextPaint by lazy {
        val paint = TextPaint()
        paint.textSize = 28.0f
        paint.color = Color.WHITE
        paint.isAntiAlias = true //设置抗锯齿
        paint.textAlign = Paint.Align.CENTER
        paint
    }


    private var mUserEventUpTime = 0L

    /**
     * Base ring plus one highlight image per direction. All start at resource size and are
     * replaced by scaled copies in onSizeChanged.
     */
    private lateinit var mBackgroundBitmap: Bitmap
    private lateinit var mBackgroundBitmapTop: Bitmap
    private lateinit var mBackgroundBitmapLeft: Bitmap
    private lateinit var mBackgroundBitmapRight: Bitmap
    private lateinit var mBackgroundBitmapDown: Bitmap
    private lateinit var mBackgroundBitmapLeftDown: Bitmap
    private lateinit var mBackgroundBitmapRightDown: Bitmap
    private lateinit var mBackgroundBitmapTopRight: Bitmap
    private lateinit var mBackgroundBitmapLeftTop: Bitmap


    private lateinit var mBackgroundBitmapCenterView: Bitmap


    /**
     * Source rects cover the whole scaled bitmap, and destination RectFs place it on screen. They
     * stay null until onSizeChanged sets them, and onDraw draws nothing while the RectFs are null.
     */
    private var mCenterBallRect: Rect? = null
    private var mCenterBallRectF: RectF? = null

    private var mBackgroundRect: Rect? = null
    private var mBackgroundRectF: RectF? = null
    private lateinit var mCenterBallBitmap: Bitmap

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    constructor(context: Context, isLeft: Boolean = false) : super(context) {
        isLeftJoystick = isLeft
        initView(context, null, 0)
    }


    /**
     * Loads every bitmap at its resource size. The ball image depends on isLeftJoystick, which
     * must already be set, so the Context-only constructor assigns it before calling this.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        mBackgroundBitmap = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk
        )
        mBackgroundBitmapCenterView = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_center_view
        )
        if (isLeftJoystick) mCenterBallBitmap = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joy_stick_bar
        )
        else mCenterBallBitmap = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joy_stick_bar_right
        )
        mBackgroundBitmapLeft = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_left
        )
        mBackgroundBitmapLeftDown = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_left_down
        )
        mBackgroundBitmapLeftTop = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_left_top
        )
        mBackgroundBitmapRight = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_right
        )
        mBackgroundBitmapRightDown = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_right_down
        )
        mBackgroundBitmapTopRight = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_top_right
        )
        mBackgroundBitmapTop = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_top
        )
        mBackgroundBitmapDown = HandlerBitmapUtils.getHandViewBitmapByResource(
            context,
            R.drawable.handler_joystick_select_bk_down
        )


    }

    override fun onSizeChanged(xNew: Int, yNew: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(xNew, yNew, oldw, oldh)
        // If a scale step throws, for example on a zero size, the later steps are skipped and the
        // exception is only printed, leaving the older bitmaps and rects in place.
        try {
            xPosition = width / 2
            yPosition = height / 2
            // Worked example: a 400x300 view gives d = 300, joystickRadius = 150 and buttonRadius
            // = (150 * 0.25).toInt() = 37, so the ball bitmap becomes 74 px wide.
            val d = Math.min(xNew, yNew)
            buttonRadius = (d / 2 * 0.25).toInt()
            // Each scale factor divides the target size by the bitmap's current size. A later size
            // change therefore rescales the already scaled copy to the new target instead of
            // compounding.
            mCenterBallBitmap = coverBitmap(
                (buttonRadius * 2).toFloat() / mCenterBallBitmap.width,
                (buttonRadius * 2).toFloat() / mCenterBallBitmap.width,
                mCenterBallBitmap
            )
            mCenterBallRect = Rect(0, 0, buttonRadius * 2, buttonRadius * 2)
            mCenterBallRectF = RectF(
                xPosition - buttonRadius.toFloat(), yPosition - buttonRadius.toFloat(),
                xPosition + buttonRadius.toFloat(), yPosition + buttonRadius.toFloat()
            )

            joystickRadius = d / 2
            mBackgroundRect = Rect(0, 0, joystickRadius * 2, joystickRadius * 2)
            mBackgroundRectF = RectF(
                xPosition - joystickRadius.toFloat(), yPosition - joystickRadius.toFloat(),
                xPosition + joystickRadius.toFloat(), yPosition + joystickRadius.toFloat()
            )
            mBackgroundBitmap = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmap.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmap.height,
                mBackgroundBitmap
            )
            mBackgroundBitmapCenterView = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapCenterView.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapCenterView.height,
                mBackgroundBitmapCenterView
            )

            mBackgroundBitmapLeft = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapLeft.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapLeft.height,
                mBackgroundBitmapLeft
            )
            mBackgroundBitmapLeftDown = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapLeftDown.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapLeftDown.height,
                mBackgroundBitmapLeftDown
            )
            mBackgroundBitmapLeftTop = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapLeftTop.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapLeftTop.height,
                mBackgroundBitmapLeftTop
            )

            mBackgroundBitmapRight = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapRight.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapRight.height,
                mBackgroundBitmapRight
            )
            mBackgroundBitmapRightDown = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapRightDown.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapRightDown.height,
                mBackgroundBitmapRightDown
            )

            mBackgroundBitmapTopRight = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapTopRight.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapTopRight.height,
                mBackgroundBitmapTopRight
            )

            mBackgroundBitmapTop = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapTop.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapTop.height,
                mBackgroundBitmapTop
            )

            mBackgroundBitmapDown = coverBitmap(
                (joystickRadius * 2).toFloat() / mBackgroundBitmapDown.width,
                (joystickRadius * 2).toFloat() / mBackgroundBitmapDown.height,
                mBackgroundBitmapDown
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // onTouchEvent also reads centerX, so touches that arrive before the first draw are
        // measured from (0, 0).
        if (centerX == 0.0) {
            centerX = (width / 2).toDouble()
            centerY = (height / 2).toDouble()
        }

        if (mBackgroundRectF != null && mCenterBallRectF != null) {
            canvas.drawBitmap(
                mBackgroundBitmap,
                mBackgroundRect,
                mBackgroundRectF!!,
                null
            )
            // The center-view image is drawn over the base ring, then the ball, and the direction
            // overlay last, on top of the ball.
            canvas.drawBitmap(
                mBackgroundBitmapCenterView,
                mBackgroundRect,
                mBackgroundRectF!!,
                null
            )
            canvas.drawBitmap(
                mCenterBallBitmap,
                mCenterBallRect,
                mCenterBallRectF!!,
                null
            )

            // mDirection changes only when the direction getter runs, on press or in the repeat
            // loop. The highlight can therefore lag a fast move by up to loopInterval.
            when (mDirection) {

                1 -> canvas.drawBitmap(
                    mBackgroundBitmapRight,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                2 -> canvas.drawBitmap(
                    mBackgroundBitmapTopRight,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                3 -> canvas.drawBitmap(
                    mBackgroundBitmapTop,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                4 -> canvas.drawBitmap(
                    mBackgroundBitmapLeftTop,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                5 -> canvas.drawBitmap(
                    mBackgroundBitmapLeft,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                6 -> canvas.drawBitmap(
                    mBackgroundBitmapLeftDown,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                7 -> canvas.drawBitmap(
                    mBackgroundBitmapDown,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
                8 -> canvas.drawBitmap(
                    mBackgroundBitmapRightDown,
                    mBackgroundRect,
                    mBackgroundRectF!!,
                    null
                )
            }

            if (isLeftJoystick) {

                // Angle steps are 90 degrees. i = 0 puts D at the right because sin(-90°) = -1,
                // then S below, A at the left and W above. Each letter sits (width / 2) * 0.5 from
                // the center, 100 px for a 400 px wide view, and the +10 on y lowers the text
                // baseline toward that point.
                val punkty = listOf("D", "S", "A", "W")
                for (i in punkty.indices) {
                    // 计算角度
                    val angle = 360.0 / punkty.size
                    val radius = (width / 2) * 0.5 // 半径，可以根据需要调整
                    val x = -radius * Math.sin(Math.toRadians(angle) * i - Math.PI / 2) + width / 2.0f
                    val y = radius * Math.cos(Math.toRadians(angle) * i - Math.PI / 2) + height / 2.0f
                    // 绘制文本
                    canvas.drawText(punkty[i], x.toFloat(), y.toFloat() + 10, paintPoint)
                }
            }
        }
    }

    /**
     * Returns a new filtered bitmap scaled by the given factors. The source is not changed, and
     * callers replace their reference with the result.
     */
    private fun coverBitmap(
        scalex: Float,
        scaley: Float,
        bioldbitmap: Bitmap
    ): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scalex, scaley)
        return Bitmap.createBitmap(
            bioldbitmap, 0, 0,
            bioldbitmap.width, bioldbitmap.height, matrix, true
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        xPosition = event.x.toInt()
        yPosition = event.y.toInt()
        val abs =
            Math.sqrt((xPosition - centerX) * (xPosition - centerX) + (yPosition - centerY) * (yPosition - centerY))
        // Clamps the ball to 0.7 of joystickRadius along the same ray. With joystickRadius 150, a
        // touch 200 px right of center moves to 105 px right, which also caps power at about 70.
        if (abs > joystickRadius * 0.7) {
            xPosition = ((xPosition - centerX) * (joystickRadius * 0.7) / abs + centerX).toInt()
            yPosition = ((yPosition - centerY) * (joystickRadius * 0.7) / abs + centerY).toInt()
        }
        mCenterBallRectF = RectF(
            xPosition - buttonRadius.toFloat(), yPosition - buttonRadius.toFloat(),
            xPosition + buttonRadius.toFloat(), yPosition + buttonRadius.toFloat()
        )
        // invalidate only schedules a redraw, so on release the recentered ball set below is what
        // gets drawn.
        invalidate()
        // On release the ball returns to center, so the final reading is angle 0 (x equals centerX
        // and y is not below it), power 0 and direction 0.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            xPosition = centerX.toInt()
            yPosition = centerY.toInt()
            mCenterBallRectF = RectF(
                xPosition - buttonRadius.toFloat(), yPosition - buttonRadius.toFloat(),
                xPosition + buttonRadius.toFloat(), yPosition + buttonRadius.toFloat()
            )
            thread.interrupt()
            if (onJoystickMoveListener != null) {
                if (onJoystickMoveListener != null) {
                    onJoystickMoveListener!!.onValueChanged(angle, power, direction)
                }
            }
            mUserEventUpTime = System.currentTimeMillis()
            // onBarClick(0) marks the release, as onBarClick(1) marks the press.
            onJoystickMoveListener?.onBarClick(0)
            // Clears the overlay. The final direction read above returned 0 and did not change
            // mDirection.
            mDirection = -1
        }
        if (onJoystickMoveListener != null) {
            // Only a press with a listener set starts the loop. Moves just update the ball, and
            // the loop picks up the new position on its next tick.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Stops any loop left from an earlier press before the thread field is replaced.
                if (thread.isAlive) {
                    thread.interrupt()
                }
                onJoystickMoveListener?.onBarClick(1)

                if (onJoystickMoveListener != null) {
                    if (onJoystickMoveListener != null) {
                        // Kotlin evaluates arguments left to right, so angle and power refresh
                        // lastAngle and lastPower before direction reads them.
                        onJoystickMoveListener!!.onValueChanged(
                            angle,
                            power,
                            direction
                        )
                    }
                }
                thread = Thread(this)
                thread.start()
            }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Angle in degrees from straight up, positive clockwise to 180 and negative counterclockwise
     * to -180, with screen y growing downward. For dx = 10, dy = -10 (up-right): atan(-1) * RAD +
     * 90 = 45. For dx = -10, dy = 10 (down-left): atan(-1) * RAD - 90 = -135.
     */
    private val angle: Int
        private get() {
            val tmp = if (xPosition > centerX) {
                if (yPosition < centerY) {
                    Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD + 90
                } else if (yPosition > centerY) {
                    90 + Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD
                } else {
                    90
                }
            } else if (xPosition < centerX) {
                if (yPosition < centerY) {
                    Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD - 90
                } else if (yPosition > centerY) {
                    Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD - 90
                } else {
                    -90
                }
            } else {
                // On the vertical axis atan would divide by zero. Straight up gives 0, and
                // straight down gives 180 or -180, matching the sign of the previous angle.
                if (yPosition <= centerY) 0 else if (lastAngle < 0) -180 else 180
            }
            // The value is truncated toward zero and kept for direction and for the straight-down
            // case.
            lastAngle = tmp.toInt()
            return lastAngle
        }

    /**
     * Distance from center as a percent of joystickRadius, truncated and stored in lastPower. For
     * example, 105 px out of 150 gives 70.
     */
    private val power: Int
        private get() = (100 * Math.sqrt(
            ((xPosition.toDouble() - centerX) * (xPosition.toDouble() - centerX)
                    + (yPosition.toDouble() - centerY) * (yPosition.toDouble() - centerY))
        )
                / joystickRadius).toInt().also { lastPower = it }

//方向

    /*
1右 2右上
3 上
4 左上
5 左
6 左下
7 下
8 右下
     */

    private val direction: Int
        /**
         * Turns lastAngle into a counterclockwise angle d measured from the right, then into
         * 45-degree sectors centered on 0, 45, 90 and so on.
         */
        private get() {
            var tran = 0
            // At the center both stored values are 0. This returns 0 and leaves mDirection
            // unchanged.
            if (lastPower == 0 && lastAngle == 0) {
                tran = 0
            } else {
                var d = if (lastAngle <= 0) {
                    lastAngle * -1 + 90
                } else if (lastAngle <= 90) {
                    90 - lastAngle
                } else {
                    360 - (lastAngle - 90)
                }
                // Adding 22 centers each sector. lastAngle 45 gives d = 45, and 67 / 45 + 1 = 2
                // (up-right). lastAngle -45 gives d = 135, and 157 / 45 + 1 = 4 (up-left).
                d += 22
                tran = d / 45 + 1
                // Angles just below the right axis wrap back to 1. For example, lastAngle 100
                // gives d = 350, and 372 / 45 + 1 = 9.
                if (tran > 8) {
                    tran = 1
                }

                // Writing mDirection is how the onDraw overlay follows the stick.
                if (mDirection != tran) {
                    mDirection = tran
                }

            }
            return tran
        }


    /**
     * The interval is read on each loop pass, so a new value applies from the next sleep.
     */
    fun setOnJoystickMoveListener(
        listener: OnJoystickMoveListener,
        repeatInterval: Long = 100
    ) {
        onJoystickMoveListener = listener
        loopInterval = repeatInterval
    }

    /**
     * Runs on the background thread but posts each reading. The getters and their shared fields
     * are therefore used on the UI thread.
     */
    override fun run() {
        // Ends when the interrupt flag is seen here or when sleep throws. Thread.interrupted
        // clears the flag as it checks it.
        while (!Thread.interrupted()) {
            post {
                if (onJoystickMoveListener != null) {
                    if (onJoystickMoveListener != null) {
                        onJoystickMoveListener!!.onValueChanged(
                            angle,
                            power,
                            direction
                        )
                    }
                }
            }
            try {
                Thread.sleep(loopInterval)
            } catch (ex: InterruptedException) {
                break
            }
        }
    }

    /**
     * Null until setOnJoystickMoveListener is called. While null, touches move the ball but no
     * loop starts and nothing is reported.
     */
    private var onJoystickMoveListener: OnJoystickMoveListener? = null

    /**
     * @param angle     current angle
     * @param power     current power
     * @param direction current direction
     */
    interface OnJoystickMoveListener {
        fun onValueChanged(angle: Int, power: Int, direction: Int)
        /**
         * Called with 1 on press and 0 on release or cancel.
         */
        fun onBarClick(action: Int)
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var handlerButtonDataParam: HandlerButtonParams



}
