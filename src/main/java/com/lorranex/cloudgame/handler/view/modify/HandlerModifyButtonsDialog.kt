/*
 * Shows a full-screen dialog that hosts a HandlerModifyButtonsView for editing on-screen controls.
 * One button resets the size and alpha sliders to 50 and 100, sends the view's button parameters
 * as a hand event and dismisses. The close button and a back press instead notify the registered
 * OnDismissListener. Each focus change marks the view as freshly entered and asks it to lay out
 * again.
 */
package com.lorranex.cloudgame.handler.view.modify

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.utils.ComNavigationBarUtil
import com.lorranex.cloudgame.handler.event.HandlerEventTag
import com.lorranex.cloudgame.handler.event.sendHandEvent

class HandlerModifyButtonsDialog(context: Context) : Dialog(context, R.style.ComDialogStyle) {
    private var mView: View? = null

    private var listener: OnDismissListener? = null
    var modifyView: HandlerModifyButtonsView? = null

    init {
        // Both dimensions are MATCH_PARENT so the editor covers the whole screen, and this is set
        // before initView attaches the content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ComNavigationBarUtil.hideNavigationBar(window)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(true)
        mView = LayoutInflater.from(context).inflate(R.layout.handler_dialog_modify_buttons_view, null)

        modifyView =
            mView?.findViewById<View>(R.id.handler_modify_buttons_view) as HandlerModifyButtonsView?
        val save = modifyView?.findViewById<View>(R.id.save) as TextView?
        val close = modifyView?.findViewById<View>(R.id.close) as ImageView?

        //恢复默认配置button
        save?.setOnClickListener {
            //大小和透明度恢复默认值，并保存配置信息
            val tvSize = modifyView?.findViewById<View>(R.id.seekBarSizeValue) as TextView?
            tvSize?.text = "50 %"
            val tvAlpha = modifyView?.findViewById<View>(R.id.seekBarAlphaValue) as TextView?
            tvAlpha?.text = "100 %"

            val seekBarSize = modifyView?.findViewById<View>(R.id.seekBarSize) as SeekBar?
            seekBarSize?.progress = 50
            val seekBarAlpha = modifyView?.findViewById<View>(R.id.seekBarAlpha) as SeekBar?
            seekBarAlpha?.progress = 100

            // Clears the selected button tag and sets action type 4 before the parameters are
            // read; viewModel is dropped only after the send.
            modifyView?.currentViewTag = ""
            modifyView?.setActionType(4)
            actSendGameModifyBySave(modifyView?.getButtonsViewParams())
            modifyView?.viewModel = null
            dismiss()
        }

        //关闭dialog触发的关闭按钮
        close?.setOnClickListener {
            modifyView?.currentViewTag = ""
            modifyView?.setActionType(4)
            modifyView?.viewModel = null
            // The listener runs before dismiss(), while the dialog is still showing.
            listener?.onDismiss()
            dismiss()
        }
        setContentView(mView!!)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        modifyView?.isFirstInto = true
        modifyView?.requestLayout()
    }

    override fun onBackPressed() {
        // super cancels the dialog when it is cancelable; the listener is then notified just as
        // with the close button.
        super.onBackPressed()
        listener?.onDismiss()
    }


    /**
     * Hands the edited layout (its JSON) to the game screen, which draws it and saves it on the
     * server. An empty layout is not sent.
     */
    private fun actSendGameModifyBySave(buttonsViewParams: String?) {
        if (buttonsViewParams.isNullOrEmpty()) return
        sendHandEvent(
            HandlerEventTag.HAND_EVENT_TYPE, HandlerEventTag.HANDLER_DIALOG_SAVE_BUTTONS_DATA_PARAMETER, buttonsViewParams
        )
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; with none set, close
     * and back just dismiss.
     */
    fun setDismissListener(listener: OnDismissListener) {
        this.listener = listener
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
