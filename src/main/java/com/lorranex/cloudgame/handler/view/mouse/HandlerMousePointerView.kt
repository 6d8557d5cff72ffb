/*
 * Draws the on-screen mouse pointer as a view whose background is a bitmap, and turns touch moves
 * into two coordinate pairs, P and V, saved through HandlerNativeParamsUtils. Each call to
 * actMousePointerLocation measures the offset from the previous touch point. In mode 2, both pairs
 * move by that offset times the saved sensitivity; otherwise P jumps to the touch point and V
 * moves by the raw offset. A stored touch point of (0,0) means no gesture has started, so
 * actResetMousePointerTouchParams must be called between gestures for the next move to start
 * fresh. actMovePointerByTranslate centres the view on a given point.
 */
package com.lorranex.cloudgame.handler.view.mouse

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerBitmapUtils
import com.lorranex.cloudgame.handler.view.HandlerBaseButtonView

class HandlerMousePointerView : HandlerBaseButtonView {
    private lateinit var mContext: Context
    /**
     * Starts at 1; only 2 is tested, and any other value takes the absolute branch in
     * actMousePointerLocation.
     */
    private var mMouseModel = 1
    private lateinit var mMousePointerView: HandlerMousePointerView

    private var originPointPX = 0f
    private var originPointPY = 0f

    private var originPointVX = 0f
    private var originPointVY = 0f
    /**
     * Last touch position seen; (0,0) also marks that no gesture is in progress.
     */
    private var touchPointPX = 0f
    private var touchPointPY = 0f
    private var sensitivityValue = 0f

    constructor(context: Context):super(context){
        initParams(context)
    }

    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        initParams(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        initParams(context)
    }


    private fun initParams(context: Context) {
        mContext = context
        mMousePointerView = this@HandlerMousePointerView
        originPointVX = HandlerNativeParamsUtils.getHandGameMosePointerVX()
        originPointVY = HandlerNativeParamsUtils.getHandGameMosePointerVY()
        val mPointBmp = HandlerBitmapUtils.getHandViewBitmapByResource(
            mContext,
            R.drawable.handler_mouse_pointer_icon
        )
        // The !! makes construction throw if the bitmap helper returns null.
        actSetMousePointer(mPointBmp!!)
    }

    fun setHandlerMouseModelAndPointeParams(mouseModel: Int) {
        mMouseModel = mouseModel
        // Mode 2 reloads P and clears the touch start so the next move re-reads the saved position
        // and sensitivity; V is reloaded in every mode.
        if (mouseModel == 2) {
            originPointPX = HandlerNativeParamsUtils.getHandGameMosePointerPX()
            originPointPY = HandlerNativeParamsUtils.getHandGameMosePointerPY()
            touchPointPX = 0f
            touchPointPY = 0f
        }
        originPointVX = HandlerNativeParamsUtils.getHandGameMosePointerVX()
        originPointVY = HandlerNativeParamsUtils.getHandGameMosePointerVY()
    }

    fun actResetMousePointerTouchParams() {
        touchPointPX = 0f
        touchPointPY = 0f
    }

    fun actSetMousePointer(pointerBmp: Bitmap) {
        val resources = mContext.getResources()
        val pointerBg: Drawable = BitmapDrawable(resources, pointerBmp)
        mMousePointerView.background = pointerBg
    }

    fun actMousePointerLocation(pointerPX: Float, pointerPY: Float): List<Float> {
        val pointerList: MutableList<Float> = ArrayList()
        // Example in mode 2 with sensitivity 2 and saved P (500,300): a first touch at (100,200)
        // gives offset 0, so P stays at (500,300). A move to (110,195) then gives offset (10,-5),
        // and P becomes (520,290).
        if (touchPointPX == 0f && touchPointPY == 0f) {
            //首次触摸时读取已保存的指针位置，并记录触摸起点(touchPointPX,touchPointPY)
            originPointPX = HandlerNativeParamsUtils.getHandGameMosePointerPX()
            originPointPY = HandlerNativeParamsUtils.getHandGameMosePointerPY()
            touchPointPX = pointerPX
            touchPointPY = pointerPY
            //取出用户保存在本地的灵敏度值
            sensitivityValue = HandlerNativeParamsUtils.getHandlerMouseSensitivity()
        }
        //计算用户的鼠标触摸点与触动区域的移动距离xOffset,yOffset
        val xOffset = pointerPX - touchPointPX
        val yOffset = pointerPY - touchPointPY
        touchPointPX = pointerPX
        touchPointPY = pointerPY

        //灵敏度模式或者是指针模式计算指针和像素位置
        if (mMouseModel == 2) {
            originPointPX += xOffset * sensitivityValue
            originPointPY += yOffset * sensitivityValue
            originPointVX += xOffset * sensitivityValue
            originPointVY += yOffset * sensitivityValue
        } else {
            originPointPX = pointerPX
            originPointPY = pointerPY

            originPointVX += xOffset
            originPointVY += yOffset
        }

        //保存指针的位置P
        HandlerNativeParamsUtils.putHandGameMosePointerPX(originPointPX)
        HandlerNativeParamsUtils.putHandGameMosePointerPY(originPointPY)
        pointerList.add(originPointPX)
        pointerList.add(originPointPY)
        //保存指针的位置V
        HandlerNativeParamsUtils.putHandGameMosePointerVX(originPointVX)
        HandlerNativeParamsUtils.putHandGameMosePointerVY(originPointVY)
        pointerList.add(originPointVX)
        pointerList.add(originPointVY)
        return pointerList
    }

    fun actMovePointerByTranslate(pointerPX: Float, pointerPY: Float) {
        // Subtracting half the size centres the view on the point: a 40-pixel-wide pointer at x
        // 100 gets translationX 80.
        mMousePointerView.translationX =
            pointerPX - (mMousePointerView.width / 2.toDouble()).toFloat()
        mMousePointerView.translationY =
            pointerPY - (mMousePointerView.height / 2.toDouble()).toFloat()
    }

    //移动鼠标指针并保存其位置
    fun actChangeMousePointerLocationByGameModel(pointerX: Float, poinerY: Float) {
        actMovePointerByTranslate(pointerX, poinerY)
        // Only P is updated and saved here; V and the touch start point are left unchanged.
        originPointPX = pointerX
        originPointPY = poinerY
        HandlerNativeParamsUtils.putHandGameMosePointerPX(pointerX)
        HandlerNativeParamsUtils.putHandGameMosePointerPY(originPointPY)
    }


}
