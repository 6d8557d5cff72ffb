package com.lorranex.cloudgame.game.menu.setting

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.utils.ComNavigationBarUtil
import com.lorranex.cloudgame.game.adapter.GameStatusBarDialogItemAdapter
import com.lorranex.cloudgame.game.databinding.GameStatusMenuBarSettingViewBinding
import com.lorranex.cloudgame.game.menu.setting.control.GameHandSettingControlManager

/**
 * The in-game settings: a list of panels on the left (control, picture, sound and, when the game
 * offers it, the modifier), the chosen panel on the right. The control settings are stored when it
 * closes.
 */
class GameMenuSettingDialogView(context: Context) : Dialog(context, R.style.ComDialogStyle) {

    /** What the player changed: the picture mode, the definition, the sound. */
    interface OnScreenChangeListener {
        fun onScreenChanged(videoGravity: SettingScreenButton.VideoGravity)

        fun onDefinitionChanged(definition: SettingSwitchButton.Definition)

        fun onSwitchVoiceChanged(isSilence: Boolean)
    }

    /** The game activity that opened the dialog: the panels need it (the picture panel's toast casts it to Activity). */
    private val activity: Context = context
    private val binding = GameStatusMenuBarSettingViewBinding.inflate(LayoutInflater.from(context))
    private val menuAdapter = GameStatusBarDialogItemAdapter(context)
    private val controlManager = GameHandSettingControlManager(context, this)
    private var controlView: View? = null
    private var screenChangeListener: OnScreenChangeListener? = null
    private var gameId: String = ""

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ComNavigationBarUtil.hideNavigationBar(window)
        binding.settingClose.setOnClickListener { dismiss() }
        binding.rvLeftMenu.layoutManager = LinearLayoutManager(context)
        binding.rvLeftMenu.adapter = menuAdapter
        menuAdapter.setOnItemClickListener(object : GameStatusBarDialogItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                showPanel(position)
            }
        })
        setOnDismissListener {
            if (controlView != null) controlManager.actSaveGameMenuControlParams()
        }
    }

    fun setGameId(gameId: String) {
        this.gameId = gameId
    }

    fun setScreenChangedListener(listener: OnScreenChangeListener) {
        screenChangeListener = listener
    }

    override fun show() {
        super.show()
        menuAdapter.select(menuAdapter.selectPosition)
    }

    /**
     * Opens the modifier panel (the game editor).
     */
    fun showGameEditor() {
        if (menuAdapter.itemCount > 3) {
            menuAdapter.select(3)
        }
    }

    /**
     * Opens the feedback panel (the labels fetched at the game's start, sent to feedback/add).
     */
    fun showFeedback() {
        showContent(feedbackFrameView(activity, this, screenChangeListener))
    }

    private fun showPanel(position: Int) {
        menuAdapter.notifyDataSetChanged()
        val panel = when (position) {
            1 -> dialogFrameView(activity, this, screenChangeListener)
            2 -> voiceFrameView(activity, this, screenChangeListener)
            3 -> gameModifierFrameView(activity, this, screenChangeListener)
            else -> controlView ?: controlManager.initMenuControlView().also {
                controlView = it
                controlManager.actFreshenMenuControlParams()
            }
        }
        showContent(panel)
    }

    private fun showContent(panel: View) {
        (panel.parent as? ViewGroup)?.removeView(panel)
        binding.rlRightContent.removeAllViews()
        binding.rlRightContent.addView(
            panel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
