/*
 * Builds the content views for the in-game settings menu panels: virtual gamepad, display, sound
 * and feedback. Each function inflates its layout binding and seeds the controls from stored
 * settings. It then attaches listeners that write changes back to storage, pass them to the
 * optional OnScreenChangeListener, or post an event bus message, and returns the root view for the
 * dialog to host. The shared inputFilter blocks emoji in the feedback text. The feedback panel
 * sends the checked label types and free text through GameApikeyLoader and closes the dialog on
 * success.
 */
package com.lorranex.cloudgame.game.menu.setting

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import com.lorranex.cloudgame.R
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.game.adapter.GameFeedbackLabelItemAdapter
import com.lorranex.cloudgame.game.databinding.GameStatusMenuBarControlViewBinding
import com.lorranex.cloudgame.game.databinding.GameStatusMenuBarFeedbackViewBinding
import com.lorranex.cloudgame.game.databinding.GameStatusMenuBarFrameViewBinding
import com.lorranex.cloudgame.game.databinding.GameStatusMenuBarVoiceViewBinding
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.game.model.GameFeedbackLabelModel
import com.lorranex.cloudgame.game.net.GameApiCallback
import com.lorranex.cloudgame.game.net.GameApikeyLoader
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.utils.setOnClickListener2
import com.lorranex.cloudgame.game.view.GameCustomeToast
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * An insertion is all or nothing. If any emoji is found, returning "" drops the whole inserted
 * chunk and a toast is shown; otherwise source is returned and accepted as is. For example,
 * pasting "hi😀" inserts nothing, not "hi".
 */
var inputFilter: InputFilter =
    object : InputFilter {
        // Two surrogate-pair ranges catch pictographs outside the Basic Multilingual Plane, and
        // U+2600–U+27FF catches symbol and dingbat characters inside it.
        var emoji: Pattern =
            Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
            )

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The matcher scans the whole source sequence, not just the start..end slice being
            // inserted.
            val matcher: Matcher = emoji.matcher(source)
            return if (matcher.find()) {
                ComToastUtils.makeText(ComBaseUtils.getString(R.string.setting_emoji_not_supported)).show()
                ""
            } else {
                source
            }
        }
    }

/**
 * 虚拟手柄面板
 */
fun dialogControlView(
    mContext: Context,
    dialogView: GameMenuSettingDialogView
): View {
    val binding = GameStatusMenuBarControlViewBinding.inflate(LayoutInflater.from(mContext))
    //设置震动效果开关
    binding.gameButtonShack.isChecked = HandlerNativeParamsUtils.getComGameShack()
    // Stores whatever checked state the switch reports when its click listener runs, so storage
    // follows the switch on every tap.
    binding.gameButtonShack.setOnClickListener(View.OnClickListener {
        HandlerNativeParamsUtils.putComGameShack(binding.gameButtonShack.isChecked())
    })
    //设置游戏显示开关
    val gamaPadStatus = GameNativeParamsUtils.getGamaPadStatus()
    binding.gameButtonFunction
    // The stored pad status counts as shown unless it is empty or "0". For example, "1" checks the
    // switch, hides the custom-pad entry and applies the white and gray backgrounds.
    binding.gameButtonHint.isChecked =
        !("" == gamaPadStatus || gamaPadStatus == "0")
    binding.gamePadShowName.visibility =
        if (binding.gameButtonHint.isChecked()) View.GONE else View.VISIBLE
    if (binding.gameButtonHint.isChecked()) {
        binding.rlGamePadShow.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_item_bg_white)
        binding.padControlView.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_gray_view)
    } else {
        binding.rlGamePadShow.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_item_bg)
        binding.padControlView.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_view)
    }
    // Tapping the pad row always forces the hidden state: normal backgrounds, custom-pad entry
    // visible, switch unchecked and "0" reported. This happens whatever the switch was before.
    binding.rlGamePadShow.setOnClickListener(View.OnClickListener {
        binding.rlGamePadShow.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_item_bg)
        binding.padControlView.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_view)
        binding.gamePadShowName.visibility = View.VISIBLE
        binding.gameButtonHint.isChecked = false
        checkShowGamePad("0")
    })
    // Repeats the initial rendering above for the switch's new state and reports "1" or "0" to
    // checkShowGamePad. Keep both blocks in step when changing the backgrounds or the visibility
    // rule.
    binding.gameButtonHint.setOnClickListener({
        binding.gamePadShowName.visibility =
            if (binding.gameButtonHint.isChecked()) View.GONE else View.VISIBLE
        if (binding.gameButtonHint.isChecked()) {
            binding.rlGamePadShow.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_item_bg_white)
            binding.padControlView.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_gray_view)
            checkShowGamePad("1")
        } else {
            binding.rlGamePadShow.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_item_bg)
            binding.padControlView.setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_view)
            checkShowGamePad("0")
        }
    })
    // The menu is dismissed first. Then an event tagged GAME_DEFINE_GAME_PAD_TAG with msg "1" goes
    // out on the event bus for whichever subscriber handles that tag.
    binding.gamePadShowName.setOnClickListener({
        dialogView.dismiss()
        //发送自定义手柄事件
        val menuBar = ComEventBusMessage<String>()
        menuBar.strEventIndex = "FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS"
        menuBar.strEventType = "GAME"
        menuBar.strEventTag = GameEventTag.GAME_DEFINE_GAME_PAD_TAG
        menuBar.msg = "1"
        ComEventBusUtils.newInstance().sendEvent(menuBar)
    })
    return binding.root
}

/**
 * 画面面板
 */
fun dialogFrameView(
    mContext: Context,
    dialogView: GameMenuSettingDialogView,
    onScreenChangeListener: GameMenuSettingDialogView.OnScreenChangeListener?
): View {
    val binding = GameStatusMenuBarFrameViewBinding.inflate(LayoutInflater.from(mContext))

    // 游戏画面显示方式
    val allScreenButton = arrayOf(binding.screenTypeResize, binding.screenTypeResizeaspect)
    // The stored display mode is used directly as an array index, so it must be 0 or 1. For
    // example, 1 selects screenTypeResizeaspect.
    var currentButton = allScreenButton[ComSPHelper.getDisPlayMode()]
    currentButton.setStatus(true)
    // Each lambda shares currentButton. A click on the current button is ignored. Otherwise the
    // old button is switched off, the clicked one becomes current, and its videoGravity is sent to
    // the listener.
    for (i in 0..1) {
        allScreenButton[i].setClickListener(SettingScreenButton.ClickListener { button ->
            if (currentButton == button) {
                return@ClickListener
            }
            currentButton.setStatus(false)
            currentButton = button
            onScreenChangeListener?.onScreenChanged(currentButton.videoGravity)
        })
    }

    // 画质设置
    val allSwitchButtons = arrayOf(binding.bluRay, binding.supDefinition, binding.fluent)
    // The stored definition index maps 0, 1 and 2 to bluRay, supDefinition and fluent, so it must
    // stay within 0..2.
    var currentSwitchButton = allSwitchButtons[ComSPHelper.getDefinition()]
    currentSwitchButton.setStatus(true)
    for (i in 0..2) {
        allSwitchButtons[i].setOnSwitchClickListener(object :
            SettingSwitchButton.OnSwitchClickListener {
            override fun doNext(button: SettingSwitchButton?, isChecked: Boolean?) {
                // Blu-ray can never become the selection. Its switch is reset to off and a toast
                // is shown. The cast means mContext must be an Activity for this path.
                if (button?.definition
                    == SettingSwitchButton.Definition.BluRay
                ) {
                    button.setStatus(false)
                    GameCustomeToast().onCreate(
                        mContext as Activity,
                        GameCustomeToast.ToastType.NORMAL,
                        mContext.getString(R.string.setting_bluray_not_enabled)
                    ).setDuration(2).show()
                    return
                }
                // Clicking the current selection sets it back on, so the group always keeps one
                // option selected.
                if (button == currentSwitchButton) {
                    button?.setStatus(true)
                    return
                }
                // A different option replaces the selection: the old one goes off, the new one on,
                // and its definition is reported to the listener.
                currentSwitchButton.setStatus(false)
                if (button != null) {
                    currentSwitchButton = button
                    currentSwitchButton.setStatus(true)
                    onScreenChangeListener?.onDefinitionChanged(currentSwitchButton.definition)
                }
            }
        })
    }
    return binding.root
}

/**
 * 声音面板
 */
fun voiceFrameView(
    mContext: Context,
    dialogView: GameMenuSettingDialogView,
    onScreenChangeListener: GameMenuSettingDialogView.OnScreenChangeListener?
): View {
    val binding = GameStatusMenuBarVoiceViewBinding.inflate(LayoutInflater.from(mContext))
    // The switch shows the reported state, which is saved before the listener hears of it. On
    // opening, the switch takes the saved voice status.
    val listener =
        SettingSwitchButton.OnSwitchClickListener { switchButton, isChecked ->
            switchButton?.setStatus(isChecked)
            ComSPHelper.putVoiceStatus(isChecked)
            onScreenChangeListener?.onSwitchVoiceChanged(isChecked)
        }
    binding.voiceBtn.setStatus(ComSPHelper.getVoiceStatus())
    binding.voiceBtn.setOnSwitchClickListener(listener)
    return binding.root
}

/**
 * 反馈
 */
fun feedbackFrameView(
    mContext: Context,
    dialogView: GameMenuSettingDialogView,
    onScreenChangeListener: GameMenuSettingDialogView.OnScreenChangeListener?
): View {
    val binding = GameStatusMenuBarFeedbackViewBinding.inflate(LayoutInflater.from(mContext))
    val feedbackLabel = ComSPHelper.getFeedbackLabel()
    // With no stored labels, or stored labels that parse to none, a single "other" label of type
    // "99" is used, so the list is never empty.
    var labels: MutableList<GameFeedbackLabelModel> = if (feedbackLabel.isEmpty() ||
        ComGsonUtils.jsonToList(feedbackLabel, GameFeedbackLabelModel::class.java).isEmpty()
    ) {
        val labelModel = GameFeedbackLabelModel()
        labelModel.setChecked(true)
        labelModel.setStatus("1")
        labelModel.setType("99")
        labelModel.setTitle(mContext.getString(R.string.setting_feedback_other))
        val mutableListOf = mutableListOf<GameFeedbackLabelModel>()
        mutableListOf.add(labelModel)
        mutableListOf
    } else {
        ComGsonUtils.jsonToList(feedbackLabel, GameFeedbackLabelModel::class.java)
    }

    // The first label starts checked whether it is the default "other" label or the first stored
    // one.
    labels[0].setChecked(true)

    val itemAdapter = GameFeedbackLabelItemAdapter(mContext)
    itemAdapter.setOnItemClickListener(object : GameFeedbackLabelItemAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // Each tap flips that label's checked flag and redraws only its row.
            labels[position].setChecked(!labels[position].isChecked())
            itemAdapter.notifyItemChanged(position)
        }
    })
    binding.rvLabel.adapter = itemAdapter
    itemAdapter.setData(labels)

    // Filters run in array order, so emoji are rejected before the 200-character limit applies.
    binding.etDes.filters = arrayOf(inputFilter, InputFilter.LengthFilter(200))

    binding.tvCommit.setOnClickListener2 {
        // Checked types are joined with commas in list order. For example, checked labels of type
        // "1" and "99" give "1,99".
        var checkString = ""
        for (index in labels) {
            if (index.isChecked()) {
                checkString = if (checkString.isEmpty()) {
                    index.getType()
                } else {
                    checkString + "," + index.getType()
                }
            }
        }
        // If no label is checked, a toast is shown and no request is sent.
        if (checkString.isEmpty()) {
            ComToastUtils.makeText(mContext.getString(R.string.setting_feedback_minimum_selection))
                .show()
            return@setOnClickListener2
        }
        // Description and contact are sent with surrounding whitespace trimmed.
        val description = binding.etDes.text?.trim().toString()
        val contact = binding.etContact.text?.trim().toString()
        GameApikeyLoader.addGameFeedback(
            checkString,
            description,
            contact,
            object : GameApiCallback {
                // On success the panel confirms and closes the dialog. On failure it shows the
                // returned error text and stays open so the user can retry.
                override fun onSuccess(requestType: String, result: Any) {
                    ComToastUtils.makeText(mContext.getString(R.string.setting_feedback_success))
                        .show()
                    dialogView.dismiss()
                }

                override fun onFail(requestType: String, err: String?) {
                    ComToastUtils.makeText(err).show()
                }
            })
    }

    return binding.root
}

/**
 * Inflates the sound layout and wires the same voice switch behaviour as voiceFrameView. It reads
 * and writes the same stored voice status and calls onSwitchVoiceChanged.
 */
fun gameModifierFrameView(
    mContext: Context,
    dialogView: GameMenuSettingDialogView,
    onScreenChangeListener: GameMenuSettingDialogView.OnScreenChangeListener?
): View {
    val binding = GameStatusMenuBarVoiceViewBinding.inflate(LayoutInflater.from(mContext))
    val listener =
        SettingSwitchButton.OnSwitchClickListener { switchButton, isChecked ->
            switchButton?.setStatus(isChecked)
            ComSPHelper.putVoiceStatus(isChecked)
            onScreenChangeListener?.onSwitchVoiceChanged(isChecked)
        }
    binding.voiceBtn.setStatus(ComSPHelper.getVoiceStatus())
    binding.voiceBtn.setOnSwitchClickListener(listener)
    return binding.root
}
