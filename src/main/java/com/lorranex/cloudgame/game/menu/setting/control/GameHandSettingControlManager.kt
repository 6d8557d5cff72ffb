/*
 * Runs the control tab of the game settings dialog, keeping one GameControlModel in step with the
 * views on that tab. initMenuControlView must run first: it inflates the layout, fills every
 * lateinit view field and attaches the listeners. After that, actFreshenMenuControlParams loads
 * the model from its stored JSON and redraws the tab. The switch methods each first reset a group
 * of options to disabled and unselected, then re-enable the options the model allows, select one,
 * store it and send an event. actSaveGameMenuControlParams writes the model back as JSON, while
 * the two sensitivity sliders store their own converted values when the user releases them.
 */
package com.lorranex.cloudgame.game.menu.setting.control

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.game.databinding.GameMenuSettingControlViewBinding
import com.lorranex.cloudgame.game.menu.setting.GameMenuSettingDialogView
import com.lorranex.cloudgame.game.menu.setting.GameSettingGuideUtil
import com.lorranex.cloudgame.game.menu.setting.actSendEditGameHandEvent
import com.lorranex.cloudgame.game.menu.setting.actSendRefreshGameHandPadEvent
import com.lorranex.cloudgame.game.menu.setting.actSendStickSensitivityEvent
import com.lorranex.cloudgame.game.menu.setting.actSendSwitchGameControlPatternEvent
import com.lorranex.cloudgame.game.menu.setting.actSendSwitchMouseModelEvent
import com.lorranex.cloudgame.game.menu.setting.actSendSwitchSensoryStatusEvent
import com.lorranex.cloudgame.game.menu.setting.actSendSwitchStickEvent
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.utils.GameMouseUtils
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils

/**
 * mSettingDialog is dismissed after an edit event is sent; when it is null, the event is still
 * sent but nothing is closed.
 */
class GameHandSettingControlManager(
    private val mContext: Context,
    private var mSettingDialog: GameMenuSettingDialogView?
) {

    /**
     * Shared state for every method here; actFreshenMenuControlParams replaces it with the stored
     * copy, and the click handlers change its fields in place until actSaveGameMenuControlParams
     * writes it out.
     */
    private var gameControlModel = GameControlModel()

    private lateinit var tvMenuControlHideKeys: TextView // 控制-隐藏键盘
    private lateinit var rlMenuControlVirKeymouse: RelativeLayout // 控制-虚拟键鼠
    private lateinit var rlMenuControlVirHandler: RelativeLayout // 控制-虚拟手柄

    /**
     * switchGameControl shows at most one of these two panels: the mouse panel in mode "2" and the
     * stick panel in mode "1".
     */
    private lateinit var rootMouse: RelativeLayout  // 控制-鼠标模式-root
    private lateinit var rootStick: RelativeLayout  // 控制-摇杆模式-root

    private lateinit var tvMenuControlUnableMouse: TextView  // 鼠标-不可用
    private lateinit var tvMenuControlTouch: TextView  // 鼠标-单击
    private lateinit var tvMenuControlDrag: TextView  // 鼠标-拖拽
    private lateinit var tvMenuControlTouchScreen: TextView  // 鼠标-模拟触屏
    private lateinit var rlMenuControlMouseClick: RelativeLayout  // 鼠标点击
    private lateinit var tvMouseClickLeftTag: TextView  // 点击-左键
    private lateinit var tvMouseClickRightTag: TextView  // 点击-右键
    private lateinit var rlMenuControlMouseDoubleClick: RelativeLayout  // 鼠标双击
    private lateinit var tvMouseLeftDoubleClickTag: TextView  // 双击-左键
    private lateinit var tvMouseNoneDoubleClickTag: TextView  // 双击-无效点击
    private lateinit var tvMouseRightDoubleClickTag: TextView  // 双击-右键
    private lateinit var sbMouseLmdProgress: SeekBar  // 速度
    private lateinit var swKeyVib: Switch  // 按键震动
    private lateinit var swKeyDes: Switch  // 按键描述
    private lateinit var swSensory: Switch  // 体感

    private lateinit var tvMenuControlFixed: TextView  // 摇杆-固定模式
    private lateinit var tvMenuControlHalfSize: TextView // 摇杆-自由模式
    private lateinit var tvMenuControlStickScreen: TextView // 摇杆-模拟触屏
    private lateinit var tvMenuControlStickDrag: TextView   // 摇杆-拖拽模式
    private lateinit var rlStickDrag: RelativeLayout    // 摇杆-灵敏度
    private lateinit var sbStickDragLmdProgress: SeekBar    // 摇杆-灵敏度-progress


    /**
     * 刷新设置-控制参数
     */
    fun actFreshenMenuControlParams() {
        // The stored JSON replaces the whole model, so values the user changed and did not save
        // are dropped.
        gameControlModel =
            ComGsonUtils.GsonToBean(GameNativeParamsUtils.getGameControlConfigParams(), GameControlModel::class.java)
        val gameDefaultControl: String = gameControlModel.game_default_control
        // isRefreshData is false so that reloading only redraws the main mode and does not send a
        // pattern-switch event; the mouse and stick switches below still send their own events.
        switchGameControl(gameControlModel.game_default_control, false)
        // Only the group that belongs to the active mode is switched on (true); the other groups
        // are reset and left disabled. Any mode other than "1" or "2", such as "-1", disables all
        // of them.
        when (gameDefaultControl) {
            "1" -> { // 虚拟手柄
                switchGameJoyStickModel(gameControlModel.game_default_stick, true)
                actGameMouseDefaultParams()
                actGameMouseClickParams()
            }
            "2" -> { // 虚拟键鼠
                switchGameMouse(gameControlModel.game_default_mouse, true)
                actGameMouseClickParams(true)
                actGameStickDefaultParams()
            }
            else -> {
                actGameStickDefaultParams()
                actGameMouseDefaultParams()
                actGameMouseClickParams()
            }
        }
        // Setting the progress runs the slider's change listener when the value differs, so the
        // lower bounds in initMenuControlView also apply to loaded values.
        sbMouseLmdProgress.progress = gameControlModel.game_mouse_sensitivity // 鼠标灵敏度
        sbStickDragLmdProgress.progress = gameControlModel.game_move_stick_sensitivity // 摇杆灵敏度
        swKeyVib.isChecked = GameNativeParamsUtils.getComGameShack() // 按键震动
        // Changing isChecked fires the checked listener when the state differs, so a different
        // stored value here also saves the model and sends a pad refresh.
        swKeyDes.isChecked = GameNativeParamsUtils.getGameKeysDes() // 按键描述
        swSensory.isChecked = GameNativeParamsUtils.getGameSensorStatus() // 体感
    }

    /**
     * 初始化设置-控制-UI
     */
    fun initMenuControlView(): View {
        val view = GameMenuSettingControlViewBinding.inflate(LayoutInflater.from(mContext))
        rootMouse = view.viewTwoSub.root
        rootStick = view.viewThreeSub.root
        // 1-隐藏键盘
        tvMenuControlHideKeys = view.viewOneSub.tvMenuControlHideKeys
        // Hiding the keys disables every mouse, click and stick option, and
        // switchGameControl("-1") hides both panels.
        view.viewOneSub.tvMenuControlHideKeys.setOnClickListener {
            switchGameControl("-1", true)
            actGameMouseDefaultParams()
            actGameMouseClickParams()
            actGameStickDefaultParams()
        }
        // 2-虚拟键鼠
        rlMenuControlVirKeymouse = view.viewOneSub.rlMenuControlVirKeymouse
        // The mode is switched first so the mouse panel is visible, then the mouse options from
        // game_mouse_model and the click rows are enabled, and the stick group is disabled.
        view.viewOneSub.rlMenuControlVirKeymouse.setOnClickListener {
            switchGameControl("2", true)
            switchGameMouse(gameControlModel.game_default_mouse, true)
            actGameMouseClickParams(true)
            actGameStickDefaultParams()
        }

        // 虚拟键鼠-设置
        view.viewOneSub.rlMenuControlVkmSetting.setOnClickListener {
            // Same guard as the virtual pad settings below: the edit event is sent and the dialog
            // closed only while key-mouse mode is selected, which switchGameControl allows only
            // when game_control_option enables that row.
            if (view.viewOneSub.rlMenuControlVirKeymouse.isSelected) {
                actSendEditGameHandEvent()
                mSettingDialog?.dismiss()
            }
        }
        // 3-虚拟手柄
        rlMenuControlVirHandler = view.viewOneSub.rlMenuControlVirHandler
        // Mirrors the key-mouse handler, with the mouse and click groups disabled and the stick
        // group enabled for the stored stick mode.
        view.viewOneSub.rlMenuControlVirHandler.setOnClickListener {
            switchGameControl("1", true)
            actGameMouseDefaultParams()
            actGameMouseClickParams()
            switchGameJoyStickModel(gameControlModel.game_default_stick, true)
        }
        // 虚拟手柄-设置
        view.viewOneSub.rlMenuControlVhSetting.setOnClickListener {
            // Editing opens only while the virtual pad is the selected mode.
            if (view.viewOneSub.rlMenuControlVirHandler.isSelected) {
                actSendEditGameHandEvent()
                mSettingDialog?.dismiss()
            }
        }
        // 2-1-鼠标-不可用
        tvMenuControlUnableMouse = view.viewTwoSub.tvMenuControlUnableMouse
        view.viewTwoSub.tvMenuControlUnableMouse.setOnClickListener {
            // Choosing "mouse unavailable" keeps the mouse options enabled but calls
            // actGameMouseClickParams with its default false, so the click and double-click rows
            // stay disabled.
            switchGameMouse(-1, true)
            actGameMouseClickParams()
        }
        // 2-1-鼠标-单击
        tvMenuControlTouch = view.viewTwoSub.tvMenuControlTouch
        view.viewTwoSub.tvMenuControlTouch.setOnClickListener {
            switchGameMouse(1, true)
            actGameMouseClickParams(true)
        }
        // 2-1-鼠标-拖拽
        tvMenuControlDrag = view.viewTwoSub.tvMenuControlDrag
        view.viewTwoSub.tvMenuControlDrag.setOnClickListener {
            switchGameMouse(2, true)
            actGameMouseClickParams(true)
        }
        // 2-1-鼠标-模拟触屏
        tvMenuControlTouchScreen = view.viewTwoSub.tvMenuControlTouchScreen
        view.viewTwoSub.tvMenuControlTouchScreen.setOnClickListener {
            switchGameMouse(3, true)
            actGameMouseClickParams(true)
        }

        // 2-2-鼠标-点击-左键
        rlMenuControlMouseClick = view.viewTwoSub.rlMenuControlMouseClick
        tvMouseClickLeftTag = view.viewTwoSub.tvMouseClickLeftTag
        // rlMenuControlMouseClick is enabled only by actGameMouseClickParams(true), so a tap is
        // ignored while the click rows are disabled.
        view.viewTwoSub.tvMouseClickLeftTag.setOnClickListener {
            if (rlMenuControlMouseClick.isEnabled) {
                switchGameMouseClick(true, 1)
            }
        }
        // 2-2-鼠标-点击-右键
        tvMouseClickRightTag = view.viewTwoSub.tvMouseClickRightTag
        view.viewTwoSub.tvMouseClickRightTag.setOnClickListener {
            if (rlMenuControlMouseClick.isEnabled) {
                switchGameMouseClick(true, 2)
            }
        }
        // 2-3-鼠标-双击-无
        rlMenuControlMouseDoubleClick = view.viewTwoSub.rlMenuControlMouseDoubleClick
        tvMouseNoneDoubleClickTag = view.viewTwoSub.tvMouseNoneDoubleClickTag
        view.viewTwoSub.tvMouseNoneDoubleClickTag.setOnClickListener {
            // -1 is the "no double click" value, the same value switchGameMouseClick and
            // actGameMouseClickParams use when a double click is cleared.
            switchGameMouseClick(false, -1)
        }
        // 2-3-鼠标-双击-左键
        tvMouseLeftDoubleClickTag = view.viewTwoSub.tvMouseLeftDoubleClickTag
        view.viewTwoSub.tvMouseLeftDoubleClickTag.setOnClickListener {
            switchGameMouseClick(false, 1)
        }
        // 2-3-鼠标-双击-右键
        tvMouseRightDoubleClickTag = view.viewTwoSub.tvMouseRightDoubleClickTag
        view.viewTwoSub.tvMouseRightDoubleClickTag.setOnClickListener {
            switchGameMouseClick(false, 2)
        }
        // 2-4-鼠标-速度
        sbMouseLmdProgress = view.viewTwoSub.sbMouseLmdProgress
        // The slider stays disabled until switchGameMouse enables it. At this point the model is
        // still the default instance, because the stored config is loaded later by
        // actFreshenMenuControlParams.
        sbMouseLmdProgress.isEnabled = false
        sbMouseLmdProgress.progress = gameControlModel.game_mouse_sensitivity
        view.viewTwoSub.ivMouseLmdValue.text = "${gameControlModel.game_mouse_sensitivity}%"
        view.viewTwoSub.sbMouseLmdProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                var progress = progress
                // Values below 50 are pushed back to 50. For example, dragging to 30 moves the bar
                // to 50, stores 50 in the model and shows "50%".
                if (progress < 50) {
                    seekBar?.progress = 50
                    progress = 50
                }
                gameControlModel.game_mouse_sensitivity = progress
                view.viewTwoSub.ivMouseLmdValue.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The converted value is stored only when the finger lifts, not on every change.
                // The model's sensitivity field itself is written only by
                // actSaveGameMenuControlParams.
                HandlerNativeParamsUtils.putHandlerMouseSensitivity(
                    GameMouseUtils.getMouseSensitivityParams(gameControlModel.game_mouse_sensitivity)
                )
            }
        })
        // 3-1-摇杆-控制-按键震动
        swKeyVib = view.swKeyVibValue
        // Vibration is stored at once and sends no event.
        view.swKeyVibValue.setOnCheckedChangeListener { _, isChecked ->
            GameNativeParamsUtils.putComGameShack(isChecked)
        }

        // 3-2-摇杆-控制-按键描述
        swKeyDes = view.swKeyDesValue
        // This handler first saves the whole control model, then stores the description flag, then
        // asks the pad to redraw so its key labels follow the new setting.
        view.swKeyDesValue.setOnCheckedChangeListener { _, isChecked ->
            actSaveGameMenuControlParams()
            GameNativeParamsUtils.putGameKeysDes(isChecked)
            actSendRefreshGameHandPadEvent()
        }

        // 3-3-摇杆-控制-体感
        swSensory = view.swSensoryValue
        // The sensor flag is stored and then sent as an event, so the change takes effect without
        // a pad refresh.
        view.swSensoryValue.setOnCheckedChangeListener { _, isChecked ->
            GameNativeParamsUtils.putGameSensorStatus(isChecked)
            actSendSwitchSensoryStatusEvent(isChecked)
        }

        // 3-5-摇杆-固定模式
        tvMenuControlFixed = view.viewThreeSub.tvMenuControlFixed
        view.viewThreeSub.tvMenuControlFixed.setOnClickListener {
            switchGameJoyStickModel(1, true)
        }
        // 3-5-摇杆-自由模式
        tvMenuControlHalfSize = view.viewThreeSub.tvMenuControlHalfSize
        view.viewThreeSub.tvMenuControlHalfSize.setOnClickListener {
            switchGameJoyStickModel(2, true)
        }
        // 3-5-摇杆-模拟触屏
        tvMenuControlStickScreen = view.viewThreeSub.tvMenuControlStickScreen
        view.viewThreeSub.tvMenuControlStickScreen.setOnClickListener {
            switchGameJoyStickModel(3, true)
        }
        // 3-5-摇杆-拖拽模式
        tvMenuControlStickDrag = view.viewThreeSub.tvMenuControlStickDrag
        view.viewThreeSub.tvMenuControlStickDrag.setOnClickListener {
            switchGameJoyStickModel(4, true)
        }
        // 3-6-摇杆-灵敏度
        rlStickDrag = view.viewThreeSub.rlStickDrag
        sbStickDragLmdProgress = view.viewThreeSub.sbStickDragLmdProgress
        sbStickDragLmdProgress.isEnabled = false
        sbStickDragLmdProgress.progress = gameControlModel.game_move_stick_sensitivity
        view.viewThreeSub.ivStickDragLmdValue.text =
            "${gameControlModel.game_move_stick_sensitivity}%"
        view.viewThreeSub.sbStickDragLmdProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                var progress = progress
                // Stick sensitivity has a lower bound of 10, not the 50 used by the mouse slider.
                // For example, 4 becomes 10 and the label shows "10%".
                if (progress < 10) {
                    seekBar?.progress = 10
                    progress = 10
                }
                gameControlModel.game_move_stick_sensitivity = progress
                view.viewThreeSub.ivStickDragLmdValue.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                HandlerNativeParamsUtils.putHandleStickDragSensitivity(
                    GameMouseUtils.getStickSensitivityParams(
                        gameControlModel.game_move_stick_sensitivity
                    )
                )
                // Unlike the mouse slider, releasing this slider also sends an event after the
                // converted value is stored.
                actSendStickSensitivityEvent() //更新属性状态
            }
        })

        // 体感开关是否显示
        if (!GameNativeParamsUtils.getGameSensorShowStatus()) {
            // The icon, label and switch are hidden together, so the sensor row disappears as a
            // whole when the stored show flag is off.
            view.ivSensoryIcon.visibility = View.GONE
            view.tvSensoryTag.visibility = View.GONE
            view.swSensoryValue.visibility = View.GONE
        } else {
            view.ivSensoryIcon.visibility = View.VISIBLE
            view.tvSensoryTag.visibility = View.VISIBLE
            view.swSensoryValue.visibility = View.VISIBLE
        }
        return view.root
    }

    /**
     * 切换 默认的主控制模式
     */
    private fun switchGameControl(gameControl: String, isRefreshData: Boolean) {
        // All three mode rows are reset and then re-enabled from game_control_option before the
        // new mode is recorded in the model.
        actGameControlDefaultParams()
        gameControlModel.game_default_control = gameControl
        when (gameControl) {
            "-1" -> { // 隐藏按钮
                // Assigning isEnabled to isSelected means an option that the config does not offer
                // stays unselected, although its panels are still shown or hidden.
                tvMenuControlHideKeys.isSelected = tvMenuControlHideKeys.isEnabled
                rootMouse.visibility = View.GONE
                rootStick.visibility = View.GONE
            }
            "2" -> { // 虚拟键鼠
                rlMenuControlVirKeymouse.isSelected = rlMenuControlVirKeymouse.isEnabled
                rootMouse.visibility = View.VISIBLE
                rootStick.visibility = View.GONE
            }
            "1" -> {// 虚拟手柄
                rlMenuControlVirHandler.isSelected = rlMenuControlVirHandler.isEnabled
                rootMouse.visibility = View.GONE
                rootStick.visibility = View.VISIBLE
            }
        }
        // When isRefreshData is false, only the views and the model change; listeners outside this
        // class are not notified.
        if (isRefreshData) {
            actSendSwitchGameControlPatternEvent(gameControl)
        }
    }

    /**
     * 点击初始化状态
     */
    private fun actGameControlDefaultParams() {
        // 1-隐藏按钮
        tvMenuControlHideKeys.isEnabled = false
        tvMenuControlHideKeys.isSelected = false
        // 1-虚拟键鼠
        rlMenuControlVirKeymouse.isEnabled = false
        rlMenuControlVirKeymouse.isSelected = false
        // 1-虚拟手柄
        rlMenuControlVirHandler.isEnabled = false
        rlMenuControlVirHandler.isSelected = false
        // 根据缓存 设置属性
        val gameControl: String = gameControlModel.game_control_option
        // A blank option string leaves all three rows disabled.
        if (!gameControl.isBlank()) {
            // For example, "2,1" enables the key-mouse, virtual pad and hide-keys rows, while "2"
            // alone enables only the key-mouse row. Values that are not listed are ignored.
            val options = gameControl.split(",").toTypedArray() // 2 键鼠  1 手柄  -1 隐藏按钮
            for (option in options) {
                when (option) {
                    "2" -> { //虚拟键鼠
                        rlMenuControlVirKeymouse.isEnabled = true
                        rlMenuControlVirKeymouse.isSelected = false
                    }
                    "1" -> { //虚拟手柄
                        // Offering the virtual pad also makes the hide-keys row available, even
                        // when "-1" is not in the list.
                        tvMenuControlHideKeys.isEnabled = true
                        rlMenuControlVirHandler.isEnabled = true
                        rlMenuControlVirHandler.isSelected = false
                    }
                    "-1" -> { // 隐藏按钮
                        tvMenuControlHideKeys.isEnabled = true
                        tvMenuControlHideKeys.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * 切换 虚拟键鼠模式的鼠标操作模式
     */
    private fun switchGameMouse(type: Int, isRefreshMouseData: Boolean) {
        // The options are reset first, and the flag decides whether they and the speed slider are
        // enabled again.
        actGameMouseDefaultParams(isRefreshMouseData)
        gameControlModel.game_default_mouse = type
        // The mode is written to the handler store at once, but to the model only until the next
        // save or reload.
        HandlerNativeParamsUtils.putHandGameMoseModel(type)
        when (type) {
            -1 -> // 鼠标不可用
                tvMenuControlUnableMouse.isSelected = tvMenuControlUnableMouse.isEnabled
            1 -> // 鼠标单击
                tvMenuControlTouch.isSelected = tvMenuControlTouch.isEnabled
            2 -> // 鼠标拖拽
                tvMenuControlDrag.isSelected = tvMenuControlDrag.isEnabled
            3 -> // 鼠标模拟触屏
                tvMenuControlTouchScreen.isSelected = tvMenuControlTouchScreen.isEnabled
        }
        // This event is sent on every call, whether the chosen type matched an enabled option or
        // not.
        actSendSwitchMouseModelEvent()
    }

    /**
     * 设置虚拟键鼠 按钮状态
     */
    private fun actGameMouseDefaultParams(isRefreshMouseData: Boolean = false) {
        //1-不可用
        tvMenuControlUnableMouse.isEnabled = false
        tvMenuControlUnableMouse.isSelected = false
        //2-单击
        tvMenuControlTouch.isEnabled = false
        tvMenuControlTouch.isSelected = false
        //3-拖拽
        tvMenuControlDrag.isEnabled = false
        tvMenuControlDrag.isSelected = false
        //4-模拟触屏
        tvMenuControlTouchScreen.isEnabled = false
        tvMenuControlTouchScreen.isSelected = false
        // 5-速度
        sbMouseLmdProgress.isEnabled = isRefreshMouseData
        // Without the flag, every mouse option and the slider stay disabled, which is how the
        // other modes keep this group inactive.
        if (isRefreshMouseData) {
            val gameControl = gameControlModel.game_mouse_model
            if (gameControl.isNotBlank()) {
                val gameControlList = gameControl.split(",").toMutableList()
                // "-1" is added so the "unavailable" choice is always enabled when any mouse
                // options are listed. For example, "1,3" enables unavailable, single click and
                // simulated touch, and leaves drag disabled. A blank string skips this step, so
                // nothing is enabled.
                gameControlList.add("-1") //默认包含
                for (option in gameControlList) {
                    when (option) {
                        "-1" ->  // 鼠标不可用
                            tvMenuControlUnableMouse.isEnabled = true
                        "1" ->  // 鼠标单击
                            tvMenuControlTouch.isEnabled = true
                        "2" ->  // 鼠标拖拽
                            tvMenuControlDrag.isEnabled = true
                        "3" ->  // 鼠标模拟触屏
                            tvMenuControlTouchScreen.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * 切换 虚拟键鼠模式的鼠标点击/双击的设置
     */
    private fun switchGameMouseClick(isClick: Boolean, mouseClickType: Int) {
        // A single-click choice hides the double-click tag for the same button, so the two
        // settings can never name the same button.
        if (isClick) { // 点击
            gameControlModel.game_mouse_click = mouseClickType
            tvMouseClickLeftTag.isSelected = false
            tvMouseClickRightTag.isSelected = false
            when (mouseClickType) {
                1 -> { // 左键点击
                    tvMouseClickLeftTag.isSelected = true
                    // If the tag about to be hidden was selected, the double click falls back to
                    // "none" (-1) in both the view and the model.
                    if (tvMouseLeftDoubleClickTag.isSelected) {
                        tvMouseNoneDoubleClickTag.isSelected = true
                        gameControlModel.game_mouse_double_click = -1
                        tvMouseLeftDoubleClickTag.isSelected = false
                    }
                    tvMouseLeftDoubleClickTag.visibility = View.GONE
                    tvMouseRightDoubleClickTag.visibility = View.VISIBLE
                }
                2 -> { // 右键点击
                    tvMouseClickRightTag.isSelected = true
                    if (tvMouseRightDoubleClickTag.isSelected) {
                        tvMouseNoneDoubleClickTag.isSelected = true
                        gameControlModel.game_mouse_double_click = -1
                        tvMouseRightDoubleClickTag.isSelected = false
                    }
                    tvMouseRightDoubleClickTag.visibility = View.GONE
                    tvMouseLeftDoubleClickTag.visibility = View.VISIBLE
                }
            }
        } else { // 双击
            // The model keeps mouseClickType even when it is not -1, 1 or 2, in which case no
            // double-click tag is selected.
            gameControlModel.game_mouse_double_click = mouseClickType
            tvMouseNoneDoubleClickTag.isSelected = false
            tvMouseLeftDoubleClickTag.isSelected = false
            tvMouseRightDoubleClickTag.isSelected = false
            when (mouseClickType) {
                -1 -> // 关闭
                    tvMouseNoneDoubleClickTag.isSelected = true
                1 -> // 左键双击
                    tvMouseLeftDoubleClickTag.isSelected = true
                2 -> // 右键双击
                    tvMouseRightDoubleClickTag.isSelected = true
            }
        }
    }

    /**
     * 设置 虚拟键鼠 按钮状态
     */
    private fun actGameMouseClickParams(isRefreshMouseData: Boolean = false) {
        //1-点击
        rlMenuControlMouseClick.isEnabled = false
        tvMouseClickLeftTag.isEnabled = false
        tvMouseClickLeftTag.isSelected = false
        tvMouseClickRightTag.isEnabled = false
        tvMouseClickRightTag.isSelected = false
        //2-双击
        rlMenuControlMouseDoubleClick.isEnabled = false
        tvMouseNoneDoubleClickTag.isEnabled = false
        tvMouseNoneDoubleClickTag.isSelected = false
        tvMouseLeftDoubleClickTag.isEnabled = false
        tvMouseLeftDoubleClickTag.isSelected = false
        tvMouseRightDoubleClickTag.isEnabled = false
        tvMouseRightDoubleClickTag.isSelected = false
        //1
        val mouseClick = gameControlModel.game_mouse_click
        // A click value of 0 uses the same layout as left click: the left double-click tag is
        // hidden and the right one shown. Other unknown values leave the visibility as it was.
        when (mouseClick) {
            0 -> { // 无效点击
                tvMouseLeftDoubleClickTag.visibility = View.GONE
                tvMouseRightDoubleClickTag.visibility = View.VISIBLE
            }
            1 -> { // 左键点击
                tvMouseClickLeftTag.isSelected = true
                tvMouseLeftDoubleClickTag.visibility = View.GONE
                tvMouseRightDoubleClickTag.visibility = View.VISIBLE
            }
            2 -> { // 右键点击
                tvMouseClickRightTag.isSelected = true
                tvMouseRightDoubleClickTag.visibility = View.GONE
                tvMouseLeftDoubleClickTag.visibility = View.VISIBLE
            }
        }
        //2
        var mouseDoubleClick = gameControlModel.game_mouse_double_click
        // A stored conflict is repaired here. For example, click 2 with double click 2 sets double
        // click to -1 and selects "none"; click 0 with double click 0 is not changed.
        if (mouseClick == mouseDoubleClick && mouseClick > 0) {
            gameControlModel.game_mouse_double_click = -1
            mouseDoubleClick = -1
        }
        when (mouseDoubleClick) {
            -1 -> //无效点击
                tvMouseNoneDoubleClickTag.isSelected = true
            1 ->  //左键双击
                tvMouseLeftDoubleClickTag.isSelected = true
            2 ->  //右键双击
                tvMouseRightDoubleClickTag.isSelected = true
        }
        // Selections are restored even while the rows stay disabled, so the current choice is
        // still shown when the group is inactive.
        if (isRefreshMouseData) {
            rlMenuControlMouseClick.isEnabled = true
            tvMouseClickLeftTag.isEnabled = true
            tvMouseClickRightTag.isEnabled = true

            rlMenuControlMouseDoubleClick.isEnabled = true
            tvMouseNoneDoubleClickTag.isEnabled = true
            tvMouseLeftDoubleClickTag.isEnabled = true
            tvMouseRightDoubleClickTag.isEnabled = true
        }
    }

    /**
     * 切换 虚拟手柄模式的摇杆的模式
     */
    private fun switchGameJoyStickModel(joyStickModel: Int, isRefreshStickData: Boolean) {
        // The stick options are reset first, and the flag decides whether they and the sensitivity
        // slider are enabled.
        actGameStickDefaultParams(isRefreshStickData)
        gameControlModel.game_default_stick = joyStickModel
        HandlerNativeParamsUtils.putHandGameJoyStickModel(joyStickModel)
        when (joyStickModel) {
            1 -> { // 固定模式
                tvMenuControlFixed.isSelected = tvMenuControlFixed.isEnabled
                rlStickDrag.visibility = View.GONE
            }
            2 -> { // 自由模式
                tvMenuControlHalfSize.isSelected = tvMenuControlHalfSize.isEnabled
                rlStickDrag.visibility = View.GONE
            }
            3 -> { // 模拟触屏
                tvMenuControlStickScreen.isSelected = tvMenuControlStickScreen.isEnabled
                rlStickDrag.visibility = View.GONE
            }
            // Only drag mode shows the sensitivity row; each other listed mode hides it, and an
            // unknown mode leaves it as it was.
            4 -> { // 拖拽模式
                tvMenuControlStickDrag.isSelected = tvMenuControlStickDrag.isEnabled
                rlStickDrag.visibility = View.VISIBLE
            }
        }
        actSendSwitchStickEvent()
    }

    /**
     * 设置 虚拟手柄 按钮状态
     */
    private fun actGameStickDefaultParams(isRefreshStickData: Boolean = false) {
        // Each stick option and the slider are enabled exactly when the flag is true, and every
        // selection is cleared.
        tvMenuControlFixed.isEnabled = isRefreshStickData
        tvMenuControlFixed.isSelected = false
        tvMenuControlHalfSize.isEnabled = isRefreshStickData
        tvMenuControlHalfSize.isSelected = false
        tvMenuControlStickScreen.isEnabled = isRefreshStickData
        tvMenuControlStickScreen.isSelected = false
        tvMenuControlStickDrag.isEnabled = isRefreshStickData
        tvMenuControlStickDrag.isSelected = false
        // 灵敏度
        sbStickDragLmdProgress.isEnabled = isRefreshStickData
    }

    /**
     * 保存 设置-控制参数
     */
    fun actSaveGameMenuControlParams() {
        // This is the counterpart of the read in actFreshenMenuControlParams; the same model JSON
        // is written back.
        GameNativeParamsUtils.putGameControlConfigParams(ComGsonUtils.GsonString(gameControlModel))
    }

    /**
     * 设置-控制-guide
     */
    fun guide(context: Context, callBack: GameSettingGuideUtil.TipDismissCallBack) {
        // The guide points at the key-mouse row, so initMenuControlView must already have filled
        // that field.
        GameSettingGuideUtil.instance.guideStep(rlMenuControlVirKeymouse, context, callBack)
    }
}
