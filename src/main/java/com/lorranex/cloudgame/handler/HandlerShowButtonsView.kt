/*
 * Builds an on-screen game controller from a JSON layout and turns physical gamepad, keyboard and
 * mouse input into calls on the handler event functions. putGamePadView parses the layout into a
 * HandlerDataModel and derives scale factors from the pad area size against the layout's default
 * screen size. It then dispatches each button by key_type to a putActionButton method, which
 * sizes, positions and adds a view to gamePadContent. handleKey and onGamePadMotionEvent route pad
 * input into the per-user HandlerGamePadInfo entries in HandlerUtility.gamePads and report the
 * whole state through onValueChanged; keyboard keys go straight to onKeycodeEvent, and mouse
 * buttons, hover and wheel go to the click, move and roller events. gamePadId, isShowPadDes and
 * the companion padType are written during layout and read while buttons are built, and both
 * layout entry points first clear the shared gamePads state.
 */
package com.lorranex.cloudgame.handler

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.lorranex.cloudgame.R
import com.jz.common.utils.ComDeviceUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.handler.event.onKeycodeEvent
import com.lorranex.cloudgame.handler.event.onMouseRollerEvent
import com.lorranex.cloudgame.handler.event.onValueChanged
import com.lorranex.cloudgame.handler.event.onVirMouseClickEvent
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerButtonEventObserver
import com.lorranex.cloudgame.handler.utils.HandlerGamePadInfo
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver
import com.lorranex.cloudgame.handler.utils.HandlerTextViewUtils
import com.lorranex.cloudgame.handler.utils.HandlerUtility
import com.lorranex.cloudgame.handler.utils.getCenteredAxis
import com.lorranex.cloudgame.handler.view.HandlerGameButtonView
import com.lorranex.cloudgame.handler.view.HandlerGameMouseRollerView
import com.lorranex.cloudgame.handler.view.HandlerGameMouseView
import com.lorranex.cloudgame.handler.view.HandlerJoystickView
import com.lorranex.cloudgame.handler.view.HandlerKeyboardArrowJoystickView
import com.lorranex.cloudgame.handler.view.HandlerKeyboardJoystickView
import com.lorranex.cloudgame.handler.view.joystick.touch.JoystickTouchViewMoveManager
import com.lorranex.cloudgame.handler.view.lockview.HandlerGamePadLockManager
import com.lorranex.cloudgame.handler.view.mouse.HandlerMouseTouchManager
import com.lorranex.cloudgame.handler.view.shizi.HandlerShiZiManager
import com.lorranex.cloudgame.handler.view.touch.HandlerTouchManager

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 游戏手柄布局视图：根据手柄数据添加按键、摇杆、鼠标等控件，并处理实体手柄和鼠标的输入
 */
class HandlerShowButtonsView : RelativeLayout {
    /**
     * padType lives in the companion object, so one value is shared by every instance.
     * putGamePadView overwrites it from each parsed layout, and a value of 2 selects the virtual
     * mouse views instead of the joystick hot area.
     */
    companion object {
        //虚拟手柄：2 - 虚拟鼠标
        var padType = 0
    }

    /**
     * Container that receives every generated control. initView looks it up, and it stays null if
     * the inflated layout has no game_pad_content, in which case putGamePadView returns early.
     */
    var gamePadContent: RelativeLayout? = null
    /**
     * Holds the value returned by inflate. Because the layout is attached to this view, that value
     * is this RelativeLayout itself, and the null check in initView keeps a second call from
     * inflating again.
     */
    private var getRootView: ViewGroup? = null
    /**
     * Layout id from the parsed data. With 0, every builder uses the default_* size, position,
     * visibility and alpha fields; with any other value it uses the edited width, height,
     * position_x/y, visible and alpha fields.
     */
    private var gamePadId = 0
    /**
     * Set only by putActionButton3, when the stick's label ends up as L.
     */
    private var leftJoystickView: HandlerJoystickView? = null
    /**
     * Refreshed from HandlerNativeParamsUtils just before each button loop; putActionButton1 and
     * putActionButton5 read it to decide whether to draw the two-line description text.
     */
    private var isShowPadDes = true
    /**
     * Reading this lateinit after construction is safe because every constructor calls initView,
     * which assigns a new lock manager. The lock listeners and unlock overlays in all builders go
     * through this one instance.
     */
    lateinit var gamePadLockManager: HandlerGamePadLockManager

    //摇杆移动管理器
    private val joystickTouchHotManager: JoystickTouchViewMoveManager by lazy(JoystickTouchHotManagerProvider(this))

    //游戏内鼠标都管理器
    private val handMouseManager: HandlerMouseTouchManager by lazy(HandMouseManagerProvider(this))


    //游戏内鼠标点击管理器
    private val handTouchManager: HandlerTouchManager by lazy(HandTouchManagerProvider(this))

    /**
     * The three managers declared above are lazy, so each is built through its provider the first
     * time any method here touches it: for example, the joystick manager on the first non-mouse
     * layout or on the first call to switchJoyStickModel.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Runs from every constructor, before any layout method can be called. It inflates the pad
     * layout into this view, finds the content container and creates the lock manager.
     */
    private fun initView() {
        if (null == getRootView) {
            val layoutInflater =
                LayoutInflater.from(context).inflate(R.layout.handler_game_pad_button_view, this, true)
            getRootView = layoutInflater as ViewGroup
        }
        // The container is looked up again on every call, even though the inflation above happens
        // only once.
        gamePadContent = getRootView?.findViewById(R.id.game_pad_content)
        gamePadLockManager = HandlerGamePadLockManager()
    }

    //添加游戏内操作模式
    fun putGamePadTouchView() {
        //先清除之前的游戏手柄按钮集合数据
        for (info in HandlerUtility.gamePads) {
            // Resets each user's gamepad state before switching to touch mode, so button bits or
            // stick values from an earlier layout are not carried over. The content is then
            // replaced by the single touch view from the touch manager.
            info.clear()
        }
        //再清除之前的游戏手柄控件
        gamePadContent?.removeAllViews()
        //显示出手柄按键和对应的按键控件
        gamePadContent?.addView(handTouchManager.actGetHandlerTouchView())
    }

    //添加游戏内手柄布局
    fun putGamePadView(screenOrientation: String, gamePadData: String?) {
        //先清除之前的游戏手柄按钮集合数据
        for (info in HandlerUtility.gamePads) {
            // The shared state is cleared before the null and empty checks. A call with no data
            // therefore still resets every gamepad entry, while the old controls stay on screen
            // because removeAllViews is never reached.
            info.clear()
        }
        if (gamePadContent == null || gamePadData.isNullOrEmpty()) {
            return
        }
        //再清除之前的游戏手柄控件
        gamePadContent?.removeAllViews()
        //将包含按钮数据的JSON字符串，转为手柄数据对象--HandlerDataModel
        val dataModel = ComGsonUtils.GsonToBean(gamePadData, HandlerDataModel::class.java)
        // gamePadId is stored before any builder runs, because each putActionButton method reads
        // it to choose between default_* and edited fields.
        gamePadId = dataModel.id
        //手柄布局区域的宽高
        var gamePadWidth = gamePadContent!!.width
        var gamePadHeight = gamePadContent!!.height
        // Screen size is used only by the fallback branch below, which handles an orientation
        // string other than GameLandscape or GamePortrait.
        val width = ComDeviceUtils.getScreenWH(context)[0]
        val height = ComDeviceUtils.getScreenWH(context)[1]
        // The measured area may not yet match the orientation the game expects, so width and
        // height are swapped when needed. With GameLandscape and a measured 1080x2400 area,
        // gamePadWidth becomes 2400 and gamePadHeight 1080; GamePortrait applies the reverse rule.
        if (screenOrientation == "GameLandscape") {
            if (gamePadContent!!.width < gamePadContent!!.height) {
                gamePadWidth = gamePadContent!!.height
                gamePadHeight = gamePadContent!!.width
            }
        } else if (screenOrientation == "GamePortrait") {
            if (gamePadContent!!.width > gamePadContent!!.height) {
                gamePadWidth = gamePadContent!!.height
                gamePadHeight = gamePadContent!!.width
            }
        } else {
            //兼容android的屏幕方向【横竖屏参数不对的情况】
            if (width > height) {
                // In the fallback, a screen wider than tall puts the longer side of the pad area
                // into gamePadWidth, and a taller screen puts it into gamePadHeight.
                if (gamePadContent!!.width < gamePadContent!!.height) {
                    gamePadWidth = gamePadContent!!.height
                    gamePadHeight = gamePadContent!!.width
                }
            } else {
                if (gamePadContent!!.width > gamePadContent!!.height) {
                    gamePadWidth = gamePadContent!!.height
                    gamePadHeight = gamePadContent!!.width
                }
            }
        }
        ComLoggerUtils.getInstance()
            .EShort("tag_gamepad_params", "--------gamePadWidth:$gamePadWidth------gamePadHeight:$gamePadHeight--")
        //计算控件的比例大小
        padType = dataModel.pad_type
        ComLoggerUtils.getInstance().EShort("tag_gamepad_info", "--------padType:$padType--------")
        ComLoggerUtils.getInstance().EShort("tag_gamepad_info", "--------gamePadData:$gamePadData--------")
        // Per-axis factors map layout coordinates to pixels. For example, a 2400x1080 area over a
        // 1200x720 default screen gives quotientWidth 2.0 and quotientHeight 1.5. Positions use
        // each factor separately; sizes use the smaller one.
        val quotientWidth = (gamePadWidth.toDouble() / dataModel.default_screen_width)//默认按钮的比例系数(不会变)
        val quotientHeight = (gamePadHeight.toDouble() / dataModel.default_screen_height)//默认按钮的比例系数(不会变)
        // The background layer is added before the button loop, so the buttons added later to this
        // RelativeLayout draw above it. padType 2 adds the mouse panel and pointer and refreshes
        // pointer visibility; any other type adds the joystick hot area.
        if (padType == 2) {
            //虚拟鼠标
            //显示出鼠标按键和对应的控件
            gamePadContent?.addView(handMouseManager.actGetHandlerMouseView())

            //显示出鼠标的指针
            gamePadContent?.addView(handMouseManager.actGetHandlerMousePointView())
            //判断显示状态
            handMouseManager.actHandlerMousePointViewStatus()
        } else {
            //添加摇杆的热区
            val joystickTouchView = joystickTouchHotManager.showHotJoystickArea()
            gamePadContent?.addView(joystickTouchView)
        }
        //是否显示手柄按键的描述
        isShowPadDes = HandlerNativeParamsUtils.getHandGameKeysDes()
        //遍历增加布局上的按键
        dataModel.buttons?.forEach { buttonParams ->
            //处理对应的按钮事件
            putButtonView(buttonParams!!, quotientWidth, quotientHeight)
        }
    }

    /**
     * Uses the smaller of the two factors as the size scale, so controls keep their aspect ratio.
     * With factors 2.0 and 1.5, minR is 1.5: a 100x100 button becomes 150x150, while its centre
     * still scales by 2.0 horizontally and 1.5 vertically. key_type then picks the builder. A type
     * not listed adds nothing, and type 3 goes to putActionButton13 rather than putActionButton3.
     */
    private fun putButtonView(buttonParams: HandlerButtonParams, quotientWidth: Double, quotientHeight: Double) {
        //取宽高比例中较小的值，作为按钮大小的缩放系数
        val minR = if (quotientWidth > quotientHeight) {
            quotientHeight
        } else {
            quotientWidth
        }
        when (buttonParams.key_type) {
            1 -> {
                putActionButton1(buttonParams, quotientWidth, quotientHeight, minR)
            }

            2 -> {
                putActionButton2(buttonParams, quotientWidth, quotientHeight, minR)
            }

            3 -> {
                //摇杆视图左右移动
                putActionButton13(buttonParams, quotientWidth, quotientHeight, minR)
            }

            4 -> {
                putActionButton4(buttonParams, quotientWidth, quotientHeight, minR)
            }

            5 -> {
                putActionButton5(buttonParams, quotientWidth, quotientHeight, minR)
            }

            6 -> {
                putActionButton6(buttonParams, quotientWidth, quotientHeight, minR)
            }

            7 -> {
                putActionButton7(buttonParams, quotientWidth, quotientHeight, minR)
            }

            9 -> {
                putActionButton9(buttonParams, quotientWidth, quotientHeight, minR)
            }

            10 -> {
                putActionButton10(buttonParams, quotientWidth, quotientHeight, minR)
            }

            11 -> {
                putActionButton11(buttonParams, quotientWidth, quotientHeight, minR)
            }

            12 -> {
                putActionButton12(buttonParams, quotientWidth, quotientHeight, minR)
            }

            15 -> {
                putActionButton15(buttonParams, quotientWidth, quotientHeight, minR)
            }
        }
    }

    //普通按键
    private fun putActionButton1(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        // layoutParams starts null and is assigned near the end of the method. The lock listener
        // below captures the variable itself, so when onLock or onClickHandle runs after this
        // method returns, it sees the params built for this button.
        var layoutParams: RelativeLayout.LayoutParams? = null
        val buttonView = HandlerGameButtonView(context)
        //设置按钮的基本信息
        buttonView.setTextColor(Color.WHITE)
        buttonView.text = dataParamsHandler.display_name
        buttonView.gravity = Gravity.CENTER
        buttonView.tag = dataParamsHandler.name
        //设置按钮的透明度
        buttonView.alpha = 0.8f
        //把数据对象给控件，以便操作
        buttonView.setHandlerButtonDataParam(dataParamsHandler)
        buttonView.setEventListener(ActionButton1ButtonObserver())
        //手柄锁事件
        buttonView.eventLockListener(object : HandlerGameButtonView.OnLockListener {
            // Each lock toggle creates a fresh ActionButton1LockListener from the data, the view,
            // this parent and the current layoutParams, and delegates to it.
            override fun onLock(isLock: Boolean) = ActionButton1LockListener(dataParamsHandler, buttonView, this@HandlerShowButtonsView, layoutParams).onLock(isLock)
            override fun onClickHandle(view: View, isMove: Boolean) {
                // When isMove is false the click is ignored. Otherwise the entry named by
                // display_name is updated through HandlerUtility, and the unlock overlay is
                // redrawn at this button's layoutParams.
                if (!isMove) {
                    return
                }
                buttonView.getHandlerButtonDataParam()?.display_name?.apply {
                    //更新数据
                    HandlerUtility.updateGamePadButtonParam(this)
                    //UI更新
                    try {
                        // An empty display_name skips the overlay. Any exception thrown while
                        // placing the overlay is printed and swallowed, so an overlay failure does
                        // not escape the handler.
                        if (!this.isNullOrEmpty()) {
                            gamePadLockManager.showGamePadUnLockViewAnyWhere(
                                context,
                                this,
                                this@HandlerShowButtonsView,
                                layoutParams!!
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        //按钮位置处理
        buttonView.rotation = dataParamsHandler.angle
        //处理按钮式样值
        when (dataParamsHandler.style) {
            // style picks the background. Values 1 and 2 are plain selectors; 3 also adds 180
            // degrees to the saved angle; 4 hides the label by drawing it white with alpha 0. Any
            // other value leaves the view without a background set here.
            1 -> {
                buttonView.setBackgroundResource(R.drawable.handler_selector_button)
            }

            2 -> {
                buttonView.setBackgroundResource(R.drawable.handler_selector_start_button)
            }

            3 -> {
                buttonView.setBackgroundResource(R.drawable.handler_selector_button_style_2)
                buttonView.rotation = dataParamsHandler.angle + 180
            }

            4 -> {
                buttonView.setTextColor(Color.argb(0, 255, 255, 255))
                buttonView.setBackgroundResource(R.drawable.handler_selector_button_keycode)
            }
        }
        //按钮情况
        var buttonWidth = 0.0
        var buttonHeight = 0.0
        var buttonLeft = 0.0
        var buttonTop = 0.0
        // Worked example for the default branch, with factors 2.0 and 1.5, minR 1.5, default size
        // 100x80 and default position (600, 360). The size becomes 150x120, left = 600*2.0 - 75 =
        // 1125, and top = 360*1.5 - 60 = 480. So the position fields name the button's centre, not
        // its corner.
        if (gamePadId == 0) {
            //默认游戏内布局
            //按钮的比例系数(会变)
            val widthR = minR
            val heightR = minR
            //按钮默认的宽高(不一定正方形)
            val defaultWith = dataParamsHandler.default_width
            val defaultHeight = dataParamsHandler.default_height
            //计算最终的宽高
            buttonWidth = defaultWith * widthR
            // For ordinary buttons, only a visibility value of 2 hides the view; any other value,
            // including 0, shows it. The alpha assigned next replaces the fixed 0.8 set earlier.
            buttonHeight = defaultHeight * heightR
            //定位的X坐标
            buttonLeft =
                dataParamsHandler.default_position_x * quotientWidth - (buttonWidth / 2)
            //定位的Y坐标
            buttonTop =
                dataParamsHandler.default_position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            buttonView.visibility =
                if (dataParamsHandler.default_visible == 2) View.GONE else View.VISIBLE
            //透明度
            buttonView.alpha = dataParamsHandler.default_alpha
        } else {
            //游戏内修改后的布局
            //位置
            val gamePadWithR = minR
            // The edited branch applies the same formulas to width, height, position_x/y, visible
            // and alpha, still scaling size by minR and position by the per-axis factors.
            val gamePadHeightR = minR
            //按钮的宽高
            buttonWidth = dataParamsHandler.width * gamePadWithR
            buttonHeight = dataParamsHandler.height * gamePadHeightR
            //定位的X坐标,根据中心点定位
            buttonLeft =
                dataParamsHandler.position_x * quotientWidth - (buttonWidth / 2)
            //定位的Y坐标,根据中心点定位
            buttonTop =
                dataParamsHandler.position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            buttonView.visibility =
                if (dataParamsHandler.visible == 2) View.GONE else View.VISIBLE
            //透明度
            buttonView.alpha = dataParamsHandler.alpha
        }
        //按钮相应位置、大小设置

        layoutParams = RelativeLayout.LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt()
        )
        // Margins carry the computed top-left corner. toInt truncates toward zero, so 1125.9
        // becomes 1125.
        layoutParams.leftMargin = buttonLeft.toInt()
        layoutParams.topMargin = buttonTop.toInt()
        //文字，根据名称的长度计算大小
        var textSizeDrawable = 18f
        // A one-character label starts at size 18 and a longer one at 12, before any width
        // scaling.
        if (dataParamsHandler.display_name.length > 1) {
            textSizeDrawable = 12f
        }
        //按钮宽度相对默认宽度的缩放比例
        val widthR = dataParamsHandler.width / dataParamsHandler.default_width
        // In edited layouts the size is base + (widthR - 1) * base, which equals base * widthR. A
        // two-letter label on a button widened from 80 to 120 gets 12 * 1.5 = 18. A width of 0, or
        // the default layout, keeps the base size.
        buttonView.textSize = if (dataParamsHandler.width == 0.toFloat() || gamePadId == 0) {
            //默认按钮的字体大小
            textSizeDrawable
        } else {
            //修改后按钮的字体大小
            ((textSizeDrawable) + (widthR - 1) * textSizeDrawable)
        }
        //重新设置显示的位置
        buttonView.layoutParams = layoutParams
        gamePadContent?.addView(buttonView)

        //设置按键描述
        if (isShowPadDes) {
            // When descriptions are enabled and display_text differs from display_name, the label
            // becomes two lines: display_text in white, then display_name on a new line in the
            // handler_color_BBEBFF colour. The second line is 2dp larger than the size computed
            // from the content.
            if (dataParamsHandler.display_name != dataParamsHandler.display_text) {
                buttonView.setLineSpacing(6f, 1f)
                // The text is switched to display_text before measuring, so
                // getTextSizeZoomByContent works from the description rather than the key name.
                buttonView.text = dataParamsHandler.display_text

                //测量文本宽度和高度
                val textSizeZoom = HandlerTextViewUtils.getTextSizeZoomByContent(
                    buttonView,
                    buttonView.text.toString(),
                    ComDeviceUtils.dip2px(buttonView.context, 15f),
                    ComDeviceUtils.dip2px(buttonView.context, 4f),
                    ComDeviceUtils.dip2px(buttonView.context, 10f),
                )
                // The description comes first and the key name second. The extra 2dp is added to
                // the second part's text size, not to the line spacing.
                val textStr = dataParamsHandler.display_text.toString()
                val keyStr = "\n" + dataParamsHandler.display_name
                val space = ComDeviceUtils.dip2px(buttonView.context, 2f)
                HandlerTextViewUtils.setTextViewMulStyle(
                    buttonView, textStr, textSizeZoom,
                    buttonView.context.resources.getColor(R.color.com_color_FFFFFF),
                    keyStr, textSizeZoom + space,
                    buttonView.context.resources.getColor(R.color.handler_color_BBEBFF)
                )
            }
        }
        // An unlock overlay is drawn over the button only when operation is 3 and visible is 1.
        // The check reads visible even when gamePadId is 0, and it passes the same layoutParams so
        // the overlay lines up with the button.
        if (dataParamsHandler.operation == 3 && dataParamsHandler.visible == 1) {
            gamePadLockManager.showGamePadUnLockView(
                context,
                "${dataParamsHandler.id}",
                gamePadContent,
                layoutParams
            )
        }
    }

    /**
     * Type 2 controls are built entirely by the HandlerShiZiManager singleton, which receives the
     * container, the layout id, the data and all three scale factors.
     */
    private fun putActionButton2(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        HandlerShiZiManager.instance.handlerShiZiViewByGamePad(
            context, gamePadContent,
            gamePadId,
            dataParamsHandler,
            quotientWidth,
            quotientHeight,
            minR
        )
    }

    /**
     * Builds an analog stick view. The constructor flag is true only for GAMEPAD_LEFT_STICK. The
     * stick sensitivity is read once here and handed to the move listener, and the label is
     * replaced by L or R for the two stick names. Sizing and centring match putActionButton1, but
     * a stick is shown only when its visibility value is exactly 1.
     */
    private fun putActionButton3(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        //摇杆的灵敏度
        val joystickSensitivity: Float = HandlerNativeParamsUtils.getHandleStickSensitivity()
        var layoutParams: RelativeLayout.LayoutParams? = null
        val joystickView = if (dataParamsHandler.name == "GAMEPAD_LEFT_STICK") {
            HandlerJoystickView(context, true)
        } else {
            HandlerJoystickView(context, false)
        }
        //设置按钮的基本信息
        joystickView.setTextColor(Color.WHITE)
        joystickView.text = dataParamsHandler.name
        joystickView.gravity = Gravity.CENTER
        joystickView.tag = dataParamsHandler.name
        //按钮情况
        var buttonWidth = 0.0
        var buttonHeight = 0.0
        var buttonLeft = 0.0
        var buttonTop = 0.0
        //设置按钮的位置
        if (gamePadId == 0) {
            //默认游戏内布局
            //按钮的比例系数
            val widthR = minR
            val heightR = minR
            //根据比例计算最终的宽高
            val defaultWith = dataParamsHandler.default_width
            val defaultHeight = dataParamsHandler.default_height
            buttonWidth = defaultWith * widthR
            buttonHeight = defaultHeight * heightR
            //定位的X坐标
            buttonLeft =
                dataParamsHandler.default_position_x * quotientWidth - (buttonWidth / 2)
            //定位的Y坐标
            buttonTop =
                dataParamsHandler.default_position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            joystickView.visibility =
                if (dataParamsHandler.default_visible != 1) View.GONE else View.VISIBLE
            //透明度
            joystickView.alpha = dataParamsHandler.default_alpha
        } else {
            //游戏内修改后的布局
            //按钮比例系数
            val widthR = minR
            val heightR = minR
            //修改后的宽高,计算最终的宽高
            buttonWidth = dataParamsHandler.width * widthR
            buttonHeight = dataParamsHandler.height * heightR
            //定位坐标X
            buttonLeft =
                dataParamsHandler.position_x * quotientWidth - (buttonWidth / 2)
            //定位坐标Y
            buttonTop =
                dataParamsHandler.position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            joystickView.visibility =
                if (dataParamsHandler.visible != 1) View.GONE else View.VISIBLE
            //透明度
            joystickView.alpha = dataParamsHandler.alpha
        }
        when (dataParamsHandler.name) {
            "GAMEPAD_LEFT_STICK" -> {
                joystickView.text = "L"
            }

            "GAMEPAD_RIGHT_STICK" -> {
                joystickView.text = "R"
            }
        }
        //按钮相应位置、大小设置
        layoutParams = RelativeLayout.LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt()
        )
        //调整按钮的位置
        layoutParams.leftMargin = buttonLeft.toInt()
        layoutParams.topMargin = buttonTop.toInt()
        // The params are in place before the move listener is attached and before the view joins
        // the container.
        joystickView.layoutParams = layoutParams
        //摇杆监听
        joystickView.setOnJoystickMoveListener(ActionButton3JoystickMoveListener(dataParamsHandler, joystickSensitivity), 50)
        //记录左摇杆
        if (joystickView.text != null && joystickView.text == "L") {
            // Only the left stick is kept in leftJoystickView; both branches add the view to the
            // container.
            leftJoystickView = joystickView
            gamePadContent?.addView(joystickView)
        } else {
            gamePadContent?.addView(joystickView)
        }
    }

    /**
     * Builds a button with the fixed style_1 background, with no style switch and no description
     * text. Event handling, the lock overlay, sizing and text scaling follow putActionButton1.
     */
    private fun putActionButton4(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        var layoutParams: RelativeLayout.LayoutParams? = null
        val buttonView = HandlerGameButtonView(context)
        //设置按钮的基本信息
        buttonView.setTextColor(Color.WHITE)
        buttonView.text = dataParamsHandler.display_name
        buttonView.gravity = Gravity.CENTER
        buttonView.tag = dataParamsHandler.name
        buttonView.alpha = 0.8f
        buttonView.setHandlerButtonDataParam(dataParamsHandler)
        buttonView.setBackgroundResource(R.drawable.handler_selector_button_style_1)
        //监听
        buttonView.setEventListener(ActionButton4ButtonObserver())
        //手柄锁事件
        buttonView.eventLockListener(object : HandlerGameButtonView.OnLockListener {
            // As in putActionButton1, each call creates a new ActionButton4LockListener that reads
            // layoutParams as it stands at that moment, so a call made after this method returns
            // sees the assigned params.
            override fun onLock(isLock: Boolean) = ActionButton4LockListener(buttonView, this@HandlerShowButtonsView, dataParamsHandler, layoutParams).onLock(isLock)
            override fun onClickHandle(view: View, isMove: Boolean) {
                if (!isMove) {
                    return
                }
                buttonView.getHandlerButtonDataParam()?.display_name?.apply {
                    //更新数据
                    HandlerUtility.updateGamePadButtonParam(this)
                    //UI更新
                    try {
                        if (!this.isNullOrEmpty()) {
                            gamePadLockManager.showGamePadUnLockViewAnyWhere(
                                context,
                                this,
                                this@HandlerShowButtonsView,
                                layoutParams
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        //设置旋转角度
        buttonView.rotation = dataParamsHandler.angle

        //按钮情况
        var buttonWidth = 0.0
        var buttonHeight = 0.0
        var buttonLeft = 0.0
        var buttonTop = 0.0
        // gamePadId 0 selects the default_* fields and any other id selects the edited fields; see
        // the worked example in putActionButton1.
        if (gamePadId == 0) {
            // 默认游戏内布局
            val widthR = minR
            val heightR = minR
            //计算按比例后的宽高
            val defaultWith = dataParamsHandler.default_width
            val defaultHeight = dataParamsHandler.default_height
            buttonWidth = defaultWith * widthR
            buttonHeight = defaultHeight * heightR
            //计算按比例缩放后的坐标位置
            buttonLeft =
                dataParamsHandler.default_position_x * quotientWidth - (buttonWidth / 2)

            buttonTop =
                dataParamsHandler.default_position_y * quotientHeight - (buttonHeight / 2)

            //是否显示
            buttonView.visibility =
                if (dataParamsHandler.default_visible == 2) View.GONE else View.VISIBLE
            //透明度
            buttonView.alpha = dataParamsHandler.default_alpha
        } else {
            // 游戏内修改后的布局
            val widthR = minR
            val heightR = minR
            //修改后的宽高
            buttonWidth = dataParamsHandler.width * widthR
            buttonHeight = dataParamsHandler.height * heightR
            //定位坐标
            buttonLeft =
                dataParamsHandler.position_x * quotientWidth - (buttonWidth / 2)
            buttonTop =
                dataParamsHandler.position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            buttonView.visibility =
                if (dataParamsHandler.visible == 2) View.GONE else View.VISIBLE
            //透明度
            buttonView.alpha = dataParamsHandler.alpha
        }
        //按钮相应位置、大小设置

        layoutParams = RelativeLayout.LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt()
        )
        layoutParams.leftMargin = buttonLeft.toInt()
        layoutParams.topMargin = buttonTop.toInt()
        //文字
        var textSizeDrawable = 18f
        if (dataParamsHandler.display_name.length > 1) {
            textSizeDrawable = 12f
        }
        //按钮宽度相对默认宽度的缩放比例
        val widthR = dataParamsHandler.width / dataParamsHandler.default_width
        buttonView.textSize = if (dataParamsHandler.width == 0.toFloat() || gamePadId == 0) {
            textSizeDrawable
        } else {
            (textSizeDrawable) + (widthR - 1) * textSizeDrawable
        }
        buttonView.layoutParams = layoutParams

        gamePadContent?.addView(buttonView)
        if (dataParamsHandler.operation == 3 && dataParamsHandler.visible == 1) {
            gamePadLockManager.showGamePadUnLockView(
                context,
                "${dataParamsHandler.id}",
                gamePadContent,
                layoutParams
            )
        }
    }

    /**
     * Type 5 works like type 1, but style only chooses between two backgrounds. Its text size is
     * scaled by width/default_width in edited layouts.
     */
    private fun putActionButton5(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        // The background is set to the plain selector here, and the style switch below changes it
        // only for style 2. Any style other than 1 or 2 therefore keeps the plain selector.
        var layoutParams: RelativeLayout.LayoutParams? = null
        val buttonView = HandlerGameButtonView(context)
        //设置按钮的基本信息
        buttonView.setTextColor(Color.WHITE)
        buttonView.text = dataParamsHandler.display_name
        buttonView.gravity = Gravity.CENTER
        buttonView.tag = dataParamsHandler.name
        buttonView.alpha = 0.8f
        buttonView.setHandlerButtonDataParam(dataParamsHandler)
        buttonView.setBackgroundResource(R.drawable.handler_selector_button)

        //手柄锁事件
        buttonView.eventLockListener(object : HandlerGameButtonView.OnLockListener {
            // Each lock toggle is delegated to a fresh ActionButton5LockListener, built with the
            // layoutParams current at that moment.
            override fun onLock(isLock: Boolean) = ActionButton5LockListener(dataParamsHandler, buttonView, this@HandlerShowButtonsView, layoutParams).onLock(isLock)
            override fun onClickHandle(view: View, isMove: Boolean) {
                if (!isMove) {
                    return
                }
                buttonView.getHandlerButtonDataParam()?.display_name?.apply {
                    //更新数据
                    HandlerUtility.updateGamePadButtonParam(this)
                    //UI更新
                    try {
                        if (!this.isNullOrEmpty()) {
                            gamePadLockManager.showGamePadUnLockViewAnyWhere(
                                context,
                                this,
                                this@HandlerShowButtonsView,
                                layoutParams
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        //监听
        buttonView.setEventListener(ActionButton5ButtonObserver())
        //按钮位置处理
        buttonView.rotation = dataParamsHandler.angle
        //处理按钮式样值
        when (dataParamsHandler.style) {
            1 -> {
                buttonView.setBackgroundResource(R.drawable.handler_selector_button)
            }

            2 -> {
                buttonView.setBackgroundResource(R.drawable.handler_selector_start_button)
            }
        }
        //按钮情况
        var buttonWidth = 0.0
        var buttonHeight = 0.0
        var buttonLeft = 0.0
        var buttonTop = 0.0
        if (gamePadId == 0) {
            // 默认游戏内布局
            val widthR = minR
            val heightR = minR
            //计算按比例后的宽高
            val defaultWith = dataParamsHandler.default_width
            val defaultHeight = dataParamsHandler.default_height
            buttonWidth = defaultWith * widthR
            buttonHeight = defaultHeight * heightR
            //计算按比例缩放后的坐标位置
            buttonLeft =
                dataParamsHandler.default_position_x * quotientWidth - (buttonWidth / 2)
            buttonTop =
                dataParamsHandler.default_position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            buttonView.visibility =
                if (dataParamsHandler.default_visible == 2) View.GONE else View.VISIBLE
            //透明度
            buttonView.alpha = dataParamsHandler.default_alpha
        } else {
            // 游戏内修改后的布局
            val widthR = minR
            val heightR = minR
            //修改后的宽高
            buttonWidth = dataParamsHandler.width * widthR
            buttonHeight = dataParamsHandler.height * heightR
            //定位坐标
            buttonLeft =
                dataParamsHandler.position_x * quotientWidth - (buttonWidth / 2)
            buttonTop =
                dataParamsHandler.position_y * quotientHeight - (buttonHeight / 2)
            //是否显示
            buttonView.visibility =
                if (dataParamsHandler.visible == 2) View.GONE else View.VISIBLE
            //透明度
            buttonView.alpha = dataParamsHandler.alpha
        }
        //按钮相应位置、大小设置
        layoutParams = RelativeLayout.LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt()
        )
        layoutParams.leftMargin = buttonLeft.toInt()
        layoutParams.topMargin = buttonTop.toInt()
        //文字
        var textSizeDrawable = 18f
        if (dataParamsHandler.display_name.length > 1) {
            textSizeDrawable = 12f
        }
        //按钮宽度相对默认宽度的缩放比例
        val widthR = dataParamsHandler.width / dataParamsHandler.default_width
        buttonView.textSize = if (dataParamsHandler.width == 0.toFloat() || gamePadId == 0) {
            textSizeDrawable
        } else {
            (textSizeDrawable) + (widthR - 1) * textSizeDrawable
        }
        buttonView.layoutParams = layoutParams

        gamePadContent?.addView(buttonView)
        // Uses the same two-line description layout as putActionButton1, applied only when
        // descriptions are enabled and the two texts differ.
        if (isShowPadDes) {
            if (dataParamsHandler.display_name != dataParamsHandler.display_text) {
                buttonView.setLineSpacing(6f, 1f)
                buttonView.text = dataParamsHandler.display_text

                //测量文本宽度和高度
                val textSizeZoom = HandlerTextViewUtils.getTextSizeZoomByContent(
                    buttonView,
                    buttonView.text.toString(),
                    ComDeviceUtils.dip2px(buttonView.context, 15f),
                    ComDeviceUtils.dip2px(buttonView.context, 4f),
                    ComDeviceUtils.dip2px(buttonView.context, 10f),
                )
                val textStr = dataParamsHandler.display_text.toString()
                val keyStr = "\n" + dataParamsHandler.display_name
                val space = ComDeviceUtils.dip2px(buttonView.context, 2f)
                HandlerTextViewUtils.setTextViewMulStyle(
                    buttonView, textStr, textSizeZoom,
                    buttonView.context.resources.getColor(R.color.com_color_FFFFFF),
                    keyStr, textSizeZoom + space,
                    buttonView.context.resources.getColor(R.color.handler_color_BBEBFF)
                )
            }
        }
        if (dataParamsHandler.operation == 3 && dataParamsHandler.visible == 1) {
            gamePadLockManager.showGamePadUnLockView(
                context,
                "${dataParamsHandler.id}",
                gamePadContent,
                layoutParams
            )
        }
    }

    //鼠标按键
    private fun putActionButton6(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        // Builds a mouse button view: styles 6, 7 and 8 pick the left, middle and right
        // backgrounds, and the content size is passed in as the view's limits. setViewDataParams
        // computes and returns the layoutParams, which are kept so that the lock listener and the
        // unlock overlay use the same placement.
        var layoutParams: RelativeLayout.LayoutParams? = null
        val buttonView = HandlerGameMouseView(context)

        //设置按钮的基本信息
        buttonView.setTextColor(Color.WHITE)
        buttonView.setHandlerButtonDataParam(dataParamsHandler)
        //处理按钮式样值
        when (dataParamsHandler.style) {
            6 -> buttonView.setBackgroundResource(R.drawable.handler_mouse_left_selector_button)
            7 -> buttonView.setBackgroundResource(R.drawable.handler_mouse_middle_selector_button)
            8 -> buttonView.setBackgroundResource(R.drawable.handler_mouse_right_selector_button)
        }
        //设置最大宽高
        buttonView.setScrHeight(gamePadContent!!.height)
        // These limits read the container's current size directly, not the possibly swapped
        // gamePadWidth and gamePadHeight computed in putGamePadView.
        buttonView.setScrWidth(gamePadContent!!.width)
        //监听
        buttonView.setEventListener(ActionButton6MouseObserver())
        //手柄锁事件
        buttonView.eventLockListener(object : HandlerGameMouseView.OnLockListener {
            // layoutParams is still null when this object is created. It is assigned from
            // setViewDataParams below and read when onLock runs.
            override fun onLock(isLock: Boolean) = ActionButton6LockListener(dataParamsHandler, buttonView, this@HandlerShowButtonsView, layoutParams).onLock(isLock)
            override fun onClickHandle(view: View, isMove: Boolean) {
                if (!isMove) {
                    return
                }
                buttonView.getHandlerButtonDataParam()?.display_name?.apply {
                    //更新数据
                    HandlerUtility.updateGamePadButtonParam(this)
                    //UI更新
                    try {
                        if (!this.isNullOrEmpty()) {
                            gamePadLockManager.showGamePadUnLockViewAnyWhere(
                                context,
                                this,
                                this@HandlerShowButtonsView,
                                layoutParams
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        //按钮位置处理
        buttonView.rotation = dataParamsHandler.angle
        //按钮含有布局
        layoutParams = buttonView.setViewDataParams(
            gamePadId,
            quotientWidth,
            quotientHeight,
            minR
        )
        // The label is cleared after layout, so only the background drawable shows.
        buttonView.text = ""

        gamePadContent?.addView(buttonView)
        //是否显示添加锁
        if (dataParamsHandler.operation == 3 && dataParamsHandler.visible == 1) {
            gamePadLockManager.showGamePadUnLockView(
                context,
                "${dataParamsHandler.id}",
                gamePadContent,
                layoutParams
            )
        }
    }

    /**
     * Builds a mouse wheel button, with style 4 using the up drawable and 5 the down drawable. It
     * gets no lock listener or unlock overlay, and the params returned by setViewDataParams are
     * not stored because nothing here reads them later.
     */
    private fun putActionButton7(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        val buttonView = HandlerGameMouseRollerView(context)
        //设置按钮的基本信息
        buttonView.setTextColor(Color.WHITE)
        buttonView.setHandlerButtonDataParam(dataParamsHandler)
        //处理按钮式样值
        when (dataParamsHandler.style) {
            4 -> {
                //上
                buttonView.setBackgroundResource(R.drawable.handler_mouse_wheel_up_selector)
            }

            5 -> {
                //下
                buttonView.setBackgroundResource(R.drawable.handler_mouse_wheel_down_selector)
            }
        }
        //设置最大宽高
        buttonView.setScrHeight(gamePadContent!!.height)
        // Uses the same container limits as the mouse buttons, taken from the unswapped container
        // size.
        buttonView.setScrWidth(gamePadContent!!.width)
        //监听
        buttonView.setEventListener(HandlerChildButtonMouseObserver())
        //按钮位置处理
        buttonView.rotation = dataParamsHandler.angle
        // 含有布局
        buttonView.setViewDataParams(
            gamePadId,
            quotientWidth,
            quotientHeight,
            minR
        )
        buttonView.text = ""
        gamePadContent?.addView(buttonView)
    }

    /**
     * Builds a keyboard-driven stick. The constructor flag and the listener's isVkStick are both
     * true only for OP_KEY_VK_STICK. Placement follows putActionButton3, including showing the
     * stick only when its visibility value is exactly 1.
     */
    private fun putActionButton9(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        var layoutParams: RelativeLayout.LayoutParams? = null
        val joystickView = if (dataParamsHandler.name == "OP_KEY_VK_STICK") {
            HandlerKeyboardJoystickView(context, true)
        } else {
            HandlerKeyboardJoystickView(context, false)
        }
        //设置按钮的基本信息
        joystickView.setTextColor(Color.WHITE)
        joystickView.text = dataParamsHandler.name
        joystickView.gravity = Gravity.CENTER
        joystickView.tag = dataParamsHandler.name
        // The data object is assigned directly as a property here, where the button builders call
        // setHandlerButtonDataParam.
        joystickView.handlerButtonDataParam = dataParamsHandler
        //按钮情况
        var buttonWidth = 0.0
        var buttonHeight = 0.0
        var buttonLeft = 0.0
        var buttonTop = 0.0
        //设置按钮的位置
        if (gamePadId == 0) {
            // 默认游戏内布局
            // 按钮的比例系数
            val widthR = minR
            val heightR = minR
            //根据比例计算最终的宽高
            val defaultWith = dataParamsHandler.default_width
            val defaultHeight = dataParamsHandler.default_height
            buttonWidth = defaultWith * widthR
            buttonHeight = defaultHeight * heightR

            buttonLeft =
                dataParamsHandler.default_position_x * quotientWidth - (buttonWidth / 2)
            //定位的Y坐标
            buttonTop =
                dataParamsHandler.default_position_y * quotientHeight - (buttonHeight / 2)
            joystickView.visibility =
                if (dataParamsHandler.default_visible != 1) View.GONE else View.VISIBLE
            //透明度
            joystickView.alpha = dataParamsHandler.default_alpha
        } else {
            // 游戏内修改后的布局
            //按钮比例系数
            val widthR = minR
            val heightR = minR
            //修改后的宽高,计算最终的宽高
            buttonWidth = dataParamsHandler.width * widthR
            buttonHeight = dataParamsHandler.height * heightR

            //定位坐标X
            buttonLeft =
                dataParamsHandler.position_x * quotientWidth - (buttonWidth / 2)

            //定位坐标Y
            buttonTop =
                dataParamsHandler.position_y * quotientHeight - (buttonHeight / 2)

            //是否显示
            joystickView.visibility =
                if (dataParamsHandler.visible != 1) View.GONE else View.VISIBLE
            //透明度
            joystickView.alpha = dataParamsHandler.alpha
        }

        //按钮相应位置、大小设置
        layoutParams = RelativeLayout.LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt()
        )
        //调整按钮的位置
        layoutParams.leftMargin = buttonLeft.toInt()
        layoutParams.topMargin = buttonTop.toInt()
        joystickView.layoutParams = layoutParams
        //摇杆监听
        val isVkStick = dataParamsHandler.name == "OP_KEY_VK_STICK"
        joystickView.setOnJoystickMoveListener(HandlerJoystickMoveListener(dataParamsHandler, isVkStick), 50)
        // Added after its params and listener are set. Unlike the stick built in putActionButton3,
        // it is never recorded in leftJoystickView.
        gamePadContent?.addView(joystickView)

    }

    //方向箭头
    private fun putActionButton11(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        // Builds the arrow-key stick the same way as putActionButton9. The flag is true only for
        // KEYBOARD_DIRECTION_JOYSTICK, and ActionButton11JoystickMoveListener receives the data
        // and that flag.
        var layoutParams: RelativeLayout.LayoutParams? = null
        val joystickView = if (dataParamsHandler.name == "KEYBOARD_DIRECTION_JOYSTICK") {
            HandlerKeyboardArrowJoystickView(context, true)
        } else {
            HandlerKeyboardArrowJoystickView(context, false)
        }
        //设置按钮的基本信息
        joystickView.setTextColor(Color.WHITE)
        joystickView.text = dataParamsHandler.name
        joystickView.gravity = Gravity.CENTER
        joystickView.tag = dataParamsHandler.name
        joystickView.handlerButtonDataParam = dataParamsHandler

        //按钮情况
        var buttonWidth = 0.0
        var buttonHeight = 0.0
        var buttonLeft = 0.0
        var buttonTop = 0.0
        //设置按钮的位置
        if (gamePadId == 0) {
            // 默认游戏内布局
            // 按钮的比例系数
            val widthR = minR
            val heightR = minR
            //根据比例计算最终的宽高
            val defaultWith = dataParamsHandler.default_width
            val defaultHeight = dataParamsHandler.default_height
            buttonWidth = defaultWith * widthR
            buttonHeight = defaultHeight * heightR

            buttonLeft =
                dataParamsHandler.default_position_x * quotientWidth - (buttonWidth / 2)
            //定位的Y坐标
            buttonTop =
                dataParamsHandler.default_position_y * quotientHeight - (buttonHeight / 2)
            joystickView.visibility =
                if (dataParamsHandler.default_visible != 1) View.GONE else View.VISIBLE
            //透明度
            joystickView.alpha = dataParamsHandler.default_alpha
        } else {
            // 游戏内修改后的布局
            //按钮比例系数
            val widthR = minR
            val heightR = minR
            //修改后的宽高,计算最终的宽高
            buttonWidth = dataParamsHandler.width * widthR
            buttonHeight = dataParamsHandler.height * heightR

            //定位坐标X
            buttonLeft =
                dataParamsHandler.position_x * quotientWidth - (buttonWidth / 2)

            //定位坐标Y
            buttonTop =
                dataParamsHandler.position_y * quotientHeight - (buttonHeight / 2)

            //是否显示
            joystickView.visibility =
                if (dataParamsHandler.visible != 1) View.GONE else View.VISIBLE
            //透明度
            joystickView.alpha = dataParamsHandler.alpha
        }

        //按钮相应位置、大小设置
        layoutParams = RelativeLayout.LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt()
        )
        //调整按钮的位置
        layoutParams.leftMargin = buttonLeft.toInt()
        layoutParams.topMargin = buttonTop.toInt()
        joystickView.layoutParams = layoutParams
        //摇杆监听
        val isDirectionJoystick = dataParamsHandler.name == "KEYBOARD_DIRECTION_JOYSTICK"
        joystickView.setOnJoystickMoveListener(ActionButton11JoystickMoveListener(dataParamsHandler, isDirectionJoystick), 50)
        gamePadContent?.addView(joystickView)
    }

    /**
     * Types 10, 12 and 15 all go to handlerShiZiViewByKeyBoard with the same inputs and differ
     * only in the last argument: 1, 2 or 3.
     */
    private fun putActionButton10(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        HandlerShiZiManager.instance.handlerShiZiViewByKeyBoard(
            context, gamePadContent,
            gamePadId,
            dataParamsHandler,
            quotientWidth,
            quotientHeight,
            minR,
            1
        )
    }

    /**
     * Same call as putActionButton10, with 2 as the last argument.
     */
    private fun putActionButton12(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {

        HandlerShiZiManager.instance.handlerShiZiViewByKeyBoard(
            context, gamePadContent,
            gamePadId,
            dataParamsHandler,
            quotientWidth,
            quotientHeight,
            minR,
            2
        )
    }

    /**
     * Same call as putActionButton10, with 3 as the last argument.
     */
    private fun putActionButton15(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        HandlerShiZiManager.instance.handlerShiZiViewByKeyBoard(
            context, gamePadContent,
            gamePadId,
            dataParamsHandler,
            quotientWidth,
            quotientHeight,
            minR,
            3
        )
    }

    /**
     * Routes one key event and returns whether it was consumed. Gamepad button codes update that
     * user's pad state; keyboard-source keys are sent as key codes with 1 for down and 0 for up;
     * and a delete key from any other source is sent as 0x08. A null event, or a gamepad with no
     * user index, returns false.
     */
    fun handleKey(event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }

        // The code from HandlerUtility.getCorrectKeyCode, not event.keyCode, is what the range
        // checks and the keyboard branch use.
        val keyCode = HandlerUtility.getCorrectKeyCode(event)

        val action = event.action
        //手柄按键交给手柄处理
        if (keyCode >= KeyEvent.KEYCODE_BUTTON_A && keyCode <= KeyEvent.KEYCODE_BUTTON_MODE || keyCode >= KeyEvent.KEYCODE_BUTTON_1 && keyCode <= KeyEvent.KEYCODE_BUTTON_16) {
            //获取设备的用户索引
            val user_index = HandlerUtility.getGamePadUserIndex(event.device)
            // A pad with no assigned user index returns false without touching any gamepad state.
            if (user_index == -1) {
                return false
            }
            return handleGamePad(user_index, keyCode, action)
        }

        // The keyboard check comes before the delete check, so a delete key from a keyboard source
        // is sent with its corrected code, and only non-keyboard sources reach the 0x08 branch.
        // Actions other than down and up send nothing but still return true.
        if ((event.source and InputDevice.SOURCE_KEYBOARD) != 0) {
            when (action) {
                KeyEvent.ACTION_DOWN -> {
                    onKeycodeEvent(keyCode, 1)
                }

                KeyEvent.ACTION_UP -> {
                    onKeycodeEvent(keyCode, 0)
                }
            }
            return true
        }

        // This branch compares the raw event.keyCode, not the corrected code.
        if (event.keyCode == KeyEvent.KEYCODE_DEL) {
            when (action) {
                KeyEvent.ACTION_DOWN -> {
                    onKeycodeEvent(0x08, 1)
                }

                KeyEvent.ACTION_UP -> {
                    onKeycodeEvent(0x08, 0)
                }
            }

            return true
        }
        // Any other key from a non-keyboard source, outside the gamepad ranges, is left unhandled.
        return false
    }

    //【手柄】处理手柄、鼠标数据
    fun onGamePadMotionEvent(event: MotionEvent?): Int {
        // Returns 0 for a null or unmatched event and -1 for a joystick move from a device with no
        // user index. It returns 1 after joystick processing, and for pointer sources it returns
        // whatever processMouseInput returns.
        if (event == null) {
            return 0
        }
        var handled = false
        //处理手柄摇杆
        if ((event.source and InputDevice.SOURCE_CLASS_JOYSTICK) != 0
            && event.action == MotionEvent.ACTION_MOVE
        ) {
            // See if this is a gamepad
            val user_index =
                HandlerUtility.getGamePadUserIndex(
                    event.device
                )
            if (user_index == -1) {
                return -1
            }
            // Batched samples are replayed oldest first, each producing its own onValueChanged
            // report, before the current sample is processed with historyPos -1. A move with no
            // history therefore yields exactly one report.
            for (i in 0 until event.historySize) {
                val gamepad = HandlerUtility.gamePads[user_index]
                processJoystickInput(
                    user_index, gamepad,
                    event, i
                )
            }
            val gamepad = HandlerUtility.gamePads[user_index]
            processJoystickInput(
                user_index, gamepad,
                event, -1
            )

            // handled is set only on this path, so the final return gives 1 here and 0 for an
            // event that matches neither source test.
            handled = true
        } else if ((event.source and InputDevice.SOURCE_CLASS_POINTER) != 0) {
            // Reached only when the joystick-move test fails. The mouse result is returned as is,
            // without passing through handled.
            return processMouseInput(event)
        }

        return if (handled) 1 else 0
    }

    /**
     * Rebuilds the full pad state for one sample and sends it. Hat axes set the d-pad bits, brake
     * and gas set the triggers, and X/Y set the left stick. The right stick and triggers are then
     * read from axes chosen by the device's m_mode and capability flags. The method always returns
     * 1.
     */
    private fun processJoystickInput(
        user_index: Int, gamepad: HandlerGamePadInfo,
        event: MotionEvent,
        historyPos: Int
    ): Int {
        val hatX = getCenteredAxis(event,
            gamepad.m_Device, MotionEvent.AXIS_HAT_X, historyPos)
        val hatY = getCenteredAxis(event,
            gamepad.m_Device, MotionEvent.AXIS_HAT_Y, historyPos)

        //先清除方向键(十字键)的状态：上1、下2、左4、右8及其组合
        gamepad.wButtons = gamepad.wButtons and 0x1.inv()
        // All four d-pad bits are cleared first, so releasing the hat, or moving from one diagonal
        // to another, leaves no stale direction.
        gamepad.wButtons = gamepad.wButtons and 0x2.inv()
        gamepad.wButtons = gamepad.wButtons and 0x4.inv()
        gamepad.wButtons = gamepad.wButtons and 0x8.inv()
        gamepad.wButtons = gamepad.wButtons and 0x5.inv()
        gamepad.wButtons =
            gamepad.wButtons and 0x9.inv()
        gamepad.wButtons =
            gamepad.wButtons and 0x6.inv()
        gamepad.wButtons =
            gamepad.wButtons and 0xA.inv()

        // Only exact hat values match. Up sets 1, down 2, left 4 and right 8, and diagonals
        // combine them, for example up-left 0x5 = 1|4 and down-right 0xA = 2|8. Any other pair,
        // such as a partly deflected hat, leaves all four bits clear.
        if (hatX == 0f && hatY == -1f) {
            gamepad.wButtons = gamepad.wButtons or 0x1
        } else if (hatX == 0f && hatY == 1f) {
            gamepad.wButtons = gamepad.wButtons or 0x2
        } else if (hatX == -1f && hatY == 0f) {
            gamepad.wButtons = gamepad.wButtons or 0x4
        } else if (hatX == 1f && hatY == 0f) {
            gamepad.wButtons = gamepad.wButtons or 0x8
        } else if (hatX == -1f && hatY == -1f) {
            gamepad.wButtons = gamepad.wButtons or 0x5
        } else if (hatX == 1f && hatY == -1f) {
            gamepad.wButtons =
                gamepad.wButtons or 0x9
        } else if (hatX == -1f && hatY == 1f) {
            gamepad.wButtons =
                gamepad.wButtons or 0x6
        } else if (hatX == 1f && hatY == 1f) {
            gamepad.wButtons =
                gamepad.wButtons or 0xA
        }

        val brakeValue = getCenteredAxis(event,
            gamepad.m_Device, MotionEvent.AXIS_BRAKE, historyPos)
        // Trigger values in 0..1 scale to 0..255 (0.5 gives 127); anything outside that range,
        // including negative readings, becomes 0. The mode branches below may overwrite L2 and R2.
        gamepad.L2 = if (0 <= brakeValue && brakeValue <= 1) (brakeValue * 255).toInt() else 0
        val gasValue = getCenteredAxis(event,
            gamepad.m_Device, MotionEvent.AXIS_GAS, historyPos)
        gamepad.R2 = if (0 <= gasValue && gasValue <= 1) (gasValue * 255).toInt() else 0

        val rx = getCenteredAxis(event,
            gamepad.m_Device, MotionEvent.AXIS_X, historyPos)
        // Stick values scale to the signed 16-bit range: 1 gives 32767, -1 gives -32768, and -0.5
        // gives -16384. Values outside -1..1 give 0.
        if (0 <= rx && rx <= 1) {
            gamepad.LX = (rx * 0x7FFF).toInt()
        } else if (-1 <= rx && rx <= 0) {
            gamepad.LX = (rx * 0x8000).toInt()
        } else {
            gamepad.LX = 0
        }
        val ry = getCenteredAxis(event,
            gamepad.m_Device, MotionEvent.AXIS_Y, historyPos)
        // Y is negated because Android reports down as positive: ry 1 gives -32768 and ry -1 gives
        // 32767, so pushing up yields a positive LY.
        if (0 <= ry && ry <= 1) {
            gamepad.LY = (ry * (-0x8000)).toInt()
        } else if (-1 <= ry && ry <= 0) {
            gamepad.LY = (ry * (-0x7FFF)).toInt()
        } else {
            gamepad.LY = 0
        }

        // Mode 2 reads the right stick from Z/RZ. Then, unless m_dropGasBrake is set, it replaces
        // the triggers with brake and gas scaled by 255, with m_brakeOnLeft deciding which of L2
        // and R2 gets brake.
        if (gamepad.m_mode == 2) {
            val z = getCenteredAxis(event,
                gamepad.m_Device, MotionEvent.AXIS_Z, historyPos)
            if (0 <= z && z <= 1) {
                gamepad.RX = (z * 0x7FFF).toInt()
            } else if (-1 <= z && z <= 0) {
                gamepad.RX = (z * 0x8000).toInt()
            } else {
                gamepad.RX = 0
            }
            val rz = getCenteredAxis(event,
                gamepad.m_Device, MotionEvent.AXIS_RZ, historyPos)
            if (0 <= rz && rz <= 1) {
                gamepad.RY = (rz * (-0x8000)).toInt()
            } else if (-1 <= rz && rz <= 0) {
                gamepad.RY = (rz * (-0x7FFF)).toInt()
            } else {
                gamepad.RY = 0
            }

            if (!gamepad.m_dropGasBrake) {
                val brake = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_BRAKE, historyPos)
                // Gas takes the larger of the GAS and THROTTLE axes, so either axis can drive that
                // trigger.
                val gas = max(
                    getCenteredAxis(event,
                        gamepad.m_Device, MotionEvent.AXIS_GAS, historyPos),
                    getCenteredAxis(event,
                        gamepad.m_Device, MotionEvent.AXIS_THROTTLE, historyPos)
                )

                if (gamepad.m_brakeOnLeft) {
                    gamepad.L2 = (brake * 0xFF).toInt()
                    gamepad.R2 = (gas * 0xFF).toInt()
                } else {
                    gamepad.L2 = (gas * 0xFF).toInt()
                    gamepad.R2 = (brake * 0xFF).toInt()
                }
            }
        } else if (gamepad.m_mode == 1) {
            // In mode 1, m_hasLTRT takes the right stick from Z/RZ and the triggers from
            // LTRIGGER/RTRIGGER scaled by 255. If m_hasRXRYRZ is also true, its block runs
            // afterwards and its values win. With neither flag set, RX and RY keep their previous
            // values and the triggers keep the brake/gas values from above.
            if (gamepad.m_hasLTRT) {
                // 右摇杆使用Z/RZ轴，扳机使用LTRIGGER/RTRIGGER轴

                val z = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_Z, historyPos)
                if (0 <= z && z <= 1) {
                    gamepad.RX = (z * 0x7FFF).toInt()
                } else if (-1 <= z && z <= 0) {
                    gamepad.RX = (z * 0x8000).toInt()
                } else {
                    gamepad.RX = 0
                }
                val rz = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_RZ, historyPos)
                if (0 <= rz && rz <= 1) {
                    gamepad.RY = (rz * (-0x8000)).toInt()
                } else if (-1 <= rz && rz <= 0) {
                    gamepad.RY = (rz * (-0x7FFF)).toInt()
                } else {
                    gamepad.RY = 0
                }

                val brakeOne = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_LTRIGGER, historyPos)
                val brakeTwo = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_RTRIGGER, historyPos)

                gamepad.L2 = (brakeOne * 0xFF).toInt()
                gamepad.R2 = (brakeTwo * 0xFF).toInt()
            }

            if (gamepad.m_hasRXRYRZ) {
                // 右摇杆使用RX/RY轴，扳机使用Z/RZ轴

                val z = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_RX, historyPos)
                if (0 <= z && z <= 1) {
                    gamepad.RX = (z * 0x7FFF).toInt()
                } else if (-1 <= z && z <= 0) {
                    gamepad.RX = (z * 0x8000).toInt()
                } else {
                    gamepad.RX = 0
                }
                val rz = getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_RY, historyPos)
                if (0 <= rz && rz <= 1) {
                    gamepad.RY = (rz * (-0x8000)).toInt()
                } else if (-1 <= rz && rz <= 0) {
                    gamepad.RY = (rz * (-0x7FFF)).toInt()
                } else {
                    gamepad.RY = 0
                }

                // 将-1..1映射到0..254
                val lt = (getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_Z, historyPos) + 1)
                // Z is shifted by 1 and scaled by 127, so -1 gives 0, 0 gives 127 and 1 gives 254.
                // The same mapping is applied to RZ for R2.
                gamepad.L2 = (127 * lt).toInt()

                // 将-1..1映射到0..254
                val rt = (getCenteredAxis(event,
                    gamepad.m_Device, MotionEvent.AXIS_RZ, historyPos) + 1)
                gamepad.R2 = (127 * rt).toInt()
            }
        } else {
            // Any other mode takes RX from whichever of Z and RX has the larger magnitude (Z 0.2
            // and RX -0.7 picks -0.7) and RY from RZ. The triggers keep the brake/gas values.
            val axisZ = getCenteredAxis(event,
                gamepad.m_Device, MotionEvent.AXIS_Z, historyPos)
            val axisRX = getCenteredAxis(event,
                gamepad.m_Device, MotionEvent.AXIS_RX, historyPos)
            val triggerVal = if (abs(axisZ) > abs(axisRX)) axisZ else axisRX

            // Same 16-bit scaling as the left stick, applied to the chosen axis.
            if (0 <= triggerVal && triggerVal <= 1) {
                gamepad.RX = (triggerVal * 0x7FFF).toInt()
            } else if (-1 <= triggerVal && triggerVal <= 0) {
                gamepad.RX = (triggerVal * 0x8000).toInt()
            } else {
                gamepad.RX = 0
            }
            val rz = getCenteredAxis(event,
                gamepad.m_Device, MotionEvent.AXIS_RZ, historyPos)

            if (0 <= rz && rz <= 1) {
                gamepad.RY = (rz * (-0x8000)).toInt()
            } else if (-1 <= rz && rz <= 0) {
                gamepad.RY = (rz * (-0x7FFF)).toInt()
            } else {
                gamepad.RY = 0
            }
        }


        // The whole state is reported on every sample, not just the fields that changed.
        onValueChanged(
            user_index,
            gamepad.wButtons,
            gamepad.L2,
            gamepad.R2,
            gamepad.LX,
            gamepad.LY,
            gamepad.RX,
            gamepad.RY
        )
        return 1
    }

    /**
     * Maps mouse events to the remote side. A primary press or release calls processMouseClick
     * with button 1, secondary with 0 and tertiary with -1, using action 1 for press and 0 for
     * release. Hover moves and vertical scroll are forwarded, and anything else returns 0, so the
     * caller treats it as unhandled.
     */
    private fun processMouseInput(event: MotionEvent): Int {
        // Press and release are matched on actionMasked and actionButton, while hover and scroll
        // below are matched on the unmasked action.
        if (event.actionMasked == MotionEvent.ACTION_BUTTON_PRESS) {
            when (event.actionButton) {
                MotionEvent.BUTTON_PRIMARY -> {
                    android.util.Log.e("onGenericMotionEvent", "BUTTON_PRIMARY: PRESS")
                    processMouseClick(1, 1)
                    return 1
                }

                MotionEvent.BUTTON_SECONDARY -> {
                    android.util.Log.e("onGenericMotionEvent", "BUTTON_SECONDARY: PRESS")
                    processMouseClick(0, 1)
                    return 1
                }

                MotionEvent.BUTTON_TERTIARY -> {
                    android.util.Log.e("onGenericMotionEvent", "BUTTON_TERTIARY: PRESS")
                    processMouseClick(-1, 1)
                    return 1
                }

                else -> {
                    android.util.Log.e("onGenericMotionEvent", "PRESS:" + event.actionButton)
                    // An unrecognised button returns 0 without sending a click; release uses the
                    // same rule.
                    return 0
                }
            }
        } else if (event.actionMasked == MotionEvent.ACTION_BUTTON_RELEASE) {
            when (event.actionButton) {
                MotionEvent.BUTTON_PRIMARY -> {
                    android.util.Log.e("onGenericMotionEvent", "BUTTON_PRIMARY: RELEASE")
                    processMouseClick(1, 0)
                    return 1
                }

                MotionEvent.BUTTON_SECONDARY -> {
                    android.util.Log.e("onGenericMotionEvent", "BUTTON_SECONDARY: RELEASE")
                    processMouseClick(0, 0)
                    return 1
                }

                MotionEvent.BUTTON_TERTIARY -> {
                    android.util.Log.e("onGenericMotionEvent", "BUTTON_TERTIARY: RELEASE")
                    processMouseClick(-1, 0)
                    return 1
                }

                else -> {
                    android.util.Log.e("onGenericMotionEvent", "RELEASE:" + event.actionButton)
                    return 0
                }
            }
        } else {
            when (event.action) {
                // Hover uses the view-relative event.x and event.y and forwards them to
                // actBLEMouseMove.
                MotionEvent.ACTION_HOVER_MOVE -> {
                    //发送点的浮动，即对应点的位置的移动
                    actBLEMouseMove(event.x, event.y)
                    return 1
                }

                MotionEvent.ACTION_SCROLL -> {
                    //处理鼠标滚轮事件
                    if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                        android.util.Log.e("onGenericMotionEvent", "ACTION_SCROLL: down")
                    } else {
                        android.util.Log.e("onGenericMotionEvent", "ACTION_SCROLL: up")
                    }

                    android.util.Log.e(
                        "onGenericMotionEvent",
                        "ACTION_SCROLL" + event.getAxisValue(MotionEvent.AXIS_VSCROLL).toInt()
                    )
                    // The vertical scroll value is truncated to Int, so 0.5 sends 0 and -1.0 sends
                    // -1. This call passes 0 as the first argument.
                    onMouseRollerEvent(0, event.getAxisValue(MotionEvent.AXIS_VSCROLL).toInt())
                    return 1
                }

                else -> {
                    return 0
                }
            }
        }
    }

    /**
     * 单击内容
     */
    private fun processMouseClick(button: Int, action: Int) {
        //指针坐标不小于偏移量的绝对值
        val pointerPXRaw = HandlerNativeParamsUtils.getHandGameMosePointerPX() - 1
        // The click position comes from stored pointer values, not from the event. Each stored
        // coordinate is reduced by 1 and then raised to at least the absolute offset: a stored X
        // of 0 with offset -5 gives -1, then 5, while X 100 with offset 5 gives 99. pointerVX and
        // pointerVY are passed unchanged, with 0 as the fifth argument.
        val pointerOffsetPX = HandlerNativeParamsUtils.getHandGameMosePointerOffsetPX()
        val pointerPX = if (pointerPXRaw < abs(pointerOffsetPX)) abs(pointerOffsetPX) else pointerPXRaw
        val pointerPYRaw = HandlerNativeParamsUtils.getHandGameMosePointerPY() - 1
        val pointerOffsetPY = HandlerNativeParamsUtils.getHandGameMosePointerOffsetPY()
        val pointerPY = if (pointerPYRaw < abs(pointerOffsetPY)) abs(pointerOffsetPY) else pointerPYRaw
        val pointerVX = HandlerNativeParamsUtils.getHandGameMosePointerVX()
        val pointerVY = HandlerNativeParamsUtils.getHandGameMosePointerVY()

        android.util.Log.e(
            "onMouseClick",
            "pointerPX: $pointerPX pointerPY: $pointerPY pointerVX: $pointerVX pointerVY: $pointerVY"
        )
        onVirMouseClickEvent(pointerPX, pointerPY, pointerVX, pointerVY, 0, button, action)
    }

    //=========================================手柄逻辑=================================================================
    //增加了中国移动的手柄处理【查看中国移动手柄】
    @Synchronized
    private fun handleGamePad(
        user_index: Int,
        keyCode: Int,
        action: Int,
        isChinaMobile: Boolean = false,
        chinaMobileXOffset: Int = 0,
        chinaMobileYOffset: Int = 0
    ): Boolean {
        // Synchronized on this view, so two calls to this method cannot interleave their
        // read-modify-write of the pad fields. The key code is mapped through gamePadMap to a
        // value, and a mapped value of 0 returns false without sending anything.
        val gamePad = HandlerUtility.gamePads[user_index]
        //返回对应代码的手柄map
        val button = HandlerUtility.gamePadMap[keyCode]
        if (button == 0) {
            return false
        }
        val vkDown: Boolean //按钮的状态
        // Any action other than ACTION_DOWN, including ACTION_MULTIPLE, counts as a release and
        // clears the bit.
        vkDown = action == KeyEvent.ACTION_DOWN
        //处理按钮、扳机和摇杆按下
        when (button) {
            // These share the four low bits that processJoystickInput rewrites from the hat axes
            // on every motion sample.
            1, 2, 4, 8 -> {
                if (vkDown) {
                    gamePad.wButtons = gamePad.wButtons or button
                } else {
                    gamePad.wButtons = gamePad.wButtons and button.inv()
                }
            }

            // 1025 and 1026 are not bits in wButtons; they drive the analog triggers to 255 on
            // down and back to 0 on up.
            1025 -> {
                gamePad.L2 = if (vkDown) 0xFF else 0
            }

            1026 -> {
                gamePad.R2 = if (vkDown) 0xFF else 0
            }

            // When the optional flag is true, the offsets are centred at 128 and scaled by 256,
            // with Y inverted and results capped at 32767. An x offset of 255 gives 32512, and a y
            // offset of 0 gives 128 * 256 = 32768, capped to 32767. handleKey calls with the
            // defaults, so on that path only the bit is toggled.
            64 -> {
                if (isChinaMobile) {
                    gamePad.LX = min(0x7FFF, ((chinaMobileXOffset - 128) * 256))
                    gamePad.LY = min(0x7FFF, ((128 - chinaMobileYOffset) * 256))
                }
                if (isChinaMobile) {
                    gamePad.RX = min(0x7FFF, ((chinaMobileXOffset - 128) * 256))
                    gamePad.RY = min(0x7FFF, ((128 - chinaMobileYOffset) * 256))
                }
                if (vkDown) {
                    gamePad.wButtons = gamePad.wButtons or button
                } else {
                    gamePad.wButtons = gamePad.wButtons and button.inv()
                }
            }

            // 128 gets the same right-stick offset handling as 64, but without the left-stick
            // update.
            128 -> {
                if (isChinaMobile) {
                    gamePad.RX = min(0x7FFF, ((chinaMobileXOffset - 128) * 256))
                    gamePad.RY = min(0x7FFF, ((128 - chinaMobileYOffset) * 256))
                }
                if (vkDown) {
                    gamePad.wButtons = gamePad.wButtons or button
                } else {
                    gamePad.wButtons = gamePad.wButtons and button.inv()
                }
            }

            else -> {
                // Any other mapped value is treated as a bit mask in wButtons.
                if (vkDown) {
                    gamePad.wButtons = gamePad.wButtons or button
                } else {
                    gamePad.wButtons = gamePad.wButtons and button.inv()
                }
            }
        }
        // Every accepted key sends the complete state, so a trigger press also resends the current
        // sticks and bits.
        onValueChanged(
            user_index, gamePad.wButtons,
            gamePad.L2, gamePad.R2,
            gamePad.LX, gamePad.LY,
            gamePad.RX, gamePad.RY
        )

        return true
    }

    /**
     * 虚拟手柄——》触屏操作模式————》摇杆移动模式切换
     */
    fun switchJoyStickModel() {
        // Forwards to the joystick manager; touching the lazy property builds that manager if no
        // layout has built it yet.
        joystickTouchHotManager.switchJoyStickModel()
    }

    /**
     * Forwards a sensitivity change to the same lazily built joystick manager.
     */
    fun sensitivityValueChanged() {
        joystickTouchHotManager.sensitivityValueChanged()
    }

    /**
     * Key type 3 arrives here. The joystick manager builds a stick that moves left and right, told
     * whether it is the left stick and given the layout id, data and scale factors. The returned
     * view is then added to the container.
     */
    private fun putActionButton13(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        minR: Double
    ) {
        var joystickView: View? = null
        if (joystickTouchHotManager != null) {

            joystickView = joystickTouchHotManager.showJoystickViewLeftRightMove(
                dataParamsHandler.name == "GAMEPAD_LEFT_STICK", gamePadId, dataParamsHandler, quotientWidth,
                quotientHeight, minR
            )

            gamePadContent?.addView(joystickView)
        }
    }


    /**
     * 手柄显示状态变化
     * -切换到游戏内时，展示鼠标样式（常态）
     */
    fun setHandlerMousePointerStatus() {
        // Refreshes pointer visibility through the mouse manager, the same call putGamePadView
        // makes after adding the pointer.
        handMouseManager.actHandlerMousePointViewStatus()
    }

    /**
     * Passes an explicit pointer position to the mouse manager's correction method.
     */
    fun correctHandlerMousePointer(pointerX: Float, pointerY: Float) {
        handMouseManager.actCorrectHandlerMousePointer(pointerX, pointerY)
    }

    /**
     * Passes the pointer status string, as received, to the mouse manager.
     */
    fun setHandlerMousePointerStatusByJNI(pointerStatus: String) {
        handMouseManager.actMousePointerStatusByJNI(pointerStatus)
    }

    /**
     * 鼠标位置移动
     */
    fun actHandlerMousePointerByCallback(pointerX: Float, poinerY: Float) {
        // Forwards a pointer position received through a callback; the mouse manager is created on
        // first use if no mouse layout has built it yet.
        handMouseManager.actMousePointerLocationByCallback(pointerX, poinerY)
    }

    /**
     * Also reached from processMouseInput for every hover move, with view-relative coordinates.
     */
    fun actBLEMouseMove(pointerX: Float, poinerY: Float) {
        if (handMouseManager != null) handMouseManager.actBLEMouseMove(pointerX, poinerY)
    }
}
