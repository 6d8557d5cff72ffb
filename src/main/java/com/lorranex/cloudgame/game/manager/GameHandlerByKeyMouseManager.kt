/*
 * Routes event-bus messages from the on-screen handler overlay, settings menus and native
 * callbacks into JNI input calls on the game stream. It also loads, saves and redraws custom
 * gamepad layouts. actSetGameInfoParams must run first: it sets the game id and video size and
 * stores the control config as JSON, which the mouse path reads back on every event.
 * setGameTouchParams or actMousePointDefaultLocation supplies the scale and offset that map screen
 * pixels to video pixels (video = screen / scale + offset) and map them back again. Layout JSON
 * goes from server callbacks into GameNativeParamsUtils storage and then to the view, and a
 * refresh redraws it from that stored copy.
 */
package com.lorranex.cloudgame.game.manager

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.lorranex.cloudgame.R
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.game.jni.JZJNIGameUtils
import com.lorranex.cloudgame.game.menu.setting.control.GameControlModel
import com.lorranex.cloudgame.game.model.GameCustomHandlerPadListModel
import com.lorranex.cloudgame.game.net.GameApiCallback
import com.lorranex.cloudgame.game.net.GameApikeyLoader
import com.lorranex.cloudgame.game.net.model.GameSaveHandlerParams
import com.lorranex.cloudgame.game.net.model.game.GameDetailsModel
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.utils.GameMouseUtils
import com.lorranex.cloudgame.handler.HandlerShowButtonsView
import com.lorranex.cloudgame.handler.event.HandlerEventTag
import com.lorranex.cloudgame.handler.model.HandlerTouchParams
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerGameInputCodeInfo
import com.lorranex.cloudgame.handler.utils.HandlerGameKeycodeInfo
import com.lorranex.cloudgame.handler.utils.HandlerGamePadInfo
import com.lorranex.cloudgame.handler.utils.HandlerMouseTouchClickEvent
import com.lorranex.cloudgame.handler.utils.HandlerMouseTouchMoveEvent
import com.lorranex.cloudgame.handler.utils.HandlerVirMouseClickEvent
import com.lorranex.cloudgame.handler.view.modify.HandlerModifyButtonsDialog
import kotlin.math.abs

/**
 * Keeps the context only to build the edit dialog, and keeps the view as the single overlay that
 * every layout, visibility and pointer update in this class targets.
 */
class GameHandlerByKeyMouseManager(
    mActContext: Context,
    handView: HandlerShowButtonsView
) {

    /**
     * lateinit: any server or save path that reads it before actSetGameInfoParams has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var strGameId: String
    /**
     * Starts as the game's control_type and is replaced whenever a control pattern other than "-1"
     * is chosen; the post-save refetch reads it.
     */
    private lateinit var strGamePadType: String
    /**
     * The value 2, together with mGameScreenAttr "GameLandscape", selects the rotated branch of
     * the touch mapping.
     */
    protected var gameLandPortraitType = 0
    /**
     * Offsets are in video pixels. They are added after dividing a screen coordinate by the scale
     * and subtracted before multiplying back.
     */
    private var mOffsetPX = 0f
    private var mOffsetPY = 0f
    /**
     * Screen pixels per video pixel, used as a divisor. Until one of the setters runs it is 0, so
     * conversions give Infinity or NaN.
     */
    private var mTouchScaleX = 0f
    private var mTouchScaleY = 0f
    private var mGameHandView: HandlerShowButtonsView = handView
    /**
     * Native bridge taken once at construction; every input forwarded by this class goes through
     * it.
     */
    private var mJNIGameUtils: JZJNIGameUtils = JZJNIGameUtils.getInstance()
    var mDialogHandModify: HandlerModifyButtonsDialog? = null
    private var mActContext: Context = mActContext
    /**
     * Passed to each putGamePadView call and compared with "GameLandscape" to decide whether
     * touches are rotated.
     */
    protected var mGameScreenAttr = ""
    /**
     * Video area size from the game details. It is the clamp bound for mouse coordinates, the
     * reported video size for touches, and the source of the initial pointer centre.
     */
    private var mGameVideoAreaWidth = 0.0
    private var mGameVideoAreaHeight = 0.0
    /**
     * Screen size in pixels, read only by the touch-screen mapping.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    /**
     * Must run before any input arrives: it fills the game fields and writes every persisted
     * default that the mouse, stick and pointer paths later read.
     */
    fun actSetGameInfoParams(gameScreenAttr: String, gameDetail: GameDetailsModel) {

        // String templates turn a null id or control_type into the text "null" rather than
        // failing.
        strGameId = "${gameDetail.id}"
        strGamePadType = "${gameDetail.control_type}"
        gameLandPortraitType = gameDetail.landscape_or_portrait
        mGameScreenAttr = gameScreenAttr
        // The !! operators throw NullPointerException if the details lack a video size;
        // control_type gets the same treatment below.
        mGameVideoAreaWidth = gameDetail.video_width!!.toDouble()
        mGameVideoAreaHeight = gameDetail.video_height!!.toDouble()

        //存储配置信息
        var gameControlModel = GameControlModel()
        gameControlModel.game_default_control = gameDetail.control_type!!
        gameControlModel.game_control_option = gameDetail.control_options
        gameControlModel.game_default_mouse = gameDetail.default_mouse
        gameControlModel.game_mouse_model = gameDetail.mouse_mode
        gameControlModel.game_mouse_click = gameDetail.click
        gameControlModel.game_mouse_double_click = gameDetail.double_click
        gameControlModel.game_mouse_sensitivity = gameDetail.mouse_sensitivity
        gameControlModel.game_default_stick = gameDetail.default_stick
        gameControlModel.game_move_stick_sensitivity = gameDetail.move_stick_sensitivity
        gameControlModel.game_stick_sensitivity = gameDetail.stick_sensitivity
        // The JSON written here is decoded again by actHandMouseTouchEventMsgByType on every mouse
        // touch event, so its mode and click settings take effect there.
        GameNativeParamsUtils.putGameControlConfigParams(ComGsonUtils.GsonString(gameControlModel))

        HandlerNativeParamsUtils.putHandlerMouseSensitivity(GameMouseUtils.getMouseSensitivityParams(gameControlModel.game_mouse_sensitivity))
        GameNativeParamsUtils.putGameKeysDes(true)
        HandlerNativeParamsUtils.putHandGameMoseModel(gameControlModel.game_default_mouse)
        // The stored pointer position (P) and its V counterpart both start at the centre of the
        // video area. Example: 1280x720 gives 640 and 360 for each.
        HandlerNativeParamsUtils.putHandGameMosePointerPX((mGameVideoAreaWidth / 2).toFloat())
        HandlerNativeParamsUtils.putHandGameMosePointerPY((mGameVideoAreaHeight / 2).toFloat())
        HandlerNativeParamsUtils.putHandGameMosePointerVX((mGameVideoAreaWidth / 2).toFloat())
        HandlerNativeParamsUtils.putHandGameMosePointerVY((mGameVideoAreaHeight / 2).toFloat())
        HandlerNativeParamsUtils.putHandGameJoyStickModel(gameControlModel.game_default_stick)
        // Stick sensitivity is fixed at 1; only the drag sensitivity comes from the game's
        // setting.
        HandlerNativeParamsUtils.putHandleStickSensitivity(1f)
        HandlerNativeParamsUtils.putHandleStickDragSensitivity(GameMouseUtils.getStickSensitivityParams(gameControlModel.game_move_stick_sensitivity))
    }

    /**
     * Stores the screen-to-video mapping and screen size. It must be called again whenever the
     * displayed video area changes, because every later conversion reads these fields.
     */
    fun setGameTouchParams(
        touchScaleX: Float,
        touchScaleY: Float,
        offsetPX: Float,
        offsetPY: Float,
        screenWidth: Int,
        screenHeight: Int
    ) {
        mTouchScaleX = touchScaleX
        mTouchScaleY = touchScaleY
        mOffsetPX = offsetPX
        mOffsetPY = offsetPY
        mScreenWidth = screenWidth
        mScreenHeight = screenHeight
    }

    /**
     * Only "GAME_SETTING_HAND_EVENT_TYPE" messages are handled; any other type, or a null message,
     * is ignored.
     */
    fun acceptGameEventMessageByHand(eventBusMessage: ComEventBusMessage<Any>?) {
        if (eventBusMessage?.strEventType == "GAME_SETTING_HAND_EVENT_TYPE") {
            actGameHandSettingEventMsgByType(eventBusMessage)
        }
    }

    /**
     * Dispatches by event type to the four handler paths; unknown types and null messages do
     * nothing.
     */
    fun acceptHandEventMessage(eventBusMessage: ComEventBusMessage<Any>?) {
        val strEventType = eventBusMessage?.strEventType

        if (strEventType != null) {
            when (strEventType) {
                "HAND" -> {
                    //保存键值
                    actGameHandEventMsgByType(eventBusMessage)
                }
                "HAND_TOUCH_EVENT_TYPE" -> {
                    actHandTouchEventMsgByType(eventBusMessage)
                }

                "HAND_MOUSE_TOUCH_EVENT_TYPE" -> {
                    actHandMouseTouchEventMsgByType(eventBusMessage)
                }

                "HAND_VIR_KEY_MOUSE_EVENT_TYPE" -> {
                    actHandVirKeyMouseEventMsgByType(eventBusMessage)
                }

            }
        }
    }

    /**
     * Forwards only "JNI" messages, which carry native pointer status and position callbacks.
     */
    fun acceptJNIEventMessage(eventBusMessage: ComEventBusMessage<Any>?) {
        if (eventBusMessage?.strEventType == "JNI") {
            actGameJNIEventMsgByType(eventBusMessage)
        }
    }

    //action by game hand
    private fun actGameHandSettingEventMsgByType(eventBusMessage: ComEventBusMessage<Any>?) {
        // Each tag selects one settings action; unmatched tags are ignored.
        val strEventTag = eventBusMessage?.strEventTag
        if (strEventTag == GameEventTag.GAME_HAND_CONTROL_PATTERN_EVENT_TAG) {
            //触屏or手柄
            actGamePadInfoByType("${eventBusMessage?.msg}")
        } else if (strEventTag == GameEventTag.GAME_HAND_STICK_MODEL_EVENT_TAG) {
            //左右手摇模式
            mGameHandView.switchJoyStickModel()
            // After the stick mode flips, the layout is redrawn from the stored custom pad so the
            // sticks show the new mode.
            actGamePadRefresh()
        } else if (strEventTag == GameEventTag.GAME_HAND_STICK_SENSITIVITY_EVENT_TAG) {
            //移动摇杆灵敏度
            mGameHandView.sensitivityValueChanged()
        } else if (strEventTag == GameEventTag.GAME_HAND_CONTROL_EDIT_EVENT_TAG) {
            // 编辑键盘。
            showHandEditDialog()
        } else if (strEventTag == GameEventTag.GAME_HAND_CONTROL_REFRESH_EVENT_TAG) {
            // Redraws the stored layout and makes the overlay visible.
            actGamePadRefresh()
        } else if (strEventTag == GameEventTag.GAME_HAND_MOUSE_MODEL_EVENT_TAG) {
            // Reads the pointer state again after the mouse mode setting changes.
            mGameHandView.setHandlerMousePointerStatus()
        }
    }

    /**
     * Handles the save, gamepad, key and text-entry tags; each input branch returns early if the
     * message has no payload.
     */
    private fun actGameHandEventMsgByType(eventBusMessage: ComEventBusMessage<Any>?) {
        val strEventTag = eventBusMessage?.strEventTag
        if (strEventTag == HandlerEventTag.HANDLER_DIALOG_SAVE_BUTTONS_DATA_PARAMETER) {
            //保存配置
            actSaveGamePadInfo("${eventBusMessage?.msg}")
        } else if (strEventTag == HandlerEventTag.HANDLER_GAME_PAD_BUTTON_EVENT_ACTION) {
            //游戏手柄事件
            if (eventBusMessage?.msg == null) return
            // Casts the payload to the gamepad type; every field is then unwrapped with !!, so a
            // missing field throws before anything reaches the native side.
            val onGamePadContent = eventBusMessage.msg as HandlerGamePadInfo

            mJNIGameUtils.onGamePadEvent(
                onGamePadContent.userIndex!!,
                onGamePadContent.wButtons!!,
                onGamePadContent.L2!!,
                onGamePadContent.R2!!,
                onGamePadContent.LX!!,
                onGamePadContent.LY!!,
                onGamePadContent.RX!!,
                onGamePadContent.RY!!
            )


        } else if (strEventTag == HandlerEventTag.HANDLER_KEYCODE_EVENT_ACTION) {
            //键盘事件
            if (eventBusMessage?.msg == null) return
            // The bare cast makes a payload of another type throw ClassCastException before
            // onKeyEvent runs.
            eventBusMessage.msg as HandlerGameKeycodeInfo
            mJNIGameUtils.onKeyEvent(
                (eventBusMessage.msg as HandlerGameKeycodeInfo).wButtons!!,
                (eventBusMessage.msg as HandlerGameKeycodeInfo).action!!
            )

        } else if (strEventTag == HandlerEventTag.HANDLER_INPUT_KEYCOCD_ENTER_CODE_TAG) {
            // 键盘图标之 回车。
            if (eventBusMessage?.msg == null) return
            eventBusMessage.msg as HandlerGameInputCodeInfo
            // Sends the typed text with its size first, then key 13 with action 1, so the text
            // reaches the game before that key.
            mJNIGameUtils.onStringEvent(
                (eventBusMessage.msg as HandlerGameInputCodeInfo).content!!,
                (eventBusMessage.msg as HandlerGameInputCodeInfo).contentSize!!
            )
            mJNIGameUtils.onKeyEvent(13, 1)
        }
    }

    /*
    获取游戏Pad——》加载默认 - 》正在显示的，移除->获取自定义
     */
    private fun actGamePadInfoByType(controlType: String) {

        // An empty type is ignored. "-1" clears the pad buttons without changing strGamePadType or
        // visibility.
        if (TextUtils.isEmpty(controlType)) {
            return
        }

        //-1表示显示触屏
        if ("-1" == controlType) {
            mGameHandView.gamePadContent?.removeAllViews()
        } else {
            // Stores the new type before the request so that a later save refetches layouts for
            // this type.
            strGamePadType = controlType
            GameApikeyLoader.getGamePadInfoByCustom(
                strGameId, controlType,
                object : GameApiCallback {
                    override fun onSuccess(requestType: String, result: Any) {
                        val handGamePardList = result as GameCustomHandlerPadListModel
                        // Clears the stored layout first, so an empty list leaves nothing behind
                        // from the previous type.
                        GameNativeParamsUtils.putCustomGamaPad("")
                        if (handGamePardList.data.size > 0) {
                            // Only the last entry of the returned list is applied and stored.
                            val lastGamePadLayout = handGamePardList.data.last()
                            val strJson = ComGsonUtils.GsonString(lastGamePadLayout)
                            GameNativeParamsUtils.putCustomGamaPad(strJson)
                            mGameHandView.putGamePadView(mGameScreenAttr, strJson)
                            mGameHandView.visibility = View.VISIBLE

                        } else {
                            mGameHandView.gamePadContent?.removeAllViews()
                            // With no custom layout the pad content is removed and the overlay
                            // hidden.
                            mGameHandView.visibility = View.GONE
                        }

                    }

                    override fun onFail(requestType: String, err: String?) {
                        // A failed request clears the stored layout and hides the overlay, the
                        // same as an empty result.
                        GameNativeParamsUtils.putCustomGamaPad("")
                        mGameHandView.gamePadContent?.removeAllViews()
                        mGameHandView.visibility = View.GONE
                    }
                },
            )
            //加载默认
            GameApikeyLoader.getGamePadInfoByDefault(
                strGameId,
                controlType,
                object : GameApiCallback {
                    override fun onSuccess(requestType: String, result: Any) {
                    }

                    override fun onFail(requestType: String, err: String?) {
                    }
                }
            )
        }
    }

    /**
     * Hides the overlay while the edit dialog is open and shows it again when the dialog is
     * dismissed. The listener is attached before show().
     */
    private fun showHandEditDialog() {
        val modifyHandDialog = HandlerModifyButtonsDialog(mActContext)
        modifyHandDialog.setDismissListener(object : HandlerModifyButtonsDialog.OnDismissListener {
            override fun onDismiss() {
                mGameHandView.visibility = View.VISIBLE
            }
        })
        modifyHandDialog.show()
        mGameHandView.visibility = View.GONE
    }

    /**
     * A blank payload is ignored. Otherwise the edited layout is drawn at once, before the server
     * answers, and stays drawn even if the save fails.
     */
    private fun actSaveGamePadInfo(gamePadInfo: String) {
        if (!gamePadInfo.isBlank()) {
            mGameHandView.visibility = View.VISIBLE
            mGameHandView.putGamePadView(mGameScreenAttr, gamePadInfo)
            val saveGamePadDate =
                ComGsonUtils.GsonToBean(gamePadInfo, GameSaveHandlerParams::class.java)
            // toInt() throws NumberFormatException if the stored game id is not numeric, for
            // example "null".
            saveGamePadDate.game_id = strGameId.toInt()
            GameApikeyLoader.actSaveGamePadInfo(saveGamePadDate, object : GameApiCallback {
                override fun onSuccess(requestType: String, result: Any) {
                    // Refetches after a successful save so the stored copy and the pad shown are what was saved.
                    GameNativeParamsUtils.putCustomGamaPad(gamePadInfo)
                    getNewGamePadByCustomer(strGameId, strGamePadType)
                    ComToastUtils
                        .makeText(ComBaseUtils.getString(R.string.handler_save_success))
                        .show()
                }

                override fun onFail(requestType: String, err: String?) {
                    // On failure only a toast is shown; the stored layout and the view are left
                    // unchanged.
                    ComToastUtils.makeText(ComBaseUtils.getString(R.string.handler_save_failed))
                        .show()
                }

            })
        }

    }

    /**
     * Refetches the custom layouts and applies the last one. An empty list stores "" and passes ""
     * to the view without hiding it, unlike actGamePadInfoByType.
     */
    private fun getNewGamePadByCustomer(gameId: String, padType: String) {
        GameApikeyLoader.getGamePadInfoByCustom(
            gameId, padType, object : GameApiCallback {
                override fun onSuccess(requestType: String, result: Any) {
                    val handGamePardList = result as GameCustomHandlerPadListModel
                    var strJson = ""
                    if (handGamePardList.data.size > 0) {
                        val lastGamePadLayout = handGamePardList.data.last()
                        strJson = ComGsonUtils.GsonString(lastGamePadLayout)
                    }
                    GameNativeParamsUtils.putCustomGamaPad(strJson)
                    mGameHandView.putGamePadView(mGameScreenAttr, strJson)
                }

                // A failed refetch leaves the layout stored by the save callback in place.
                override fun onFail(requestType: String, err: String?) {

                }

            })
    }

    /**
     * Redraws from the stored layout JSON and forces the overlay visible, even when "" is stored.
     */
    private fun actGamePadRefresh() {
        val customPadInfo = GameNativeParamsUtils.getCustomGamaPad()
        mGameHandView.putGamePadView(mGameScreenAttr, customPadInfo)
        mGameHandView.visibility = View.VISIBLE
    }

    /**
     * Handles three groups of tags: down/single/double clicks, drag moves, and lift ("up"). Each
     * group converts the event's P point (clamped) and V point (unclamped) into video pixels
     * before calling JNI.
     */
    private fun actHandMouseTouchEventMsgByType(eventBusMessage: ComEventBusMessage<Any>?) {
        val strEventTag = eventBusMessage?.strEventTag
        // Decodes the config stored by actSetGameInfoParams on every event, so its mouse mode and
        // click settings are current.
        val gameControlModel = ComGsonUtils.GsonToBean(
            GameNativeParamsUtils.getGameControlConfigParams(),
            GameControlModel::class.java
        )
        // Mouse mode 0 or below disables every mouse path. Modes 1 and 3 send absolute moves on
        // down, and any mode above 3 gets only the click and up handling.
        if (gameControlModel.game_default_mouse <= 0) return
        if (strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_DOWN_EVENT_TAG || strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_SINGLE_EVENT_TAG || strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_DOUBLE_EVENT_TAG) {

            // 按下 单击 双击
            val event = ComGsonUtils.GsonToBean(
                "${eventBusMessage?.msg}",
                HandlerMouseTouchClickEvent::class.java
            )
            //PX变换
            val listP = actHandMouseParamsTranform(
                gameControlModel,
                event.px,
                event.py,
                event.clickType
            )
            //VX,VY变换
            val listV =
                actMousePointerVToVP(event.vx, event.vy)

            // Empty means the control config says there is no control at all. Because mode -1 has
            // already returned above, only game_default_control "-1" gets here.
            if (listP.isEmpty()) return

            val finalPX = listP[0].toInt()
            val finalPY = listP[1].toInt()
            val finalVX = listV[0].toInt()
            val finalVY = listV[1].toInt()

            //单击 | 【按下】，触发：1  单击，2 双击，3长按保持
            //鼠标移动 ，触发：true  表示移动 false 表示松开左键
            if (!listP.isEmpty() && listP[2] != 99f) {
                //若单击或者双击
                var bMouseMove =
                    !(strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_SINGLE_EVENT_TAG || strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_DOUBLE_EVENT_TAG)
                //绝对坐标发送移动
                if (gameControlModel.game_default_mouse == 1 || gameControlModel.game_default_mouse == 3) {
                    if (bMouseMove) {
                        mJNIGameUtils.onMouseMove(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY
                        )
                    }
                }
                // Passes the mapped button value from index 2. Example: a double click with
                // double_click -1 and click 2 sends 0.
                mJNIGameUtils.onMouseClick(
                    finalVX,
                    finalVY,
                    finalPX,
                    finalPY,
                    listP[2].toInt(),
                    if (bMouseMove) 1 else 0
                )
                //鼠标键盘模式移动
                mGameHandView.actHandlerMousePointerByCallback(listP[3], listP[4])
            }


        } else if ((strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_SCROL_MOVE_EVENT_TAG)) {
            // 移动
            val event = ComGsonUtils.GsonToBean(
                "${eventBusMessage?.msg}",
                HandlerMouseTouchMoveEvent::class.java
            )
            //PX变换
            val listP = actHandMouseParamsTranform(
                gameControlModel,
                event.px,
                event.py,
                0
            )
            //VX,VY变换
            val listV =
                actMousePointerVToVP(event.vx, event.vy)

            // Same empty-list rule as the click branch.
            if (listP.isEmpty()) return

            val finalPX = listP[0].toInt()
            val finalPY = listP[1].toInt()
            val finalVX = listV[0].toInt()
            val finalVY = listV[1].toInt()
            // Modes 1 and 3 behave the same here: an event whose origin flag is set sends a move
            // and then onMouseClick with 1, 1, and other events send only a move. Mode 2 always
            // sends only a move, and other modes send nothing but do not update the drawn pointer.
            when (gameControlModel.game_default_mouse) {

                1 -> {
                    if (event.origin) {
                        mJNIGameUtils.onMouseMove(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY
                        )
                        mJNIGameUtils.onMouseClick(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY,
                            1,
                            1
                        )
                    } else {
                        mJNIGameUtils.onMouseMove(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY
                        )
                    }
                    //鼠标键盘模式移动
                    mGameHandView.actHandlerMousePointerByCallback(listP[3], listP[4])
                }
                2 -> {
                    mJNIGameUtils.onMouseMove(
                        finalVX,
                        finalVY,
                        finalPX,
                        finalPY
                    )
                    //鼠标键盘模式移动
                    mGameHandView.actHandlerMousePointerByCallback(listP[3], listP[4])
                }
                3 -> {
                    if (event.origin) {
                        mJNIGameUtils.onMouseMove(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY
                        )
                        mJNIGameUtils.onMouseClick(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY,
                            1,
                            1
                        )
                    } else {
                        mJNIGameUtils.onMouseMove(
                            finalVX,
                            finalVY,
                            finalPX,
                            finalPY
                        )
                    }
                    //鼠标键盘模式移动
                    mGameHandView.actHandlerMousePointerByCallback(listP[3], listP[4])
                }
            }
        } else if ((strEventTag == HandlerEventTag.HANDLER_MOUSE_TOUCH_SCROL_UP_EVENT_TAG)) {
            // up
            val event = ComGsonUtils.GsonToBean(
                "${eventBusMessage?.msg}",
                HandlerMouseTouchMoveEvent::class.java
            )
            //PX变换
            val listP = actHandMouseParamsTranform(
                gameControlModel,
                event.px,
                event.py,
                0
            )
            //VX,VY变换
            val listV =
                actMousePointerVToVP(event.vx, event.vy)
            // The lift always sends onMouseClick with value 1 and last argument 0, whatever the
            // mouse mode.
            if (listP.isEmpty()) return
            val finalPX = listP[0].toInt()
            val finalPY = listP[1].toInt()
            val finalVX = listV[0].toInt()
            val finalVY = listV[1].toInt()
            if (!listP.isEmpty()) {
                mJNIGameUtils.onMouseClick(
                    finalVX,
                    finalVY,
                    finalPX,
                    finalPY,
                    1,
                    0
                )
                //鼠标键盘模式移动
                mGameHandView.actHandlerMousePointerByCallback(listP[3], listP[4])
            }
        }
    }

    /**
     * Returns an empty list, or five values: video X and Y clamped to the video area, a button
     * value (1, 0 or the 99 "none" marker), and the clamped point converted back to screen X and
     * Y.
     */
    private fun actHandMouseParamsTranform(
        gameControlModel: GameControlModel,
        mouseX: Float,
        mouseY: Float,
        clickType: Int
    ): List<Float> {
        var list = ArrayList<Float>()
        //若无控制配置
        if (gameControlModel.game_default_control == "-1" || gameControlModel.game_default_mouse == -1) {
            return list
        }

        //计算视频端坐标变换系数
        var finalPX = (mouseX.toDouble() / mTouchScaleX) + mOffsetPX
        var finalPY = (mouseY.toDouble() / mTouchScaleY) + mOffsetPY
        var finalClickType: Double = 99.0

        // Values outside [0, width] snap to the nearer edge. Example: width 1280 and a computed
        // 1333 becomes 1280.
        if (!(0f <= finalPX && finalPX <= mGameVideoAreaWidth)) {
            finalPX = if (finalPX < 0f) 0.0 else mGameVideoAreaWidth
        }
        if (!(0 <= finalPY && finalPY <= mGameVideoAreaHeight)) {
            finalPY = if (finalPY < 0f) 0.0 else mGameVideoAreaHeight
        }
        list.add(finalPX.toFloat())
        list.add(finalPY.toFloat())

        //单击 双击 配置
        when (clickType) {
            1 -> {
                if (gameControlModel.game_mouse_click == 1) {
                    finalClickType = 1.0
                } else if (gameControlModel.game_mouse_click == 2) {
                    finalClickType = 0.0
                }
            }
            2 -> {
                var flag: Int = gameControlModel.game_mouse_double_click
                if (flag == -1) {
                    flag = gameControlModel.game_mouse_click
                    if (flag == 1) {
                        finalClickType = 1.0
                    } else if (flag == 2) {
                        finalClickType = 0.0
                    }
                } else {
                    if (flag == 1) {
                        finalClickType = 1.0
                    } else if (flag == 2) {
                        finalClickType = 0.0
                    }
                }
            }
            else -> {
                finalClickType = 99.0
            }
        }
        list.add(finalClickType.toFloat())


        //最后 返回鼠标模式需要的数据
        finalPX = (finalPX - mOffsetPX) * mTouchScaleX
        finalPY = (finalPY - mOffsetPY) * mTouchScaleY
        list.add(finalPX.toFloat())
        list.add(finalPY.toFloat())
        return list
    }

    /**
     * Converts a V point with the same screen-to-video formula but without clamping, so it can lie
     * outside the video area.
     */
    private fun actMousePointerVToVP(vx: Float, vy: Float): List<Float> {
        //VX,VY变换
        val listV = java.util.ArrayList<Float>()
        val finalVX = (vx.toDouble() / mTouchScaleX) + mOffsetPX
        val finalVY = (vy.toDouble() / mTouchScaleY) + mOffsetPY
        listV.add(finalVX.toFloat())
        listV.add(finalVY.toFloat())
        return listV
    }

    /**
     * Replaces the scale and offsets (the screen size stays as it was), converts the stored P and
     * V pointer positions with them, and sends one absolute move to place the native pointer.
     */
    fun actMousePointDefaultLocation(
        touchScaleX: Float,
        touchScaleY: Float,
        offsetX: Float,
        offsetY: Float
    ) {
        mTouchScaleX = touchScaleX
        mTouchScaleY = touchScaleY
        mOffsetPX = offsetX
        mOffsetPY = offsetY
        val defaultX =
            (HandlerNativeParamsUtils.getHandGameMosePointerPX().toDouble() / mTouchScaleX) + mOffsetPX
        val defaultY =
            (HandlerNativeParamsUtils.getHandGameMosePointerPY().toDouble() / mTouchScaleY) + mOffsetPY
        var listV =
            actMousePointerVToVP(
                HandlerNativeParamsUtils.getHandGameMosePointerVX(),
                HandlerNativeParamsUtils.getHandGameMosePointerVY()
            )
        mJNIGameUtils.onMouseMove(listV[0].toInt(), listV[1].toInt(), defaultX.toInt(), defaultY.toInt())
    }

    /**
     * Only when the stored pointer is exactly at (0, 0) does it pass the absolute stored pointer
     * offsets to the view for correction; otherwise nothing happens.
     */
    fun actCorrotMousePointLocation() {
        val preMousePX = HandlerNativeParamsUtils.getHandGameMosePointerPX()
        val preMousePY = HandlerNativeParamsUtils.getHandGameMosePointerPY()
        val preMouseOffsetPX = HandlerNativeParamsUtils.getHandGameMosePointerOffsetPX()
        val preMouseOffsetPY = HandlerNativeParamsUtils.getHandGameMosePointerOffsetPY()
        if (preMousePX == 0f && preMousePY == 0f) {
            mGameHandView.correctHandlerMousePointer(abs(preMouseOffsetPX), abs(preMouseOffsetPY))
        }
    }

    //视频区域-》用户屏幕
    private fun actVideoMouseToUP(videoPX: Float, videoPY: Float): List<Float> {
        //计算视频端坐标变换系数
        val listP = java.util.ArrayList<Float>()
        // Inverse of the screen-to-video mapping. Example: video 180, offset -20 and scale 1.5
        // gives (180 + 20) * 1.5 = 300.
        val finalPX = (videoPX - mOffsetPX) * mTouchScaleX
        val finalPY = (videoPY - mOffsetPY) * mTouchScaleY
        listP.add(finalPX)
        listP.add(finalPY)
        return listP
    }

    /**
     * Virtual mouse keys: a click converts its position to video pixels without clamping but takes
     * V from the stored pointer, while a wheel event sends the payload as a whole number.
     */
    private fun actHandVirKeyMouseEventMsgByType(eventBusMessage: ComEventBusMessage<Any>?) {
        val strEventTag = eventBusMessage?.strEventTag
        if (TextUtils.isEmpty("${eventBusMessage?.msg}")) return

        if (strEventTag == HandlerEventTag.HANDLER_MOUSE_KEYCODE_CLICK_EVENT_TAG) {
            // mouse click event
            val mouseClickEvent = ComGsonUtils.GsonToBean("${eventBusMessage?.msg}",
                HandlerVirMouseClickEvent::class.java )

            var finalPX = (mouseClickEvent.px.toDouble() / mTouchScaleX) + mOffsetPX
            var finalPY = (mouseClickEvent.py.toDouble() / mTouchScaleY) + mOffsetPY

            val finalVX = HandlerNativeParamsUtils.getHandGameMosePointerVX().toInt()
            val finalVY = HandlerNativeParamsUtils.getHandGameMosePointerVY().toInt()
            mJNIGameUtils.onMouseClick(finalVX, finalVY, finalPX.toInt(), finalPY.toInt(),
            mouseClickEvent.value, mouseClickEvent.press )

        } else if (strEventTag == HandlerEventTag.HANDLER_MOUSE_KEYCODE_ROLLER_EVENT_TAG) {
            // mouse roller event
            mJNIGameUtils.onMouseWheel("${eventBusMessage?.msg}".toInt() )
        }

    }

    /**
     * Maps a touch-screen event into the coordinate space the native side expects and forwards it.
     * Touches are filtered on the X axis only.
     */
    private fun actHandTouchEventMsgByType(eventBusMessage: ComEventBusMessage<Any>?) {
        val strEventTag = eventBusMessage?.strEventTag
        if (TextUtils.isEmpty("${eventBusMessage?.msg}")) return

        if (strEventTag == HandlerEventTag.HANDLER_TOUCH_SCREEN_CODE_TAG) {
            //touch screen
            val handlerTouchEvent = ComGsonUtils.GsonToBean("${eventBusMessage?.msg}",
                HandlerTouchParams::class.java )

            // The touches are in screen pixels and the offsets in video pixels: the offsets in
            // screen pixels (negative while the picture is narrower or lower than the screen).
            val offsetPX = mOffsetPX * mTouchScaleX
            val offsetPY = mOffsetPY * mTouchScaleY
            // Example: width 2340 with offsetPX -30 accepts X from 30 to 2310. Y is not checked.
            if ((handlerTouchEvent.touch_posx < abs(offsetPX))
                    || (handlerTouchEvent.touch_posx > mScreenWidth + offsetPX)) {
                //偏移处理后，还在虚拟区域外面
                return
            }
            // Video size always comes from the game details and rotation is always sent as 0; only
            // the screen size and touch point are adjusted below.
            handlerTouchEvent.video_x = mGameVideoAreaWidth.toInt()
            handlerTouchEvent.video_y = mGameVideoAreaHeight.toInt()
            handlerTouchEvent.rotation = 0
            // Rotation applies only when the screen is landscape and the game's type is 2.
            if ("GameLandscape" == mGameScreenAttr && gameLandPortraitType == 2) {
                //视频画面竖屏的所有数据要旋转90°，屏幕是横屏
                //屏幕宽高
                handlerTouchEvent.screen_x = handlerTouchEvent.screen_x + handlerTouchEvent.screen_y
                handlerTouchEvent.screen_y = handlerTouchEvent.screen_x - handlerTouchEvent.screen_y
                handlerTouchEvent.screen_x = handlerTouchEvent.screen_x - handlerTouchEvent.screen_y
                // 视频宽高
                handlerTouchEvent.video_x = handlerTouchEvent.video_x + handlerTouchEvent.video_y
                handlerTouchEvent.video_y = handlerTouchEvent.video_x - handlerTouchEvent.video_y
                handlerTouchEvent.video_x = handlerTouchEvent.video_x - handlerTouchEvent.video_y
                // 触摸位置
                handlerTouchEvent.touch_posx = handlerTouchEvent.touch_posx + handlerTouchEvent.touch_posy
                handlerTouchEvent.touch_posy = handlerTouchEvent.touch_posx - handlerTouchEvent.touch_posy
                handlerTouchEvent.touch_posx = mScreenHeight - (handlerTouchEvent.touch_posx - handlerTouchEvent.touch_posy)
                // In the rotated case the axes and offsets trade places. screen_x takes the height
                // plus twice offsetPY, screen_y takes the width plus twice offsetPX, and each
                // touch axis is shifted by the other axis's offset.
                var realY = mScreenHeight + offsetPY * 2
                handlerTouchEvent.screen_x = realY.toInt()
                realY = mScreenWidth + offsetPX * 2
                handlerTouchEvent.screen_y = realY.toInt()
                realY = handlerTouchEvent.touch_posx + offsetPY
                handlerTouchEvent.touch_posx = realY.toInt()
                realY = handlerTouchEvent.touch_posy + offsetPX
                handlerTouchEvent.touch_posy = realY.toInt()
            } else {
                // The reported screen size counts the offset on both sides. Example: width 2340
                // with offsetPX 30 gives 2400. Touch points shift by one offset on each axis.
                var realY = mScreenWidth + offsetPX * 2
                handlerTouchEvent.screen_x = realY.toInt()
                realY = mScreenHeight + offsetPY * 2
                handlerTouchEvent.screen_y = realY.toInt()
                realY = handlerTouchEvent.touch_posx + offsetPX
                handlerTouchEvent.touch_posx = realY.toInt()
                realY = handlerTouchEvent.touch_posy + offsetPY
                handlerTouchEvent.touch_posy = realY.toInt()
            }

            // Values are cast to Int in the lines above, so fractional offsets are truncated
            // before they are sent.
            mJNIGameUtils.onTouchEvent(
                handlerTouchEvent.action, // ACTION_DOWN = 0，ACTION_MOVE = 2，ACTION_UP=1
                handlerTouchEvent.pointer_id,
                handlerTouchEvent.screen_x, // 当前设备的屏幕
                handlerTouchEvent.screen_y,
                handlerTouchEvent.touch_posx,  // 手指的当前触摸位置
                handlerTouchEvent.touch_posy,
                handlerTouchEvent.rotation,
                handlerTouchEvent.pressure,
                handlerTouchEvent.video_x,
                handlerTouchEvent.video_y
            )

        }

    }

    //回调JNI数据
    private fun actGameJNIEventMsgByType(eventBusMessage: ComEventBusMessage<Any>?) {
        // Native callbacks: a status message is passed to the view as a string, and a position
        // message is parsed and mapped to screen pixels for the drawn pointer.
        val strEventTag = eventBusMessage?.strEventTag
        if (strEventTag == GameEventTag.GAME_MOUSE_POINTER_STATUS_JNI_EVENT_TAG) {
            mGameHandView.setHandlerMousePointerStatusByJNI("${eventBusMessage?.msg}")
        } else if (strEventTag == GameEventTag.GAME_MOUSE_POINTER_POSITION_CALLBACK_JNI_EVENT_TAG) {
            val strFingerPosition = "${eventBusMessage?.msg}"
            if (!strFingerPosition.isBlank()) {
                try {
                    // Expects video coordinates in the form "x_y". Example: "640_360" with offset
                    // 0 and scale 1.5 draws the pointer at (960, 540).
                    val arrayFinger = strFingerPosition.split("_").toTypedArray()
                    val listData = actVideoMouseToUP(
                        arrayFinger[0].toFloat(),
                        arrayFinger[1].toFloat()
                    )
                    mGameHandView.actHandlerMousePointerByCallback(listData[0], listData[1])
                } catch (e: Exception) {
                }
            }
        }
    }




}
