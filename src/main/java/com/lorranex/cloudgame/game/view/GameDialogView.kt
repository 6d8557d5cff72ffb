/*
 * A settings dialog with an exit entry, a screen-mode toggle, a close icon and an edit-pad entry
 * that shows only when controller is false. Each entry dismisses the dialog before it calls the
 * listener. The screen-mode label is kept in the static GameActivity.mGameDialog, so a dialog
 * created later shows the last chosen label. Callbacks are skipped while no listener has been set
 * through setClickListener.
 */
package com.lorranex.cloudgame.game.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.lorranex.cloudgame.R
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.game.GameActivity
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils

class GameDialogView constructor(context: Context, controller: Boolean) :
    AppCompatDialog(context, R.style.ComDialogStyle) {
    private var mView: View? = null
    private var listener: OnClickListener? = null

    init {
        initView(context, controller)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
    }

    private fun initView(context: Context, controller: Boolean) {
        // Touching outside or tapping the close icon only dismisses the dialog; unlike exit and
        // back, neither calls the listener.
        setCanceledOnTouchOutside(true)
        val inflater = LayoutInflater.from(context)
        mView = inflater.inflate(R.layout.game_item_setting, null)
        val rein = mView?.findViewById<TextView>(R.id.setting_rein)
        rein?.visibility = if (controller) View.GONE else View.VISIBLE
        val exit = mView?.findViewById<TextView>(R.id.setting_exit)
        val change = mView?.findViewById<TextView>(R.id.setting_switch_full_screen)
        val delete = mView?.findViewById<ImageView>(R.id.setting_close)
        // Restores the label last chosen in any dialog; when it is null or empty, the layout's own
        // text stays.
        if (GameActivity.mGameDialog != null && GameActivity.mGameDialog != "") {
            if (change != null) {
                change.text = GameActivity.mGameDialog
            }
        }
        rein?.setOnClickListener {
            dismiss()
            listener?.onEditPadButtons()
        }
        // The exit wording comes from the stored review status: game_exit_computer when it is
        // true, game_exit_game otherwise.
        val exitText = if (GameNativeParamsUtils.getAppReviewStatus()) {
            ComBaseUtils.getAppContext().resources.getString(R.string.game_exit_computer)
        } else {
            ComBaseUtils.getAppContext().resources.getString(R.string.game_exit_game)
        }
        exit?.text = exitText
        exit?.setOnClickListener {

            dismiss()
            listener?.onDismiss()
        }
        delete?.setOnClickListener { dismiss() }
        change?.setOnClickListener {
            dismiss()
            // The mode is read back from the label text. Showing the full-screen label means
            // switching to fixed (1); any other label switches to full (0), and the label flips
            // each time.
            if (change.text == context.resources.getString(R.string.setting_full_screen)) {
                change.text = context.resources.getString(R.string.setting_fixed_screen)
                GameActivity.mGameDialog =
                    context.resources.getString(R.string.setting_fixed_screen)
                listener?.onChange(1)
            } else {
                change.text = context.resources.getString(R.string.setting_full_screen)
                GameActivity.mGameDialog =
                    context.resources.getString(R.string.setting_full_screen)
                listener?.onChange(0)
            }
        }
        // mView was just set by inflate above, so the !! does not fail here.
        setContentView(mView!!)
    }

    /**
     * Back closes the dialog through super and then reports onDismiss, the same way the exit entry
     * does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        listener?.onDismiss()
    }

    fun setClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * onChange receives 1 when switching to fixed screen and 0 when switching to full screen.
     */
    interface OnClickListener {
        fun onDismiss()
        fun onChange(state: Int)
        fun onEditPadButtons()
    }
}
