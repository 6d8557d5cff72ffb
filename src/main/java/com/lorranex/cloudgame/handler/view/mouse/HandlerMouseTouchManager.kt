/*
 * Turns touches on a full-screen overlay, and hover moves from a physical mouse, into pointer
 * events. A small floating pointer view converts each screen point before it is sent.
 * actGetHandlerMouseView builds the overlay and routes its listener callbacks here.
 * actGetHandlerMousePointView creates the pointer view that every later conversion, move and
 * visibility change goes through, so until it is called those calls do nothing and no event is
 * sent. The mode and cursor flag are cached in fields: actHandlerMousePointViewStatus refreshes
 * the mode, and actMousePointerStatusByJNI reads it to decide visibility.
 */
package com.lorranex.cloudgame.handler.view.mouse

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import kotlin.math.abs

class HandlerMouseTouchManager(private val mContext: Context, private val mRootView: View) {
    /** 鼠标模式状态 */
    private var mHandlerMouseModel: Int = 0
    /**
     * Time of the last move event sent, shared by onMouseTouchMoveScroll and actBLEMouseMove, so
     * drags and hover moves together send at most one move per interval.
     */
    private var mHandlerMouseCurrentTime: Long = 0L
    /**
     * Minimum gap in milliseconds between sent moves; e.g. after a send at 1000, a move at 1030 is
     * dropped (30 < 50), and one at 1050 is sent and becomes the new stamp.
     */
    private var mHandlerMouseIntervalTime: Int = 50
    /**
     * Set only by actMousePointerStatusByJNI and true only for "1"; it is applied again whenever
     * the mode is refreshed, so the pointer keeps the last reported visibility.
     */
    private var mCursorShow: Boolean = true

    private var handlerMousePointerView: HandlerMousePointerView? = null

    /**
     * Builds a new overlay sized to the root view's width and height at the time of the call,
     * which are zero if the root has not been laid out yet; the size is not updated later. Each
     * callback converts its point through the pointer view and skips the send when the conversion
     * returns null.
     */
    fun actGetHandlerMouseView(): View {
        val mMouseView = HandlerMouseTouchView(mContext)
        mMouseView.layoutParams =
                ViewGroup.LayoutParams(mRootView.width, mRootView.height)
        mMouseView.setHandlerMosueListener(object : HandlerMouseTouchListener {
            override fun onMouseTouchDown(tx: Float, ty: Float, clickType: Int, keyValue: Int) {
                //down
                val handPoint = actSetHandMousePointLocation(tx, ty)
                if (handPoint != null) {
                    actSendHandMouseTouchClickDownEvent(
                            handPoint[0],
                            handPoint[1],
                            handPoint[2],
                            handPoint[3],
                            clickType,
                            keyValue
                    )

                }
            }

            override fun onMouseTouchSingleClick(tx: Float, ty: Float, keyValue: Int) {
                val handPoint = actSetHandMousePointLocation(tx, ty)
                if (handPoint != null) {
                    actSendHandMouseTouchClickSingleEvent(
                            handPoint[0],
                            handPoint[1],
                            handPoint[2],
                            handPoint[3],
                            keyValue
                    )
                }
                // The reset runs even when the conversion returned null, so a click always ends
                // the pointer's touch state.
                actResetHandMousePointTouchParams()
            }

            override fun onMouseTouchDoubleClick(tx: Float, ty: Float, keyValue: Int) {
                val handPoint = actSetHandMousePointLocation(tx, ty)
                if (handPoint != null) {
                    actSendHandMouseTouchClickDoubleEvent(
                            handPoint[0],
                            handPoint[1],
                            handPoint[2],
                            handPoint[3],
                            keyValue
                    )
                }
                actResetHandMousePointTouchParams()
            }

            override fun onMouseTouchMoveScroll(touchX: Float, touchY: Float, keyValue: Int, origin: Boolean) {
                val currentTime = System.currentTimeMillis()
                // Dropped moves are not queued, so the last moves of a drag can be lost here; the
                // up event sent later still carries the final point.
                if (currentTime - mHandlerMouseCurrentTime < mHandlerMouseIntervalTime) {
                    return
                }
                mHandlerMouseCurrentTime = currentTime
                val handPoint = actSetHandMousePointLocation(touchX, touchY)
                if (handPoint != null) {
                    actSendHandMouseTouchScrollMoveEvent(
                            handPoint[0],
                            handPoint[1],
                            handPoint[2],
                            handPoint[3],
                            keyValue,
                            origin
                    )
                }
            }

            override fun onMouseTouchUpScroll(touchX: Float, touchY: Float, keyValue: Int, origin: Boolean) {
                // Unlike clicks, the reset comes before sending. The up uses the raw overlay
                // coordinates together with the pointer values from HandlerNativeParamsUtils
                // rather than a converted point.
                actResetHandMousePointTouchParams()
                //指针模式下不上报抬起事件
                if (mHandlerMouseModel == 2) {

                } else {
                    actSendHandMouseTouchScrollUpEvent(
                            touchX,
                            touchY,
                            HandlerNativeParamsUtils.getHandGameMosePointerVX(),
                            HandlerNativeParamsUtils.getHandGameMosePointerVY(),
                            keyValue,
                            origin
                    )
                }
            }

            override fun onMouseMove(moveX: Float, moveY: Float) {
                actBLEMouseMove(moveX, moveY)
            }
        })
        return mMouseView
    }

    /**
     * Creates a new 32×32 pointer view on each call and replaces the stored one, so only the most
     * recently returned view is moved, shown or used for conversion.
     */
    fun actGetHandlerMousePointView(): View {
        handlerMousePointerView = HandlerMousePointerView(mContext)
        val mParams = ViewGroup.LayoutParams(32, 32)
        handlerMousePointerView?.layoutParams = mParams
        return handlerMousePointerView!!
    }

    /**
     * Reads the mode and pointer position from HandlerNativeParamsUtils, passes the mode to the
     * pointer view, places the pointer, and then sets visibility from the mode and mCursorShow.
     */
    fun actHandlerMousePointViewStatus() {
        //更新鼠标模式为当前模式
        mHandlerMouseModel = HandlerNativeParamsUtils.getHandGameMoseModel()
        //鼠标指针：原始（按下隐藏、云端控制）、触屏（显示、滑动隐藏、云端控制）、指针（显示、滑动显示、本地控制）
        //将当前模式同步给浮动指针视图管理类中
        handlerMousePointerView?.setHandlerMouseModelAndPointeParams(mHandlerMouseModel)
        //同步鼠标指针位置信息
        val px = HandlerNativeParamsUtils.getHandGameMosePointerPX()
        val py = HandlerNativeParamsUtils.getHandGameMosePointerPY()
        val ox = HandlerNativeParamsUtils.getHandGameMosePointerOffsetPX()
        val oy = HandlerNativeParamsUtils.getHandGameMosePointerOffsetPY()
        // When both stored coordinates are zero, the pointer is placed at the absolute values of
        // the stored offsets instead; e.g. px 0, py 0, ox -12, oy 5 moves it to (12, 5).
        if (px == 0f && py == 0f){
            handlerMousePointerView?.actMovePointerByTranslate(abs(ox),abs(oy))
        }else{
            handlerMousePointerView?.actMovePointerByTranslate(
                HandlerNativeParamsUtils.getHandGameMosePointerPX(),
                HandlerNativeParamsUtils.getHandGameMosePointerPY()
            )
        }

        //根据模式处理视图状态
        if (mHandlerMouseModel == 1//触屏模式
            || mHandlerMouseModel == 2) {//指针模式
            //获取指针显示状态
            if (mCursorShow) {
                handlerMousePointerView?.visibility = View.VISIBLE
            } else {
                handlerMousePointerView?.visibility = View.GONE
            }
        } else {
            handlerMousePointerView?.visibility = View.GONE
        }
    }

    /**
     * 更新指针位置
     */
    fun actCorrectHandlerMousePointer(pointerX: Float, pointerY: Float) {
        //将变化数值同步给浮动指针视图管理类中
        handlerMousePointerView?.actMovePointerByTranslate(pointerX, pointerY)
    }

    /**
     * 设置指针显示图标
     */
    fun actSetHandMousePointIcon(bmp: Bitmap) {
        handlerMousePointerView?.actSetMousePointer(bmp)
    }

    /**
     * 由指针视图换算事件坐标
     */
    fun actSetHandMousePointLocation(pointPX: Float, pointPY: Float): List<Float>? {
        return handlerMousePointerView?.actMousePointerLocation(pointPX, pointPY)
    }

    /**
     * 重置鼠标指针结束事件时的信息
     */
    fun actResetHandMousePointTouchParams() {
        handlerMousePointerView?.actResetMousePointerTouchParams()
    }

    /**
     * 是否显示鼠标指针
     */
    fun actMousePointerStatusByJNI(pointStatus: String) {
        // Only "1" counts as shown; "0" and any other string hide the pointer in modes 1 and 2.
        // The flag is kept so that the next actHandlerMousePointViewStatus applies it.
        mCursorShow = pointStatus == "1"
        //根据模式处理视图状态
        if (mHandlerMouseModel == 1//触屏模式
            || mHandlerMouseModel == 2) {//指针模式
            //获取指针显示状态
            handlerMousePointerView?.visibility = if (pointStatus=="0"){
                View.GONE
            }else{
                if (pointStatus == "1"){
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
        } else {
            handlerMousePointerView?.visibility = View.GONE
        }
    }

    /**
     * 传入异步变化的鼠标通知callback位置
     */
    fun actMousePointerLocationByCallback(pointerX:Float,poinerY:Float){
        // Moves the pointer view only; unlike actBLEMouseMove, it sends no event.
        handlerMousePointerView?.actChangeMousePointerLocationByGameModel(pointerX,poinerY)
    }

    /**
     * Moves the pointer view on every call, but the converted move event is throttled by the
     * shared timestamp and is sent with keyValue 1 and origin false.
     */
    fun actBLEMouseMove(pointerX:Float,pointerY:Float) {
        if (handlerMousePointerView == null) {
            return
        }
        handlerMousePointerView?.actChangeMousePointerLocationByGameModel(pointerX, pointerY)
        
        //加时间间隔处理
        val currentTime = System.currentTimeMillis()
        if (currentTime - mHandlerMouseCurrentTime < mHandlerMouseIntervalTime) {
            return
        }
        mHandlerMouseCurrentTime = currentTime
        //换算指针坐标
        val handPoint = actSetHandMousePointLocation(pointerX, pointerY)
        if (handPoint == null) {
            return
        }
        actSendHandMouseTouchScrollMoveEvent(
                handPoint[0],
                handPoint[1],
                handPoint[2],
                handPoint[3],
                1,
                false
        )
    }
}
