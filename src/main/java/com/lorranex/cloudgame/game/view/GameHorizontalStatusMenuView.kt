/*
 * A RelativeLayout acting as a floating menu bar that slides sideways to collapse or expand and
 * can be dragged up and down. Taps and long presses are worked out in onTouchEvent from raw screen
 * coordinates and timestamps. A tap runs showExpandContractAnimator, which flips isExpand only
 * when the slide finishes and then reports the new state to the OnExplainChanged listener.
 * Vertical dragging works only while collapsed after a long press, and onLayout must already have
 * cached the sizes and margins that set the slide distance and drag limits.
 */
package com.lorranex.cloudgame.game.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComDeviceUtils
import java.util.Calendar
import kotlin.math.abs

/**
 * Desc:悬浮框显示
 */
class GameHorizontalStatusMenuView:RelativeLayout {
    private lateinit var mContext:Context
    private lateinit var mLeftView: ImageView
    private var viewHeight:Int = 0
    private var viewWidth:Int = 0
    private var viewMarginTop:Int = 0
    private var viewMarginBottom = 0
    private var viewLeftWidth:Int = 0
    private var viewLeftMarginLeft:Int = 0
    private var screenWidth:Int = 0
    private var screenHeight:Int = 0
    private var isExpand:Boolean = false
    private var isAnimEnd = false
    private var mStartPointX = 0f
    private var mStartPointY = 0f
    private var mIsLongPressed:Boolean = false
    private var eventTime = 0L
    /**
     * Time of the last ACTION_DOWN, used as the start of the long-press timer.
     */
    private var lastDownTime = 0L

    /**
     * Y of the previous drag step, so each MOVE shifts the view by the change since the last one
     * rather than since the press.
     */
    private var mLastPointY = 0f

    private var explainChanged:OnExplainChanged? = null

    constructor(context:Context):super(context) {
        init(context)
    }

    constructor(context: Context,attrs:AttributeSet):super(context,attrs){
        init(context,attrs)
    }

    private fun init(context: Context,attrs:AttributeSet? = null) {
        mContext = context
        // The bar starts expanded, so the first tap collapses it.
        isExpand = true
        isAnimEnd = false
        // Screen width and height are read once here; a later rotation or resize does not update
        // them.
        screenWidth = ComDeviceUtils.getScreenWH(context)[0]
        screenHeight = ComDeviceUtils.getScreenWH(context)[1]
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mLeftView = findViewById(R.id.show_status_view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Sizes are cached on every layout pass because the slide distance and drag limits are
        // derived from them.
        viewHeight = measuredHeight
        viewWidth = measuredWidth
        viewLeftWidth = mLeftView.measuredWidth
        viewLeftMarginLeft = if (mLeftView.layoutParams is ViewGroup.MarginLayoutParams) {
            (mLeftView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        } else {
            0
        }
        viewMarginTop = if (this.layoutParams is ViewGroup.MarginLayoutParams) {
            (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        } else {
            0
        }
        // Largest y the drag allows, keeping the bottom edge on screen: a 1080 px screen,
        // topMargin 100 and height 300 give 680.
        viewMarginBottom = screenHeight-viewMarginTop-viewHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true below consumes the whole gesture, which is what lets MOVE and UP reach
        // this view.
        super.onTouchEvent(event)
        val y = event!!.rawY
        val x = event.rawX
        // Long-press detection runs on each non-DOWN event while collapsed until it succeeds; once
        // set it is not checked again, so moving away afterwards does not cancel it.
        if (!isExpand&&!mIsLongPressed&&event.action != MotionEvent.ACTION_DOWN){
            eventTime = Calendar.getInstance().timeInMillis
            mIsLongPressed = isLongPressed(mStartPointX,mStartPointY,x,y,lastDownTime,eventTime,500L)
            if (mIsLongPressed) {
                mLeftView.setBackgroundResource(R.drawable.game_status_menu_bar_fold_bg)
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = Calendar.getInstance().timeInMillis
                mLastPointY = y
                mStartPointY = y
                mStartPointX = x
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves of 5 px or less are ignored so small jitter does not shift the bar.
                if (mIsLongPressed&&!isExpand&&abs(y-mLastPointY)>5){
                    var endY = this.y+(y-mLastPointY)
                    // The drag is clamped between the view's own topMargin and viewMarginBottom.
                    if (endY<((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)) {
                        endY = ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
                    }else if (endY>viewMarginBottom){
                        endY = viewMarginBottom.toFloat()
                    }
                    this.y = endY
                    mLastPointY = y
                }
            }
            MotionEvent.ACTION_UP -> {
                // Release within 5 px of the press point counts as a tap, even after a long press,
                // and toggles the bar.
                if (abs(x - mStartPointX) <= 5&& abs(y-mStartPointY)<=5) {
                    showExpandContractAnimator()
                }
                if (mIsLongPressed){
                    mIsLongPressed = false
                    mLeftView.background = null
                }
            }
        }
        return true
    }

    //判断是否是长按
    fun isLongPressed(lastX: Float, lastY: Float, thisX: Float, thisY: Float, lastDownTime: Long, thisEventTime: Long, longPressTme: Long): Boolean {
        val offsetX = abs(thisX - lastX)
        val offsetY = abs(thisY - lastY)
        // All three conditions must hold: with a press at 1000 ms, an event at 1600 ms and a 4 px
        // move, a 500 ms threshold returns true.
        return offsetX <= 10f && offsetY <= 10f&&thisEventTime-lastDownTime>=longPressTme
    }

    //隐藏当前状态
    fun slideMenuBarView(){
        // Only collapses; if the bar is already collapsed nothing happens.
        if (isExpand){
            showExpandContractAnimator()
        }
    }

    //设置菜单背景
    private fun setMenuBackground(){
        val drawable = GradientDrawable()
        drawable.setColor(R.color.gd_bg_divier_color)
        drawable.cornerRadii = this.getCornerRadii(30f,0f,30f,0f)
        background = drawable
    }

    //设置依次倒圆角
    private fun getCornerRadii(leftTop:Float,rightTop:Float,leftBottom:Float,rightBottom:Float):FloatArray {
        // Pairs follow GradientDrawable order (top-left, top-right, bottom-right, bottom-left,
        // each as x then y), so (30,0,30,0) rounds only the two left corners by 30 dp.
        return floatArrayOf(ComDeviceUtils.dip2px(context,leftTop).toFloat(),ComDeviceUtils.dip2px(context,leftTop).toFloat(),
                ComDeviceUtils.dip2px(context, rightTop).toFloat(),ComDeviceUtils.dip2px(context, rightTop).toFloat(),
                ComDeviceUtils.dip2px(context, rightBottom).toFloat(),ComDeviceUtils.dip2px(context, rightBottom).toFloat(),
                ComDeviceUtils.dip2px(context, leftBottom).toFloat(),ComDeviceUtils.dip2px(context, leftBottom).toFloat())
    }

    //切换展开/收起状态
    fun actStatusAnimator(){
        showExpandContractAnimator()
    }

    /**
     * isExpand 为 true 时收回，false 时展开
     * 收展动画
     */
    private fun showExpandContractAnimator(){
        // Collapsing slides right by everything except the left icon and its margin: width 400,
        // icon 60 and margin 10 give 330 px; expanding returns to 0.
        val distance = if (isExpand){
            (viewWidth-viewLeftWidth-viewLeftMarginLeft).toFloat()
        }else{
            setBackgroundResource(R.drawable.game_status_menu_bar_expand_bg)
            0f
        }
        // With a single value, the animator starts from the current translationX.
        val translateAnimator = ObjectAnimator.ofFloat(this,"translationX",distance)
        translateAnimator.duration = 500L
        translateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The state flips only when the slide ends; a cancelled slide leaves isExpand
                // unchanged.
                isExpand = !isExpand
                isAnimEnd = true
                explainChanged?.onChange(isExpand)
                if (isExpand){
                    showIconRotateAnimator()
                }else{
                    showIconRotateAnimator()
                    background = null
                }
            }
            override fun onAnimationCancel(animation: Animator) {
                isAnimEnd = true
            }

            override fun onAnimationStart(animation: Animator) {
                isAnimEnd = false
            }
        })
        translateAnimator.start()
    }

    /**
     * 构建中间图标的旋转动画
     */
    private fun showIconRotateAnimator() {
        //顺时针旋转
        val rotateAnimation = RotateAnimation(0F, 180F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        //匀速旋转
        rotateAnimation.interpolator = LinearInterpolator()
        // One repeat means the 0 to 180 degree turn is set to run twice, 500 ms each.
        rotateAnimation.repeatCount = 1
        rotateAnimation.duration = 500
    }

    fun onExplainChanged(explainChanged:OnExplainChanged){
        this.explainChanged = explainChanged
    }

    interface OnExplainChanged{
        fun onChange(change:Boolean)
    }
}
