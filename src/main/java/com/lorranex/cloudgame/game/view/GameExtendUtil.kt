/*
 * Builds and shows one-off GameDialogCustomView dialogs from string resources and turns button
 * taps into actions. Every function follows the same path: format a message, build the list of
 * button labels, create the dialog with a click listener, then show it. Each listener first
 * dismisses its own dialog, then may pass the tapped position to a GameApiCallback or finish the
 * host Activity. No state is kept between calls, and each call creates a new dialog.
 */
package com.lorranex.cloudgame.game.view

import android.app.Activity
import android.content.Context
import android.text.Html
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.game.net.GameApiCallback
import com.lorranex.cloudgame.game.view.custom.GameDialogCustomView
import com.lorranex.cloudgame.game.view.custom.OnCustomItemClickListener

/**
 * Desc:游戏相关对话框展示工具类
 */
object GameExtendUtil {

    /**
     * 兑换游戏时长弹框
     */
    fun showGameTimeExchangeDialog(context: Context, value: String, callback: GameApiCallback) {
        // value and the literal "1" fill the resource string's two format arguments in that order;
        // Html.fromHtml then renders any markup in the result.
        val content = context.resources.getString(R.string.game_exchange_gametime,value,"1")
        val htmlContent = Html.fromHtml(content)
        val dialogBtns = ArrayList<CharSequence>()
        dialogBtns.add(context.getString(R.string.game_action_exchange))
        dialogBtns.add(context.getString(R.string.game_action_cancel))
        dialogBtns.add(context.getString(R.string.game_action_use_time_card))
        // Colors match buttons by index: the first label, exchange, gets the accent color and the
        // other two get the default.
        val dialogBtnColors = ArrayList<Int>()
        dialogBtnColors.add(R.color.gd_bg_text_color_FF2CCEAE)
        dialogBtnColors.add(R.color.gd_bg_text_color_default)
        dialogBtnColors.add(R.color.gd_bg_text_color_default)
        // The variable is declared before construction so the listener can capture it; by the time
        // any click arrives it holds the created dialog, so dismiss reaches the right instance.
        var dialog: GameDialogCustomView? = null
        dialog = GameDialogCustomView(title = null, msg = htmlContent, btns = dialogBtns, btnColors = dialogBtnColors, context = context,
                style = GameDialogCustomView.Style.MultiButtons, listener = object : OnCustomItemClickListener {
                    override fun onItemClick(position: Int) {
                        dialog?.dismiss()
                        // Every position is forwarded, cancel included (0 exchange, 1 cancel, 2
                        // time card, in the order added), so the callback must tell them apart
                        // itself.
                        callback.onCallback(position)
                    }
                })
        dialog?.show()
    }

    /**
     * 兑换成功提示
     */
    fun showExchangeSuccessDialog(context: Context, value: String) {
        val content = context.resources.getString(R.string.game_exchange_success, value)
        val htmlContent = Html.fromHtml(content)
        val dialogBtns = ArrayList<CharSequence>()
        dialogBtns.add(context.getString(R.string.game_action_confirm))
        var dialog: GameDialogCustomView? = null
        dialog = GameDialogCustomView(title = null, msg = htmlContent, btns = dialogBtns, btnColors = null, context = context,
                style = GameDialogCustomView.Style.SingleButton, listener = object : OnCustomItemClickListener {
                    override fun onItemClick(position: Int) {
                        dialog?.dismiss()
                    }
                })
        dialog?.show()
    }

    /**
     * 兑换失败提示
     */
    fun showExchangeFailsDialog(context: Context) {
        // Unlike the other dialogs, this message is passed as a plain string and is not run
        // through Html.fromHtml.
        val content = context.resources.getString(R.string.game_exchange_fails)
        val dialogBtns = ArrayList<CharSequence>()
        dialogBtns.add(context.getString(R.string.game_action_earn_coins_leave))
        dialogBtns.add(context.getString(R.string.game_action_cancel))
        var dialog: GameDialogCustomView? = null
        dialog = GameDialogCustomView(title = null, msg = content, btns = dialogBtns, btnColors = null, context = context,
                style = GameDialogCustomView.Style.MultiButtons, listener = object : OnCustomItemClickListener {
                    override fun onItemClick(position: Int) {
                        dialog?.dismiss()
                        // Only the first button leaves the screen, and only when the context is an
                        // Activity; for any other context the tap just dismisses.
                        if (position == 0) {
                            (context as? Activity)?.finish()
                        }
                    }
                })
        dialog?.show()
    }

    /**
     * 使用时间卡成功提示
     */
    fun showUseGameCardSuccesDialog(context: Context, value: String) {
        val content = context.resources.getString(R.string.game_use_success, value)
        val htmlContent = Html.fromHtml(content)
        val dialogBtns = ArrayList<CharSequence>()
        dialogBtns.add(context.getString(R.string.game_action_confirm))
        var dialog: GameDialogCustomView? = null
        dialog = GameDialogCustomView(title = null, msg = htmlContent, btns = dialogBtns, btnColors = null, context = context,
                style = GameDialogCustomView.Style.SingleButton, listener = object : OnCustomItemClickListener {
                    override fun onItemClick(position: Int) {
                        dialog?.dismiss()
                    }
                })
        dialog?.show()
    }

    /**
     * 使用时间卡失败提示
     */
    fun showUseGameCardFailsDialog(context: Context, value: String,hours:String,callback: GameApiCallback) {
        val content = context.resources.getString(R.string.game_use_fails)
        val dialogBtns = ArrayList<CharSequence>()
        // The first button's label is itself formatted from value and hours and rendered as HTML,
        // so the button carries the detail text.
        val contentCont = context.resources.getString(R.string.game_card_less_msg, value,hours)
        dialogBtns.add(Html.fromHtml(contentCont))
        dialogBtns.add(context.getString(R.string.game_action_cancel))
        var dialog: GameDialogCustomView? = null
        dialog = GameDialogCustomView(title = null, msg = content, btns = dialogBtns, btnColors = null, context = context,
                style = GameDialogCustomView.Style.MultiButtons, listener = object : OnCustomItemClickListener {
                    override fun onItemClick(position: Int) {
                        dialog?.dismiss()
                        // Cancel at position 1 only dismisses; the callback is reached only with
                        // position 0.
                        if (position == 0) {
                            callback.onCallback(position)
                        }
                    }
                })
        dialog?.show()
    }
}
