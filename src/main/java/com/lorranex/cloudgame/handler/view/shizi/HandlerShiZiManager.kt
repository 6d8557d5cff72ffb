/*
 * Creates one directional-pad view per call, then sizes it, places it on a RelativeLayout from
 * saved button parameters and wires its input. Both methods use the same placement math. Sizes
 * scale by quotientMin, while positions scale by quotientWidth and quotientHeight and mark the
 * view's centre. The gamepad variant forwards moves to HandlerEventDataManager, and the keyboard
 * variant hands them to a ShiZiKeyBoardListener built for the given type. Callers reach the
 * methods through one lazily created shared instance.
 */
package com.lorranex.cloudgame.handler.view.shizi

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.lorranex.cloudgame.handler.HandlerEventDataManager
import com.lorranex.cloudgame.handler.model.HandlerButtonParams

class HandlerShiZiManager private constructor(){

    private var mShiZiType: Int = 0

    companion object{
        /**
         * Created on first access under a lock, so concurrent first callers all get the same
         * object.
         */
        val instance: HandlerShiZiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HandlerShiZiManager() }
    }

    fun handlerShiZiViewByGamePad(context: Context, gamePadContent: RelativeLayout?, gamePadId: Int, dataParamsHandler: HandlerButtonParams, quotientWidth: Double, quotientHeight: Double, quotientMin: Double) {
        val mShiZiHandler = HandlerShiZiViewHandler(context)
        val width: Double
        val height: Double
        val marginLeft: Double
        val marginTop: Double
        // A gamePadId of 0 reads the default_ fields; any other id reads the current ones.
        if (gamePadId == 0) {
            width = dataParamsHandler.default_width * quotientMin
            height = dataParamsHandler.default_height * quotientMin
            // The stored position is the centre, so half the scaled size is subtracted. For
            // example, default_width 100 with quotientMin 1.5 gives 150, and default_position_x
            // 400 with quotientWidth 2 puts the centre at 800, so marginLeft is 725.
            marginLeft = (dataParamsHandler.default_position_x * quotientWidth - width / 2)
            marginTop = (dataParamsHandler.default_position_y * quotientHeight - height / 2)
            // Only a value of 2 hides the view; every other value shows it.
            mShiZiHandler.visibility = if (dataParamsHandler.default_visible == 2) View.GONE else View.VISIBLE
            mShiZiHandler.alpha = dataParamsHandler.default_alpha
        } else {
            width = dataParamsHandler.width * quotientMin
            height = dataParamsHandler.height * quotientMin
            marginLeft = (dataParamsHandler.position_x * quotientWidth - width / 2)
            marginTop = (dataParamsHandler.position_y * quotientHeight - height / 2)
            mShiZiHandler.visibility = if (dataParamsHandler.visible == 2) View.GONE else View.VISIBLE
            mShiZiHandler.alpha = dataParamsHandler.alpha
        }
        // toInt truncates toward zero, so fractional sizes and margins each lose less than one
        // pixel.
        var mGamePadParams = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        mGamePadParams.leftMargin = marginLeft.toInt()
        mGamePadParams.topMargin = marginTop.toInt()
        mShiZiHandler.layoutParams = mGamePadParams
        // Each reported angle and x, y pair goes straight to HandlerEventDataManager.
        mShiZiHandler.setOnShiZiMoveListener({ angle, x, y ->
            HandlerEventDataManager.actionVirtualShiZiData(angle, x, y)
        }, 50)
        // With a null container the view is still built and configured but never attached.
        gamePadContent?.addView(mShiZiHandler)

    }

    fun handlerShiZiViewByKeyBoard(context: Context, gamePadContent: RelativeLayout?, gamePadId: Int, dataParamsHandler: HandlerButtonParams, quotientWidth: Double, quotientHeight: Double, quotientMin: Double, type: Int) {
        val mShiZiHandler = HandlerShiZiKeyBoardView(context)
        val width: Double
        val height: Double
        val marginLeft: Double
        val marginTop: Double
        // Same branch choice and centring rule as the gamepad method.
        if (gamePadId == 0) {
            width = dataParamsHandler.default_width * quotientMin
            height = dataParamsHandler.default_height * quotientMin
            marginLeft = (dataParamsHandler.default_position_x * quotientWidth - width / 2)
            marginTop = (dataParamsHandler.default_position_y * quotientHeight - height / 2)
            mShiZiHandler.visibility = if (dataParamsHandler.default_visible == 2) View.GONE else View.VISIBLE
            mShiZiHandler.alpha = dataParamsHandler.default_alpha
        } else {
            width = dataParamsHandler.width * quotientMin
            height = dataParamsHandler.height * quotientMin
            marginLeft = (dataParamsHandler.position_x * quotientWidth - width / 2)
            marginTop = (dataParamsHandler.position_y * quotientHeight - height / 2)
            mShiZiHandler.visibility = if (dataParamsHandler.visible == 2) View.GONE else View.VISIBLE
            mShiZiHandler.alpha = dataParamsHandler.alpha
        }
        var mGamePadParams = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        mGamePadParams.leftMargin = marginLeft.toInt()
        mGamePadParams.topMargin = marginTop.toInt()
        mShiZiHandler.layoutParams = mGamePadParams
        // The type is given to both the view and its listener before the view is attached.
        mShiZiHandler.setShiZiType(type)
        mShiZiHandler.setOnShiZiKeyBoardListener(ShiZiKeyBoardListener(type),50)
        gamePadContent?.addView(mShiZiHandler)

    }

}
