/*
 * Packages game-setting changes as ComEventBusMessage objects and posts them through
 * ComEventBusUtils for subscribers elsewhere in the game. Every message carries an index, a type
 * and a GameEventTag constant. The gamepad and video-quality senders use one index with the "GAME"
 * type, while the hand, stick, mouse and sensory senders share another index with
 * "GAME_SETTING_HAND_EVENT_TYPE". Two senders also store state before posting: the gamepad status
 * goes to GameNativeParamsUtils and the video quality to GameActivity.mVideoQuality, so a
 * subscriber reading either one already sees the new value.
 */
package com.lorranex.cloudgame.game.menu.setting

import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.game.GameActivity
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils

/**
 * 保存并发送游戏手柄状态
 */
fun checkShowGamePad(gamePadStatus: String) {
    GameNativeParamsUtils.putGamaPadStatus(gamePadStatus)

    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME"
    eventBusMessage.strEventTag = GameEventTag.GAME_SHOW_GAME_PAD_TAG
    eventBusMessage.msg = gamePadStatus
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 设置游戏视频质量，选中为"1"，否则为"2"
 */
fun setViewCheck(isCheck: Boolean) {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME"
    eventBusMessage.strEventTag = GameEventTag.GAME_DEFINE_GAME_DEFINE_CANVAS
    // Example: isCheck true posts "1" and stores "1" in GameActivity.mVideoQuality, while false
    // gives "2". The cast below cannot fail because msg was just set to a String.
    eventBusMessage.msg = if (isCheck) "1" else "2"
    GameActivity.mVideoQuality = eventBusMessage.msg as String
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 发送切换游戏操控模式的事件
 */
fun actSendSwitchGameControlPatternEvent(gameControlPattern: String) {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_CONTROL_PATTERN_EVENT_TAG
    // The pattern string is passed on as given, with no check of its value here.
    eventBusMessage.msg = gameControlPattern
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 发送手型编辑的事件
 */
fun actSendEditGameHandEvent() {
    // No msg is set; the tag alone tells the subscriber what to do, as in the stick, sensitivity,
    // refresh and mouse senders below.
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_CONTROL_EDIT_EVENT_TAG
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 摇杆模式
 */
fun actSendSwitchStickEvent() {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_STICK_MODEL_EVENT_TAG
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 自定义摇杆灵敏度
 */
fun actSendStickSensitivityEvent() {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_STICK_SENSITIVITY_EVENT_TAG
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 发送刷新游戏手柄的事件
 */
fun actSendRefreshGameHandPadEvent() {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_CONTROL_REFRESH_EVENT_TAG
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 鼠标模式
 */
fun actSendSwitchMouseModelEvent() {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_MOUSE_MODEL_EVENT_TAG
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}

/**
 * 发送体感开关状态
 */
fun actSendSwitchSensoryStatusEvent(status: Boolean) {
    val eventBusMessage = ComEventBusMessage<Any>()
    eventBusMessage.strEventIndex = "FROM_GAME_TO_GAME_EVENT_INDEXS"
    eventBusMessage.strEventType = "GAME_SETTING_HAND_EVENT_TYPE"
    eventBusMessage.strEventTag = GameEventTag.GAME_HAND_SENSORY_EVENT_TAG
    // Unlike the other senders, msg here is a Boolean rather than a String, so subscribers must
    // cast it accordingly.
    eventBusMessage.msg = status
    ComEventBusUtils.newInstance().sendEvent(eventBusMessage)
}
