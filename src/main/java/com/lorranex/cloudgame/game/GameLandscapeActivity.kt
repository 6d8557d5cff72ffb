/*
 * Builds the landscape game screen on top of GameActivity by adding a floating status menu bar.
 * Its buttons toggle the on-screen game pad, open keyboard input, the settings dialog, feedback
 * and the game editor, or exit. The bar is inflated lazily on first use and, for app configs 1 to
 * 3, attached to the window content in initBaseView. Main-thread event-bus messages rebuild or
 * edit the game pad, change the video bitrate, update the remaining-time badge and show a
 * time-run-out toast. A stored string preference holds the pad visibility state, which both the
 * bar's toggle and incoming pad events read or write.
 */
package com.lorranex.cloudgame.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorranex.cloudgame.R
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.common.view.toast.ComToast
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.game.event.GameEvents
import com.lorranex.cloudgame.game.menu.setting.GameMenuSettingDialogView
import com.lorranex.cloudgame.game.menu.setting.GameSettingGuideUtil
import com.lorranex.cloudgame.game.menu.setting.SettingScreenButton
import com.lorranex.cloudgame.game.menu.setting.SettingSwitchButton
import com.lorranex.cloudgame.game.report.GameReportManager
import com.lorranex.cloudgame.game.report.model.GameReportDataModel
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.view.GameCustomeToast
import com.lorranex.cloudgame.game.view.GameHorizontalStatusMenuView
import com.lorranex.cloudgame.handler.HandlerShowButtonsView
import com.lorranex.cloudgame.handler.view.modify.HandlerModifyButtonsDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameLandscapeActivity : GameActivity() {
    /**
     * Set only by the first updateGameMenuTime call, which also builds the time badge; the
     * isInitialized check there keeps the badge from being added twice.
     */
    private lateinit var timeTextView: TextView

    /**
     * Created on first access, whichever comes first among initBaseView, the window-focus guide,
     * setStatusMenuBarView and updateGameMenuTime. Every later access returns this same view, so
     * the listeners and label states below are set up once.
     */
    private val gameStatusMenuBarView: View by lazy {
        val gameStatusMenuBarView = LayoutInflater.from(mActContext)
            .inflate(R.layout.game_status_menu_bar_view, null)
        val exitGameLayout =
            gameStatusMenuBarView.findViewById<LinearLayout>(R.id.exit_game)
        val exitGameTextView =
            gameStatusMenuBarView.findViewById<TextView>(R.id.tv_exit_game)
        // The exit label text depends on the review-status flag; the click action is the same
        // either way.
        val exitText: String =
            if (GameNativeParamsUtils.getAppReviewStatus()) {
                mActContext.resources.getString(R.string.game_exit_computer)
            } else {
                mActContext.resources.getString(R.string.game_exit_game)
            }
        exitGameTextView.text = exitText
        val hintButtons = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.hint_buttons)
        val inputKeyboard = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.input_keyboard)
        val share = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.share)
        val feedback = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.feedback)
        val menuSettings = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.menu_settings)
        val statusMenuView =
            gameStatusMenuBarView.findViewById<GameHorizontalStatusMenuView>(R.id.status_menu_view)
        val showStatusView = gameStatusMenuBarView.findViewById<ImageView>(R.id.show_status_view)
        val gamePadStateIcon = gameStatusMenuBarView.findViewById<View>(R.id.game_pad_state_icon)
        val gamePadStateValue =
            gameStatusMenuBarView.findViewById<TextView>(R.id.game_pad_state_value)
        val shrinkAllView = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.shrink_all_view)
        // A pad status that is empty or "0" means the pad overlay is showing, so the bar offers
        // the hide action; any other value means it is hidden and the bar offers the show action.
        val gameGaPadStatus = GameNativeParamsUtils.getGamaPadStatus()
        if (gameGaPadStatus == "" || gameGaPadStatus == "0") {
            gamePadStateIcon.setBackgroundResource(R.drawable.game_icon_hint_menu_view)
            gamePadStateValue.text = ComBaseUtils.getString(R.string.game_hide_buttons)
        } else {
            gamePadStateIcon.setBackgroundResource(R.drawable.game_icon_show_menu_view)
            gamePadStateValue.text = ComBaseUtils.getString(R.string.game_show_buttons)
        }

        val editorLayout = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.ll_game_editor)
        // The arrow icon is not set here; it only follows the expanded state that the menu view
        // reports through onExplainChanged.
        shrinkAllView.setOnClickListener { statusMenuView.actStatusAnimator() }
        statusMenuView.onExplainChanged(object : GameHorizontalStatusMenuView.OnExplainChanged {
            override fun onChange(isExplain: Boolean) {
                if (isExplain) {
                    showStatusView.setImageResource(R.drawable.game_icon_shrink_fold)
                } else {
                    showStatusView.setImageResource(R.drawable.game_icon_shrink_expand)
                }
            }
        })
        exitGameLayout.setOnClickListener {
            handleUIRequest(
                "exit_game",
                6
            )
        }
        // Reads the stored status again on each click rather than using the value captured when
        // the bar was built, since pad events can change it in between.
        hintButtons.setOnClickListener {
            val gameGaPadStatus = GameNativeParamsUtils.getGamaPadStatus()
            if (gameGaPadStatus == "" || gameGaPadStatus == "0") {

                // A nonzero lock status blocks only hiding; showing the pad again is not checked
                // against the lock.
                if (GameNativeParamsUtils.getGamePadButtonLockStatus() != 0) {
                    ComToastUtils.makeText(
                        ComBaseUtils.getString(R.string.game_buttons_locked)
                    )
                        .show()
                    return@setOnClickListener
                }

                gamePadStateIcon.setBackgroundResource(R.drawable.game_icon_show_menu_view)
                gamePadStateValue.text = ComBaseUtils.getString(R.string.game_show_buttons)
                // Writing "1" here and "0" below keeps the preference in step with handler_view,
                // so the next click takes the opposite branch.
                GameNativeParamsUtils.putGamaPadStatus("1")
                findViewById<View>(R.id.handler_view)?.visibility = View.GONE
            } else {
                gamePadStateIcon.setBackgroundResource(R.drawable.game_icon_hint_menu_view)
                gamePadStateValue.text = ComBaseUtils.getString(R.string.game_hide_buttons)
                GameNativeParamsUtils.putGamaPadStatus("0")
                findViewById<View>(R.id.handler_view)?.visibility = View.VISIBLE
            }
        }
        inputKeyboard.setOnClickListener {
            // The input view is made focusable only after showInput has run.
            val mInputKeyboardPopWindow = binding.keycodeInput
            showInput(mInputKeyboardPopWindow)
            binding.keycodeInput?.isFocusable = true
        }
        share.setOnClickListener {
        }
        feedback.setOnClickListener {
            // showMenuSettings assigns a new dialog to menuSettingDialogView, so showFeedback must
            // come after it to reach the dialog that is actually shown.
            statusMenuView.slideMenuBarView()
            showMenuSettings()
            menuSettingDialogView?.showFeedback()
        }
        menuSettings.setOnClickListener {
            statusMenuView.slideMenuBarView()
            showMenuSettings()
        }
        editorLayout.setOnClickListener {
            // The editor opens only once the game has started; before that the user gets a toast
            // and the menu bar is left as it is.
            if (!GameNativeParamsUtils.getGameStartStatus()) {
                ComToastUtils.makeText(
                    ComBaseUtils.getString(R.string.game_wait_for_start)
                ).show()
                return@setOnClickListener
            }
            statusMenuView.slideMenuBarView()
            showMenuSettings()
            menuSettingDialogView?.showGameEditor()
        }
        ComLoggerUtils.getInstance().EShort(
            "tag_game_editor",
            "-------gameStatusMenuBarView----------:" + GameNativeParamsUtils.getGameMenuModifierParams()
        )
        // Visibility of the editor entry is decided once, when the bar is first created, so a
        // later change to the modifier flag does not show or hide it.
        if (GameNativeParamsUtils.getGameMenuModifierParams()) {
            editorLayout.visibility = View.VISIBLE
        } else editorLayout.visibility = View.GONE
        gameStatusMenuBarView
    }

    private var isFirst = true

    /**
     * Each call builds a new dialog and stores it in menuSettingDialogView. The listener saves
     * each choice to preferences before applying it, so the stored setting and the live stream
     * agree.
     */
    fun showMenuSettings() {
        menuSettingDialogView = GameMenuSettingDialogView(mActContext)
        menuSettingDialogView?.setGameId(gameId)
        menuSettingDialogView?.setScreenChangedListener(object :
            GameMenuSettingDialogView.OnScreenChangeListener {
            override fun onScreenChanged(videoGravity: SettingScreenButton.VideoGravity) {
                // The enum ordinal is what gets persisted, so reordering VideoGravity would change
                // the meaning of saved values. Only Resize and ResizeAspect change the layout;
                // other gravities are stored but not applied here.
                ComSPHelper.putDisPlayMode(videoGravity.ordinal)
                when (videoGravity) {
                    SettingScreenButton.VideoGravity.Resize -> setFullScreen()
                    SettingScreenButton.VideoGravity.ResizeAspect -> setFixedScreen()
                    else -> {}
                }
            }

            override fun onDefinitionChanged(definition: SettingSwitchButton.Definition) {
                // The Definition ordinal is stored the same way, then the bitrate is reset to
                // match the chosen definition.
                ComSPHelper.putDefinition(definition.ordinal)
                resetVideoBitrate(definition)
            }

            override fun onSwitchVoiceChanged(isSilence: Boolean) {
                setVoiceStatus(isSilence)
            }
        })

        menuSettingDialogView?.show()
    }

    override fun initBaseView() {
        // Set before the base setup and reused as the screen attribute whenever the game pad is
        // rebuilt below.
        mGameScreenAttr = "GameLandscape"
        super.initBaseView()
        // Only configs "1", "2" and "3" swap the built-in setting button for the floating status
        // bar; for any other value this method does not add the bar.
        if (GameNativeParamsUtils.getComAPPConfig() == "1" ||
            GameNativeParamsUtils.getComAPPConfig() == "2" ||
            GameNativeParamsUtils.getComAPPConfig() == "3"
        ) {
            binding.gameSetting?.visibility = View.GONE
            val decorView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            decorView.addView(gameStatusMenuBarView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun gameEventMessage(eventMessageBus: ComEventBusMessage<Any>?) {
        // The base handler sees every message first, including null ones; this override then acts
        // only on two index and type pairs.
        super.gameEventMessage(eventMessageBus)
        if (eventMessageBus == null) {
            return
        }
        if (eventMessageBus!!.strEventIndex == "FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS" &&
            eventMessageBus!!.strEventType == "GAME"
        ) {
            val gameEventTag = eventMessageBus!!.strEventTag
            if (gameEventTag == GameEventTag.GAME_SHOW_GAME_PAD_TAG) {
                // The pad is cleared and rebuilt from the stored custom layout. The bar's icon and
                // label and the overlay visibility then follow the message value: "0" shows the
                // overlay, anything else hides it.
                binding.handlerView?.gamePadContent?.removeAllViews()
                binding.handlerView?.putGamePadView(mGameScreenAttr, GameNativeParamsUtils.getCustomGamaPad())
                runOnUiThread {
                    setStatusMenuBarView(eventMessageBus!!.msg.toString())
                }

            } else if (gameEventTag == GameEventTag.GAME_DEFINE_GAME_PAD_TAG) {
                // The pad stays empty while the edit dialog is open and is rebuilt from the saved
                // custom layout only when the dialog is dismissed, so edits made in it take effect
                // then.
                binding.handlerView.gamePadContent?.removeAllViews()
                val dialog = HandlerModifyButtonsDialog(mActContext)
                dialog.setDismissListener(object : HandlerModifyButtonsDialog.OnDismissListener {
                    override fun onDismiss() {
                        binding.handlerView?.putGamePadView(
                            mGameScreenAttr,
                            GameNativeParamsUtils.getCustomGamaPad()
                        )
                    }
                })
                dialog.show()
            } else if (gameEventTag == GameEventTag.GAME_DEFINE_GAME_DEFINE_CANVAS) {
                // The message must hold a decimal integer; anything else makes Integer.parseInt
                // throw NumberFormatException.
                mJNIGameUtils.resetVideoBitratePrior(Integer.parseInt(eventMessageBus!!.msg.toString()))
            }

        } else if (eventMessageBus!!.strEventIndex == "FROM_SDK_TO_GAME_EVENT_INDEXS" &&
            eventMessageBus!!.strEventType == "GAME_STATUS_EVENT_TYPE"
        ) {
            if (eventMessageBus!!.strEventTag == GameEventTag.GAME_TIME_TAG) {
                runOnUiThread {
                    // The message carries seconds, or -1 for unlimited time, which stays -1;
                    // integer division rounds down to whole minutes: 119 gives 1 and 59 gives 0,
                    // and 0 ends the game below.
                    val second = Integer.parseInt(eventMessageBus!!.msg.toString())
                    ComLoggerUtils.getInstance()
                        .IShort(
                            "GameLandscapeActivity",
                            "可用游戏时长 " + second + " 秒"
                        )
                    val minute = if (second == -1) -1 else second / 60
                    updateGameMenuTime(minute)
                }
            } else if (eventMessageBus!!.strEventTag == GameEventTag.GAME_TIME_OUT_TAG) {
                runOnUiThread {
                    // The same integer parse applies to the remaining time carried by this
                    // message.
                    val remainTime = Integer.parseInt(eventMessageBus!!.msg.toString())
                    showGameTimeRunOutToast(remainTime)
                }
            }
        }
    }

    private fun setStatusMenuBarView(gameGaPadStatus: String) {
        val gamePadStateValue =
            gameStatusMenuBarView.findViewById<TextView>(R.id.game_pad_state_value)
        val gamePadStateIcon = gameStatusMenuBarView.findViewById<View>(R.id.game_pad_state_icon)
        if (gameGaPadStatus == "0") {
            gamePadStateIcon.setBackgroundResource(R.drawable.game_icon_hint_menu_view)
            gamePadStateValue.text = ComBaseUtils.getString(R.string.game_hide_buttons)
            binding.handlerView?.visibility = View.VISIBLE
        } else {
            gamePadStateIcon.setBackgroundResource(R.drawable.game_icon_show_menu_view)
            gamePadStateValue.text = ComBaseUtils.getString(R.string.game_show_buttons)
            binding.handlerView?.visibility = View.GONE
        }
    }
    private fun updateGameMenuTime(min: Int) {
        ComLoggerUtils.getInstance().IShort("GameLandscapeActivity", "剩余: " + min + "分钟")
        // First call only: inflates the time badge and puts it at index 0 of the bar's inner
        // layout, so it is the leftmost item. It gets an 11dp right margin, and its text view is
        // kept for later updates.
        if (!::timeTextView.isInitialized) {
            val inflaterView = LayoutInflater.from(mActContext).inflate(R.layout.game_status_menu_gametime, null);
            val gameTimeLayout = inflaterView.findViewById<LinearLayout>(R.id.ll_gametime)

            val layout: LinearLayout? = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.layout)
            val statusMenuView =
                gameStatusMenuBarView.findViewById<GameHorizontalStatusMenuView>(R.id.status_menu_view)
            val layoutParams = statusMenuView.layoutParams
            statusMenuView.layoutParams = layoutParams as RelativeLayout.LayoutParams
            layout?.addView(gameTimeLayout, 0)
            var _params = gameTimeLayout.layoutParams
            _params = _params as LinearLayout.LayoutParams
            _params.rightMargin = ComDeviceUtils.dip2px(this, 11.0f)
            gameTimeLayout.layoutParams = _params


            this.timeTextView = gameTimeLayout.findViewById(R.id.tv_gametime_content)

            // Tapping the badge sends the show-shop event.
            gameTimeLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    GameEvents.sendShowShopEventMsg()
                }

            })
        }

        // -1 means unlimited time: show the VIP label and never end the game
        if (min == -1) {
            timeTextView.text = ComBaseUtils.getString(R.string.game_time_vip_label)
            return
        } else if (min > 999) {
            timeTextView.text = ComBaseUtils.getString(R.string.game_time_999_plus)
        } else {
            timeTextView.text = getString(R.string.game_time_min_format, min)
        }
        // Any value below 1 that reaches here, since the -1 case has already returned, first ends
        // the game with gameOver and then asks for the exit with request code 22.
        if (min < 1) {
            gameOver(1, false)
            handleUIRequest("exit_game", 22)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // isFirst limits the settings guide to the first time this activity gains focus. The bar's
        // menu-settings entry is the guide's anchor, and reading it forces the bar to be inflated
        // if it was not yet.
        if (hasFocus && isFirst) {
            val menuOk = gameStatusMenuBarView.findViewById<LinearLayout>(R.id.menu_settings)
            val mGuideUtil = GameSettingGuideUtil.instance
            mGuideUtil.guideStep(menuOk, this, null)
            isFirst = false
        }
    }

    override fun showGameTimeInfoByMenu(dataModel: GameReportDataModel) {
    }

    /**
     * Of the toast callbacks only doNext acts, and only for the ADDTIME toast type, where it sends
     * the show-shop event.
     */
    private fun showGameTimeRunOutToast(remainTime: Int) {
        GameReportManager.getInstance()
            .gameTimeRunOut(this, remainTime, object : GameCustomeToast.GameToastListener {
                override fun onShow(toast: ComToast<*>, toastType: GameCustomeToast.ToastType) {}
                override fun onDismiss(toast: ComToast<*>, toastType: GameCustomeToast.ToastType) {}
                override fun timeEnd(toast: ComToast<*>, toastType: GameCustomeToast.ToastType) {}
                override fun doNext(toast: ComToast<*>, toastType: GameCustomeToast.ToastType) {
                    if (toastType == GameCustomeToast.ToastType.ADDTIME) {
                        GameEvents.sendShowShopEventMsg()
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // When finishing, a showing settings dialog is dismissed here, before onDestroy. onDestroy
        // repeats the same check for cases that reach it with the dialog still open.
        if (isFinishing) {
            if (menuSettingDialogView != null && menuSettingDialogView!!.isShowing) {
                menuSettingDialogView?.dismiss()
                menuSettingDialogView = null
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy runs, and the reference is cleared so a
        // later check finds nothing left to dismiss.
        if (menuSettingDialogView != null && menuSettingDialogView!!.isShowing) {
            menuSettingDialogView?.dismiss()
            menuSettingDialogView = null
        }
        super.onDestroy()
    }

}
