package com.lorranex.cloudgame.handler.view.mouse

/**
 * Touch callbacks for the mouse area. Coordinates are touch positions, except in onMouseMove,
 * which gets the distance moved. In onMouseTouchDown, clickType tells a single click from a double
 * click.
 */
interface HandlerMouseTouchListener {

    /**
     * 单击事件
     *
     * @param touchX   触摸坐标X
     * @param touchY   触摸坐标Y
     * @param keyValue 单击的键值
     */
    fun onMouseTouchSingleClick(touchX: Float, touchY: Float, keyValue: Int)


    /**
     * 双击事件
     *
     * @param xtouchX  触摸坐标X
     * @param touchY   触摸坐标Y
     * @param keyValue 双击的键值
     */
    fun onMouseTouchDoubleClick(
        xtouchX: Float,
        touchY: Float,
        keyValue: Int
    )



    /**
     * 按下事件
     *
     * @param touchX    触摸坐标X
     * @param touchY    触摸坐标Y
     * @param clickType 单击或双击类型
     * @param keyValue  单击或双击的键值
     */

    fun onMouseTouchDown(
        touchX: Float,
        touchY: Float,
        clickType: Int,
        keyValue: Int
    )



    /**
     * 滚动事件
     *
     * @param touchX   触摸坐标X
     * @param touchY   触摸坐标Y
     * @param keyValue 滚动的键值
     */
    fun onMouseTouchUpScroll(
        touchX: Float,
        touchY: Float,
        keyValue: Int,
        origin: Boolean
    )

    /**
     * 滚动事件
     *
     * @param touchX   触摸坐标X
     * @param touchY   触摸坐标Y
     * @param keyValue 滚动的键值
     */
    fun onMouseTouchMoveScroll(
        touchX: Float,
        touchY: Float,
        keyValue: Int,
        origin: Boolean
    )

    /***
     * 移动事件，滑动屏幕移动鼠标
     *
     * @param moveX  移动距离X
     * @param moveY  移动距离Y
     */
    fun onMouseMove(moveX: Float, moveY: Float)
}
