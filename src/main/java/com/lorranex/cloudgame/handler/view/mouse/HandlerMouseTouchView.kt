/*
 * Reads finger gestures on an overlay view and reports them to a HandlerMouseTouchListener as
 * mouse downs, single clicks, double clicks and drags, and forwards hover moves from a physical
 * mouse. Touch events pass through onTouch into a GestureDetectorCompat, whose callbacks choose
 * the gesture kind and record it in mCurrentTouchMode. A drag's release is held for 300 ms in a
 * copied event and then reported by finishScrollUp, which also clears the drag state; a new touch
 * down reports a held release at once. setHandlerMosueListener must run before any touch or hover
 * reaches the view, since the listener is lateinit.
 */
package com.lorranex.cloudgame.handler.view.mouse

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.InputDevice
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.lorranex.cloudgame.handler.utils.HandlerPoint
import com.lorranex.cloudgame.handler.view.HandlerBaseButtonView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HandlerMouseTouchView : HandlerBaseButtonView, View.OnTouchListener {
    companion object {
        /**
         * Read at each event and sent as keyValue in every listener call; because it is static, a
         * change affects every instance.
         */
        @JvmStatic
        var mouseDefaultValue = 1
    }

    private lateinit var mMouseListener: HandlerMouseTouchListener

    private lateinit var mContext: Context
    private lateinit var mGestureDetector: GestureDetectorCompat
    //拖动 滚轮滑动点
    private var mScrollOriginPoint: HandlerPoint? = null
    //当前触摸模式：0 滑动（滚轮） 1 单击 2双击 3触摸滑动
    private var mCurrentTouchMode = -1
    /**
     * Timer handle for a held drag release; it is disposed at the next touch down.
     */
    private var mScrollUpDisposable: Disposable? = null
    /**
     * Copy of the held release; while non-null, an up still has to be reported and the copy still
     * has to be recycled.
     */
    private var mPendingScrollUpEvent: MotionEvent? = null

    constructor(context: Context) : super(context) {
        this.initHandlerMouseView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initHandlerMouseView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.initHandlerMouseView(context)
    }

    private fun initHandlerMouseView(context: Context) {

        mContext = context

        val simpleListener = MyGestureDetectorListener()
        mGestureDetector = GestureDetectorCompat(
            mContext,
            simpleListener
        )
        // With long press disabled, a finger held still and then moved still becomes a scroll
        // instead of being swallowed by a long press.
        mGestureDetector.setIsLongpressEnabled(false)// 禁用长按事件
        setOnTouchListener(this)
    }
    inner class MyGestureDetectorListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true//按下事件为any事件，拦截后续事件
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true//获取到按下事件，拦截后续事件
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            mCurrentTouchMode = 3
            // The first scroll of a drag sends the down point (e1) with origin = true, and later
            // scrolls send e2. The origin is cleared 300 ms after release, or at the next touch
            // down if that comes first.
            if (mScrollOriginPoint == null) {
                mScrollOriginPoint = HandlerPoint(e1.x.toDouble(), e1.y.toDouble())
                actMouseScrollMoveEvent(e1, true)
            } else {
                actMouseScrollMoveEvent(e2, false)
            }
            return true//拦截事件
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        //单击确认后，此处处理单击事件
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Fires only after the double-tap timeout passes with no second tap, so single clicks
            // reach the listener later by that timeout.
            mCurrentTouchMode = 1
            actMouseSingleClickEvent(e)
            return false
        }

        //双击事件
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Fires on the second tap's down and reports a down with clickType 2; the matching
            // double click is sent from onDoubleTapEvent on that tap's up.
            mCurrentTouchMode = 2
            actMouseDoubleClickEvent(e, true)
            return false
        }

        //双击第二个事件
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            mCurrentTouchMode = 2
            // This callback also receives the second tap's down and moves; only its up is
            // reported.
            if (e.action == MotionEvent.ACTION_UP) {
                actMouseDoubleClickEvent(e, false)
            }
            return true
        }

        override fun onContextClick(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }
    }

    /**
     * 鼠标事件监听
     */
    fun setHandlerMosueListener(listener: HandlerMouseTouchListener) {
        mMouseListener = listener
    }


    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        //过滤掉鼠标来源的触摸事件
        if (event.source == InputDevice.SOURCE_MOUSE) {
            return true
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Disposing first stops the timer from also firing, so the held release is reported
            // and recycled once, before the new gesture starts.
            mScrollUpDisposable?.dispose()
            mPendingScrollUpEvent?.let { finishScrollUp(it) }
        }
        //将该touch事件交给mGestureDetector解析
        mGestureDetector.onTouchEvent(event)
        //终止滚动事件
        if (event.action == MotionEvent.ACTION_UP) {
            //如果为拖动滚动释放事件，延迟一段时间后结束滚动
            if (mCurrentTouchMode != 3) {
                // Taps and double taps need no delayed release, because the detector callbacks
                // have already sent their events.
                return true
            }
            // The framework can reuse the dispatched event, so a copy is kept until the delayed
            // release has been reported.
            val upEvent = MotionEvent.obtain(event)
            mPendingScrollUpEvent = upEvent
            // The timer waits on the io scheduler and delivers on the main thread, so
            // finishScrollUp runs on the same thread as onTouch; errors are ignored.
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mScrollUpDisposable = d
                    }

                    override fun onNext(t: Long) {
                        finishScrollUp(upEvent)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
        }
        return true //交由GestureDetector处理后续事件
    }


    /**
     * 处理触屏下蓝牙鼠标移动事件
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // Hover coordinates are relative to this view and reach onMouseMove unthrottled;
        // HandlerMouseTouchManager applies its throttle afterwards.
        if (event.action == MotionEvent.ACTION_HOVER_MOVE) {
            mMouseListener.onMouseMove(event.x, event.y)
            return true
        } else {
            return super.onGenericMotionEvent(event)
        }
    }

    /**
     * 鼠标事件时隐藏系统指针图标
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        if (event.source == InputDevice.SOURCE_MOUSE) {
            // TYPE_NULL hides the system cursor over this view while mouse-source events arrive.
            pointerIcon = PointerIcon.getSystemIcon(mContext, PointerIcon.TYPE_NULL)
        }
        return super.dispatchGenericMotionEvent(event)
    }




    private fun actMouseSingleClickEvent(e: MotionEvent) {
        val listener = mMouseListener
        // The point is read now: the event is recycled before the thread reads it.
        val x = e.x
        val y = e.y
        // The listener runs on this background thread, not the main thread. The 50 ms sleep spaces
        // the down (clickType 1) from the single click, and an interrupt during the sleep skips
        // the click.
        Thread{
            try {
                listener.onMouseTouchDown(x, y, 1, mouseDefaultValue)
                Thread.sleep(50)
                listener.onMouseTouchSingleClick(x, y, mouseDefaultValue)
            }catch (e:Exception){

            }

        }.start()

    }

    private fun actMouseDoubleClickEvent(e: MotionEvent, down: Boolean) {
        // Called synchronously from the detector callbacks, so the event's point is read while the
        // event is still valid.
        if (down) {
            mMouseListener.onMouseTouchDown(
                e.x,
                e.y,
                2,
                mouseDefaultValue
            )
        } else {
            mMouseListener.onMouseTouchDoubleClick(e.x, e.y, mouseDefaultValue)
        }

    }

    /**
     * 鼠标滚动：true需要做按下并移动处理
     */
    private fun actMouseScrollMoveEvent(e: MotionEvent, origin: Boolean) {
        mMouseListener.onMouseTouchMoveScroll(e.x, e.y, mouseDefaultValue, origin)
    }

    private fun actMouseScrollUpEvent(e: MotionEvent, origin: Boolean) {
        mMouseListener.onMouseTouchUpScroll(e.x, e.y, mouseDefaultValue, origin)
    }

    /**
     * The fields are cleared before the listener call, so the same release cannot be found pending
     * twice. The copy is recycled only after the listener has read its point, and the mode returns
     * to -1 for the next gesture.
     */
    private fun finishScrollUp(upEvent: MotionEvent) {
        mPendingScrollUpEvent = null
        mScrollUpDisposable = null
        mScrollOriginPoint = null
        actMouseScrollUpEvent(upEvent, false)
        upEvent.recycle()
        //滚动处理完后，重置鼠标状态
        mCurrentTouchMode = -1
    }
}
