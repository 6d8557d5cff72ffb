/*
 * Runs one cloud game session. It reads the stored game details and asks the server for a game
 * server, or uses fixed review values. It then fills the shared jniGlobalInfo and starts the
 * native stream through JZJNIGameUtils, while a TextureView surface feeds VideoDecodeWorker.
 * Progress and exit requests come back as EventBus messages whose index, type and tag strings pick
 * the branch; loading percentage 95 or 100 runs the one-time start work guarded by isGameStart.
 * Touch, hover, key and hand events are mapped to stream pixels with the scale and offset values
 * set in doLayoutChanged. Exits go through exitGame or gameOver, which stop timers on the calling
 * thread and release native, decoder and audio resources on a new thread.
 */
package com.lorranex.cloudgame.game

import android.app.Activity
import com.jz.common.utils.ApkInstallUtils
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager

import androidx.core.view.doOnLayout

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.alertview.AlertDialogView
import com.lorranex.cloudgame.alertview.OnItemClickListener
import com.lorranex.cloudgame.common.Imageloader.ComGlideLoader
import com.lorranex.cloudgame.common.aroute.ComArouteHBUtils
import com.lorranex.cloudgame.common.base.ComAppAFManager
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.lorranex.cloudgame.common.upgrade.ComDownLoadApkUtils
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComDeviceUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.game.model.GameFeedbackLabelResponse
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.common.utils.ComNavigationBarUtil
import com.lorranex.cloudgame.common.utils.ComNetUtils
import com.jz.common.utils.ComStringUtils
import com.lorranex.cloudgame.common.utils.ComSystemExit
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.common.view.toast.ComToast
import com.lorranex.cloudgame.game.aroute.GameArouteUtils
import com.lorranex.cloudgame.game.core.StatDataManager
import com.lorranex.cloudgame.game.core.VideoDecodeWorker
import com.lorranex.cloudgame.game.core.WebRtcManager
import com.lorranex.cloudgame.game.databinding.GameActivityGameBinding
import com.lorranex.cloudgame.game.error.eventTrackingUpload
import com.lorranex.cloudgame.game.error.GAME_EXIT_GAME_PARAMS_ERROR
import com.lorranex.cloudgame.game.error.GAME_EXIT_CONNECT_GS_ERROR
import com.lorranex.cloudgame.game.error.GAME_EXIT_JNI_START_GAME_ERROR
import com.lorranex.cloudgame.game.error.GAME_EXIT_MESSAGE_FORM_C
import com.lorranex.cloudgame.game.error.GAME_EXIT_FROM_USER
import com.lorranex.cloudgame.game.error.GAME_EXIT_WENSOCKET_MESSAGE
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.game.event.GameEvents
import com.lorranex.cloudgame.game.gameUtils.JZJNIAudioTrackPlayerUtils
import com.lorranex.cloudgame.game.gameUtils.JZJNIMsgFromCUtils
import com.lorranex.cloudgame.game.gameUtils.JZJNIVideoDecodeUtils
import com.lorranex.cloudgame.game.gameguide.GameGuideManager
import com.lorranex.cloudgame.game.jni.JNIGlobalInfo
import com.lorranex.cloudgame.game.jni.JZJNIGameUtils
import com.lorranex.cloudgame.game.loading.GameLoadingAnewLineUtils
import com.lorranex.cloudgame.game.loading.GameLoadingDialog
import com.lorranex.cloudgame.game.manager.GameHandlerByKeyMouseManager
import com.lorranex.cloudgame.game.manager.GameTimerManager
import com.lorranex.cloudgame.game.manager.callback.GameDanTimeOutInter
import com.lorranex.cloudgame.game.manager.callback.GameTimeNoOpsInter
import com.lorranex.cloudgame.game.menu.setting.GameMenuSettingDialogView
import com.lorranex.cloudgame.game.menu.setting.SettingSwitchButton
import com.lorranex.cloudgame.game.model.GameCustomHandlerPadListModel
import com.lorranex.cloudgame.game.net.GameApiArchivesLoader
import com.lorranex.cloudgame.game.net.GameApiCallback
import com.lorranex.cloudgame.game.net.GameApikeyLoader
import com.lorranex.cloudgame.game.net.model.game.GameDetailsModel
import com.lorranex.cloudgame.game.net.model.game.GameOneHourResponse
import com.lorranex.cloudgame.game.net.model.gp.GameAllocgpResponse
import com.lorranex.cloudgame.game.report.GameReportManager
import com.lorranex.cloudgame.game.report.callback.GameTimeReportInterface
import com.lorranex.cloudgame.game.report.model.GameReportDataModel
import com.lorranex.cloudgame.game.sensor.GameSensorManager
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.utils.GameLog
import com.lorranex.cloudgame.game.utils.GameUtils
import com.lorranex.cloudgame.game.view.GameADToast
import com.lorranex.cloudgame.game.view.GameCustomeToast
import com.lorranex.cloudgame.game.view.GameDialogView
import com.lorranex.cloudgame.game.view.GameExtendUtil
import com.lorranex.cloudgame.game.view.surface.GameSurfaceView
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerUtility

import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses fill in the menu hooks left empty here, such as showGameTimeInfoByMenu, and may
 * override the open screen, voice and bitrate setters that the start path and menus call.
 */
abstract class GameActivity : GameBaseActivity(), View.OnHoverListener, TextureView.SurfaceTextureListener,
    GameApiCallback, GameSurfaceView.Callback, GameTimeReportInterface, GameDanTimeOutInter,
    GameTimeNoOpsInter, GameCustomeToast.GameToastListener {

    var isloadGameAD: Boolean = false
    //TextureView 和 Surface 坐标转换 修正
    var mTouchScaleX = 1f
    var mTouchScaleY = 1f
    /**
     * Offsets in stream pixels, added after a view coordinate is divided by the scale.
     * doLayoutChanged stores them negated: a 100 px view inset at scale 0.5 becomes -200.
     */
    var mOffsetPX = 0f
    var mOffsetPY = 0f
    /**
     * Surface view size captured after its first layout. setFullScreen and setFixedScreen size the
     * video from these values, so both stay 0 until that layout has run.
     */
    var mSurfaceViewWidth = 0
    var mSurfaceViewHeight = 0

    /**
     * Process-wide singletons shared with the native bridge; exitGame and gameOver release the
     * message bridge, decoder and audio player on their teardown thread.
     */
    var mJZJNIMsgFromCUtils = JZJNIMsgFromCUtils.getInstance()
    lateinit var binding: GameActivityGameBinding
    val videoDecode = JZJNIVideoDecodeUtils.getInstance()
    val audioTrackPlayer = JZJNIAudioTrackPlayerUtils.getInstance()
    /**
     * Built with this activity when the object is constructed. showGameLoadingInfo configures and
     * shows it, and closeReportTime stops its connection animation.
     */
    private val dialogLoading: GameLoadingDialog = GameLoadingDialog(this)
    var gameControllerType: String = ""
    val mJNIGameUtils: JZJNIGameUtils = JZJNIGameUtils.getInstance()
    var isFirstOnVideoType = -1
    /**
     * Request code matched in onActivityResult on return from the install-permission screen.
     */
    val YINLIU_INSTALL_PERMISS_CODE = 4

    var audiomanager: AudioManager? = null
    var maxVolume = 0
    var curVolume = 0
    var downLoadYinLiuUrl: String? = null

    var mComDownLoadApkUtils: ComDownLoadApkUtils? = null
    /**
     * Points from the CLIENT_ONE_HOUR request. They are reset to 0 when that request fails and are
     * passed as text to the game-card failure dialog.
     */
    var gameOneHourPoints = 0
    var handlerUtils: GameUIWeakHandlerUtils? = null
    var loadingUrl: String = ""
    var menuSettingDialogView: GameMenuSettingDialogView? = null
    /**
     * Latched to true once by the 95/100 loading message. It decides whether a late custom pad
     * layout is applied at once, whether doLayoutChanged moves the mouse pointer, and whether
     * onDestroy ends the process.
     */
    private var isGameStart = false
    var gameDetail: GameDetailsModel? = null
    private lateinit var gameGuideManager: GameGuideManager
    private lateinit var mGameHandlerByKeyMouseManager: GameHandlerByKeyMouseManager
    private lateinit var gameSensorManager: GameSensorManager

    override fun getLayoutResId(): Int {
        return R.layout.game_activity_game
    }

    /**
     * Sets up the whole session in order: window flags, native message bridge, audio, game
     * details, pad and feedback requests, the loading dialog and server connection, input panels,
     * and finally the gravity sensor. If no game info is stored it shows only an error dialog and
     * returns before any request is made.
     */
    override fun initBaseView() {
        ComLoggerUtils.getInstance().EShort("##########", javaClass.getSimpleName() + ":initBaseView")
        binding = GameActivityGameBinding.bind(findViewById(R.id.game_view))
        // init is called again after hideBar so that the hide flag set by hideBar takes effect on
        // the window.
        ImmersionBar.with(this).apply {
            init()
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
        val decorView: View = findViewById(android.R.id.content)
        hideMousePointer(decorView)
        ComBaseUtils.setGameActivity(this)
        // Reapplies the immersive flags whenever the system reports that the fullscreen flag was
        // cleared, for example after the user swipes the bars in.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                hideSystemUI()
            }
        }
        hideSystemUI()
        // Both shared flags are reset before the session starts. Exit paths later set the exit
        // status to true, and the 95/100 loading message sets the start status.
        GameNativeParamsUtils.putGameModuleExitStatus(false)
        GameNativeParamsUtils.putGameStartStatus(false)
        // The exit label shown in dialogs depends on the stored review status.
        mGameExit =
            if (GameNativeParamsUtils.getAppReviewStatus()) mActContext.resources.getString(R.string.game_exit_computer) else mActContext.resources.getString(
                R.string.game_exit_game
            )
        audiomanager = getSystemService(AUDIO_SERVICE) as AudioManager
        binding.appVersionName.setText("A " + ComDeviceUtils.getAppVersionName(this))
        ComNavigationBarUtil.hideNavigationBar(window)
        window.setFormat(PixelFormat.TRANSLUCENT)
        ComEventBusUtils.newInstance().register(this)

        // The handler must exist before initMsgFromC, which takes its weak UI handler.
        // handleUIRequest later posts to that same handler.
        handlerUtils = GameUIWeakHandlerUtils(this, applicationContext)
        mJZJNIMsgFromCUtils.initMsgFromC(
            this.handlerUtils!!.getUIWeakHandler(), null, ComBaseUtils.getAppContext(), true
        )
        audioTrackPlayer.initAudioPlayer()
        GameNativeParamsUtils.putGamaPadStatus("")
        mGameHandlerByKeyMouseManager = GameHandlerByKeyMouseManager(mActContext, binding.handlerView)

        val gameInfo = GameNativeParamsUtils.getGamaInfo()
        // With empty game info there is nothing to start. gameId and vmime are still assigned so
        // that the lateinit companion fields can be read by the dialog callbacks below.
        if (TextUtils.isEmpty(gameInfo)) {
            gameId = ""
            vmime = ""
            val content = getString(R.string.init_game_error)
            val exit = mGameExit
            val strings = arrayOfNulls<String>(1)
            strings[0] = ComBaseUtils.getString(R.string.game_requeue)
            var dialogOSError: AlertDialogView? = null
            dialogOSError = AlertDialogView(null, content, exit, strings,
                null, this@GameActivity, AlertDialogView.Style.Alert,
                OnItemClickListener { view, position ->
                    if (position == -1) {
                        exitGame()
                        dialogOSError?.dismissImmediately()
                        (mActContext as Activity).finish()
                        GameLoadingAnewLineUtils.sendClearGameQueueEvent(-1)
                        ComAppAFManager.getInstance().finishActivity(this@GameActivity)
                    } else if (position == 0) {
                        eventTrackingUpload(
                            this@GameActivity,
                            gameId,
                            vmime,
                            GAME_EXIT_GAME_PARAMS_ERROR
                        )
                        GameEvents.sendGameLoadingFailedEventMsg(GAME_EXIT_GAME_PARAMS_ERROR)
                        gameOver(2)
                        dialogOSError?.dismissImmediately()
                        (mActContext as Activity).finish()
                        GameLoadingAnewLineUtils.sendAgainGameQueueEvent()
                        GameEvents.sendGameReQueueEventMsg()
                        ComAppAFManager.getInstance().finishActivity(this@GameActivity)
                    }
                })
            dialogOSError.show()
            return
        }
        ComLoggerUtils.getInstance().EShort("##########", "gameInfoData=$gameInfo")
        // The !! reads below throw if the parsed details lack control_type, default_stick or
        // default_mouse.
        gameDetail = ComGsonUtils.GsonToBean(gameInfo, GameDetailsModel::class.java)
        gameId = gameDetail?.id.toString()
        GameNativeParamsUtils.saveSPComGameId(gameId)
        gameControllerType = gameDetail?.control_type!!
        mGameHandlerByKeyMouseManager.actSetGameInfoParams(mGameScreenAttr, gameDetail!!)
        gameGuideManager =
            GameGuideManager(
                mActContext, gameId, gameControllerType, gameDetail?.default_stick!!,
                gameDetail?.default_mouse!!
            )
        // 获取游戏自定义手柄布局
        GameApikeyLoader.getGamePadInfoByCustom(gameId, gameControllerType, this)
        // 获取游戏默认手柄布局
        GameApikeyLoader.getGamePadInfoByDefault(gameId, gameControllerType, this)
        // 获取游戏基础手柄布局
        GameApikeyLoader.getGamePadInfoByBasic(gameId, gameControllerType, this)
        // 加载游戏背景和其他信息
        showGameLoadingInfo()
        // Needs audiomanager, set above, and gameDetail. It chooses the codec, then starts either
        // the server allocation or the review start.
        onInitGameInfo()
        //获取问题反馈
        GameApikeyLoader.getFeedbackLabel(this)
        // The size is read only once the view has been laid out; until then both fields stay 0.
        binding.surfaceView.doOnLayout {
            mSurfaceViewWidth = binding.surfaceView.width
            mSurfaceViewHeight = binding.surfaceView.height
        }
        // Surface callbacks from this view prepare the decoder and tear down its flags.
        binding.surfaceView.setSurfaceTextureListener(this)
        binding.gameSetting?.setOnClickListener {
            // The second argument is true for every controller type except "1".
            var mGameDialogView = GameDialogView(
                this@GameActivity,
                gameControllerType != "1"
            )
            val window = mGameDialogView.getWindow()
            if (window != null) {
                val height = WindowManager.LayoutParams.WRAP_CONTENT
                val width = WindowManager.LayoutParams.WRAP_CONTENT
                window.setLayout(width, height)
            }
            mGameDialogView.setClickListener(GameActivityDialogListener(this@GameActivity))
            // focusNotAle is applied just before show and cleared just after it, so it brackets
            // the dialog's first display.
            ComNavigationBarUtil.focusNotAle(mGameDialogView.getWindow())
            mGameDialogView.show()
            ComNavigationBarUtil.clearFocusNotAle(mGameDialogView.getWindow())
        }
        if ("0" == GameNativeParamsUtils.getComAPPConfig()) {
            binding.gameView.doOnLayout {
                val height: Int = binding.gameView.height
                val width: Int = binding.gameView.width
            }
        }

        // The result arrives in onSuccess or onFail under CLIENT_ONE_HOUR.
        GameApiArchivesLoader.actionGameOneHuor(this)
        binding.keycodeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Each typed chunk is added to inputKeyboardTextTv, sent to the native side with its
            // weighted length and then cleared. Clearing re-enters this watcher with an empty
            // string, which the length check skips. Example: "ab中" gives 1 + 1 + 4 = 6.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val s = binding.keycodeInput?.text?.toString() ?: ""
                if (s.length > 0) {
                    // 汉字按 4 个长度计算
                    var weightedLength = 0
                    for (c in s) {
                        weightedLength += if (c in '一' until '龥') 4 else 1
                    }
                    binding.inputKeyboardTextTv.setText(
                        binding.inputKeyboardTextTv.getText().toString() + s
                    )
                    mJNIGameUtils.onStringEvent(s, weightedLength)
                    binding.keycodeInput?.setText("")
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        //键盘使用
        val configNSInput = ComSPHelper.getConfigNSInput()!!
        // The config has the form "maxLength;tip", and both parts are read after splitting on ';'.
        // For example, "20;Enter code" gives a 20-character limit and that tip text. An empty
        // first part keeps the default filters, and an empty second part keeps the layout's tip.
        if (configNSInput.length > 0) {
            val split =
                configNSInput.split(";")
            val maxLen = split[0]
            if (maxLen.length > 0) {
                val i = maxLen.toInt()
                val array = arrayOfNulls<InputFilter>(1)
                array[0] = InputFilter.LengthFilter(i)
                binding.edNsInput.filters = array
            }
            val msg = split[1]
            if (msg.length > 0) {
                binding.tvNsInputTip.text = msg
            }
        }
        binding.edNsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // The Done button is enabled only while the field holds at least one character.
            override fun afterTextChanged(editable: Editable?) { // 实现控件的联动效果
                var s = binding.edNsInput.text.toString()
                val notEmpty = s.length > 0
                binding.tvNsInputDone.isEnabled = notEmpty
            }
        })
        // Sends the whole field as one string event, weighted by the same rule as the key input
        // above, then clears and hides the panel and the soft keyboard.
        binding.tvNsInputDone.setOnClickListener {
            val s = binding.edNsInput.text.toString()
            var weightedLength = 0
            for (c in s) {
                weightedLength += if (c in '一' until '龥') 4 else 1
            }
            mJNIGameUtils.onStringEvent(s, weightedLength)
            binding.edNsInput.setText("")
            binding.rlNsInput.setVisibility(View.GONE)
            binding.tvNsInputTip.setVisibility(View.GONE)
            hideInput()
        }
        //根据是否有重力感应配置来启动
        gameSensorManager = GameSensorManager(mActContext)
        // The sensor is always initialised with the gyroscope sensitivity but is started only when
        // control_options lists "4". "1,4" starts it, while "14" does not, because values are
        // compared after splitting on commas.
        gameSensorManager.initGameSensor(gameDetail!!.gyroscope_sensitivity)
        val asList: List<String> = gameDetail!!.control_options.split(",")
        if (asList.indexOf("4") > -1) {
            GameNativeParamsUtils.putGameSensorShowStatus(true)
            GameNativeParamsUtils.putGameSensorStatus(true)
            gameSensorManager.actStartGameSensor()
        } else {
            GameNativeParamsUtils.putGameSensorStatus(false)
            GameNativeParamsUtils.putGameSensorShowStatus(false)
        }
    }

    /**
     * 加载游戏背景和其他信息
     */
    private fun showGameLoadingInfo() {
        //加载背景
        var pics = gameDetail?.pics
        // When several pictures have position_type "1", the last one in the list wins.
        if (!pics.isNullOrEmpty()) {
            for (index in pics) {
                if (index.position_type == "1") {
                    loadingUrl = index.url.toString()
                }
            }
        }
        // An empty url still initialises the background, with an empty string.
        if (loadingUrl?.length!! > 0) {
            dialogLoading.initLoadingBackground(loadingUrl, mGameScreenAttr)
        } else {
            dialogLoading.initLoadingBackground("", mGameScreenAttr)
        }
        //加载等待时间
        var loadingTimes = 100
        // gpu_load can only raise the loading time: "150" gives 150, "80" keeps 100, and a value
        // that fails to parse keeps 100 through the empty catch.
        try {
            val gpuLoad = gameDetail?.gpu_load?.toInt() ?: 0
            if (gpuLoad >= 100) {
                loadingTimes = gpuLoad
            }
        } catch (e: Exception) {
        }
        dialogLoading.initGameLoadingTime(loadingTimes)
        dialogLoading.setCurrentGameId(gameId)
        //加载dialog
        dialogLoading.initLoading().show()
    }

    override fun onSingleClick(view: View?) {
    }

    var mGameScreenAttr = ""

    /**
     * Controller type "1" consumes hover events without moving the remote mouse. Other types map
     * view coordinates to stream pixels: at scale 0.5 with offset -200, a hover at x = 300 becomes
     * 300 / 0.5 - 200 = 400.
     */
    override fun onHover(v: View?, event: MotionEvent?): Boolean {
        if (gameControllerType == "1") {
            return true
        }
        if (event == null) return false
        mJNIGameUtils.onMouseMove(
            HandlerNativeParamsUtils.getHandGameMosePointerVX().toInt(),
            HandlerNativeParamsUtils.getHandGameMosePointerVY().toInt(),
            (event.getX() / mTouchScaleX + mOffsetPX).toInt(),
            (event.getY() / mTouchScaleY + mOffsetPY).toInt()
        )
        return false
    }

    /**
     * True while a surface is prepared and the activity is resumed. surfaceCreated and onResume
     * set it; surfaceDestroyed, onPause and the teardown threads clear it. It sends keys straight
     * to the handler view and enables the per-second stats.
     */
    private var mIsSurfaceLoad = false
    /**
     * Starts at 2 until a display mode is applied; setFullScreen sets 0 and setFixedScreen sets 1.
     */
    var screenType = 2 //1:适应屏幕
    override fun showFullScreen(): Boolean {
        return true
    }

    override fun showScreenKeepOn(): Boolean {
        return true
    }

    /**
     * 手柄事件处理
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // Return codes from the handler view: -1 and 0 leave the event unconsumed, 1 consumes it,
        // and any other value falls back to the framework.
        return if (binding.handlerView == null) super.onGenericMotionEvent(event) else {
            when (binding.handlerView!!.onGamePadMotionEvent(event)) {
                -1, 0 -> false
                1 -> true
                else -> super.onGenericMotionEvent(event)
            }
        }
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        // Every hover move from a mouse hides the pointer again, on the content view and on the
        // surface view.
        if (event.source == InputDevice.SOURCE_MOUSE && event.action == MotionEvent.ACTION_HOVER_MOVE) {
            val decorView: View = findViewById(android.R.id.content)
            hideMousePointer(decorView)
            binding.surfaceView.setPointerIcon(PointerIcon.getSystemIcon(this, PointerIcon.TYPE_NULL))
        }
        return super.dispatchGenericMotionEvent(event)
    }

    /**
     * IMMERSIVE_STICKY lets the user swipe the bars in briefly. The visibility listener in
     * initBaseView calls this again when fullscreen is lost.
     */
    open fun hideSystemUI() {
        val decorView: View = getWindow().getDecorView()
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.setSystemUiVisibility(uiOptions)
    }

    // 隐藏状态栏
    open fun disableStatusBar() {
        // Writing Settings.Global needs a system-level permission. Without it the exception is
        // caught and printed, and only the broadcast has taken effect.
        try {
            val broadcastIntent: Intent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            sendBroadcast(broadcastIntent)
            Settings.Global.putInt(getContentResolver(), "policy_control", 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Definition 2 halves the default bitrate, so 8000 becomes 4000. The music volume is read here
     * so that the volume keys and the native side start from the current level. The codec is
     * chosen before connecting because the start call reads video_codec from jniGlobalInfo.
     */
    private fun onInitGameInfo() {
        jniGlobalInfo = GameUtils.getGlobalInfo(this)
        if (ComSPHelper.getDefinition() == 2) {
            jniGlobalInfo.video_bitrate = (jniGlobalInfo.video_bitrate / 2)
        }
        maxVolume = audiomanager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        //获取音量信息
        curVolume = audiomanager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        jniGlobalInfo.sound_volume = curVolume
        initMimeType()
        if (!GameNativeParamsUtils.getAppReviewStatus()) {
            connectGSM()
        } else {
            actReviewGame()
        }
    }

    /**
     * Once a surface is loaded, every key-up goes to the handler view and is consumed. Before
     * that, handled is true when the handler view did not take the key or is absent, and only then
     * does the framework see it.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (mIsSurfaceLoad) {
            binding.handlerView?.handleKey(event)
            return true
        } else {
            val handled =
                if (binding.handlerView != null) {
                    !binding.handlerView!!.handleKey(event)
                } else {
                    true
                }
            return if (handled) {
                super.onKeyUp(keyCode, event)
            } else {
                true
            }
        }
    }

    /**
     * Delete first trims the last character from the echoed input text. Volume keys are then
     * served locally, and all other keys follow the same routing as onKeyUp.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.e("onKeyDown", "onKeyDown: " + event.getKeyCode())
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (binding.inputKeyboardTextTv.text.toString().length > 0) {
                val substring = binding.inputKeyboardTextTv.text.toString()
                    .substring(0, binding.inputKeyboardTextTv.text.toString().length - 1)
                binding.inputKeyboardTextTv.setText(substring)
            }
        }
        // The corrected key code drives the switch and is also what gets passed to the framework.
        val keyCodeads = HandlerUtility.getCorrectKeyCode(event)
        when (keyCodeads) {
            // sound_volume takes the volume read before the step. With max 15 and current 6, the
            // stream goes to 7 while the toast shows 6/15 = 40%.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                curVolume = audiomanager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                jniGlobalInfo.sound_volume = Math.min(curVolume, maxVolume)
                if (null != audiomanager) {
                    curVolume += 1
                    if (curVolume > maxVolume) {
                        curVolume = maxVolume
                    }
                    adjustVolume(curVolume)
                }
                val volume = ((jniGlobalInfo.sound_volume.toFloat() / maxVolume) * 100).toInt()
                handleUIRequest(getString(R.string.volume) + volume + "%", 0, 0)
                return true
            }

            // The step is clamped at 0. With current 0 the stream stays at 0 and the toast shows
            // 0%.
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                curVolume = audiomanager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                jniGlobalInfo.sound_volume = maxOf(curVolume, 0)
                if (null != audiomanager) {
                    curVolume -= 1
                    if (curVolume < 0) {
                        curVolume = 0
                    }
                    adjustVolume(curVolume)
                }
                val volume = ((jniGlobalInfo.sound_volume.toFloat() / maxVolume) * 100).toInt()
                handleUIRequest(getString(R.string.volume) + volume + "%", 0, 0)
                return true
            }

            else -> {
                return if (mIsSurfaceLoad) {
                    binding.handlerView?.handleKey(event)
                    true
                } else {
                    val handled =
                        if (binding.handlerView != null) {
                            !binding.handlerView!!.handleKey(event)
                        } else {
                            true
                        }
                    if (handled) {
                        super.onKeyDown(keyCodeads, event)
                    } else {
                        true
                    }
                }
            }
        }
    }

    /**
     * FLAG_REMOVE_SOUND_AND_VIBRATE stops the volume change from playing a feedback sound or
     * vibration during play.
     */
    private fun adjustVolume(volume: Int) {
        audiomanager?.setStreamVolume(
            AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
    }

    private fun surfaceChanged() {
        if (vmime.length > 0) {
        }
    }

    /**
     * Clears the shared video-start flag. It also stops key routing and the stats until a new
     * surface arrives.
     */
    private fun surfaceDestroyed() {
        ComSPUtils.putBoolean(ComBaseUtils.getAppContext(), "GAME_VIDEO_START_STATUS_KEY", false)
        mIsSurfaceLoad = false
        isFirstOnVideoType = -2
    }

    /**
     * The decoder is prepared with the stream size from jniGlobalInfo and the MIME chosen by
     * initMimeType. mIsSurfaceLoad becomes true only after prepare returns.
     */
    private fun surfaceCreated(surface: Surface?) {
        if (surface == null) {
            return
        }
        if (vmime == null) {
            initMimeType()
        }
        VideoDecodeWorker.getInstance()
            .prepare(jniGlobalInfo.video_width, jniGlobalInfo.video_height, vmime, surface)
        mIsSurfaceLoad = true
    }

    @JvmOverloads
    fun handleUIRequest(message: String, type: Int, duration: Int = 1) {
        val msg = Message()
        msg.obj = message
        msg.what = type
        msg.arg1 = duration
        handlerUtils?.getUIWeakHandler()?.sendMessage(msg)
    }

    /**
     * 连接gsm
     */
    private fun connectGSM() {
        // The response comes back to onSuccess or onFail as client_allocgp_type. profile_type must
        // be non-null or the !! throws.
        GameApiArchivesLoader.allocgp(
            gameId,
            gameDetail?.profile_type!!,
            this
        )
    }

    /**
     * Review mode skips allocation. Address and ports come from stored review settings, and the
     * ids, mode and tokens are the fixed values below.
     */
    private fun actReviewGame() {
        jniGlobalInfo.gsm_id = 1
        jniGlobalInfo.gs_id = 0
        jniGlobalInfo.gs_ip = GameNativeParamsUtils.getReviewGameIP()
        jniGlobalInfo.gs_tcp_port = GameNativeParamsUtils.getReviewGamePort()
        jniGlobalInfo.gs_udp_port = GameNativeParamsUtils.getReviewGamePort()
        jniGlobalInfo.gsm_token = "12345"
        jniGlobalInfo.is_leftover = 0
        jniGlobalInfo.game_mode = 2
        jniGlobalInfo.op_token = "12345"
        jniGlobalInfo.game_id = 111222
        // memory_load doubles as the frame rate, with 30 used when it is missing or not positive.
        var memoryLoad = gameDetail?.memory_load
        if (memoryLoad == null || memoryLoad <= 0) {
            memoryLoad = 30
        }
        jniGlobalInfo.game_fps = memoryLoad!!
        ComLoggerUtils.getInstance().EShort(
            "tag_review_params", "-----jniGlobalInfo--------:"
                    + ComGsonUtils.GsonString(jniGlobalInfo)
        )
        startGameByJNI()
    }

    private var mGameExit = ""

    /**
     * The request type string picks the reaction. Allocation failures show the server error in a
     * dialog that does not exit, and unknown types show a toast with the error or a generic text.
     */
    override fun onFail(requestType: String, error: String?) {
        when (requestType) {
            "client_allocgp_type" -> {
                AlertDialogView(null,
                    error,
                    null,
                    arrayOf(getString(R.string.ok)),
                    null, this, AlertDialogView.Style.Alert,
                    OnItemClickListener { view, position -> })
                    .show()
            }
            "CLIENT_ONE_HOUR" -> {
                gameOneHourPoints = 0
            }
            "CLIENT_EXTRA_TIME" -> {
                // gameExtraTimeType is shared in the companion: 1 shows the exchange failure, 2
                // the game-card failure, and any other value shows nothing.
                when (gameExtraTimeType) {
                    1 -> {
                        GameExtendUtil.showExchangeFailsDialog(mActContext)
                    }
                    2 -> {
                        GameExtendUtil.showUseGameCardFailsDialog(
                            mActContext,
                            gameOneHourPoints.toString(),
                            "1",
                            this
                        )
                    }
                }
            }
            "GAME_PAD_CLIENT_CUSTOM" -> {
                // A failed custom pad request stores an empty layout, which the start block at
                // 95/100 then reads.
                GameNativeParamsUtils.putCustomGamaPad("")
            }
            else -> {
                ComToastUtils.makeText(
                    if (error != null) error
                    else getString(
                        R.string.request_error
                    )
                ).show()
            }
        }
    }

    /**
     * Only the allocation, custom pad, feedback label and one-hour types are handled. Successes
     * for the default and basic pad requests fall through this when without any effect here.
     */
    override fun onSuccess(requestType: String, result: Any) {
        when (requestType) {
            "client_allocgp_type" -> {
                val gsmResult = result as GameAllocgpResponse
                ComLoggerUtils.getInstance().EShort("########", "game_mode" + gsmResult.getData()?.getGame_mode().toString())
                var errMsg = ""
                // Any null among the required fields makes a !! throw. The catch turns that into
                // the update message, so the native start never runs with partially filled values.
                try {
                    jniGlobalInfo.gsm_id = gsmResult.getData()?.getGsm_id()!!
                    jniGlobalInfo.gs_id = gsmResult.getData()?.getGs_id()!!
                    jniGlobalInfo.gs_ip = gsmResult.getData()?.getGp_ip()
                    jniGlobalInfo.gs_tcp_port = gsmResult.getData()?.getTcp_port()!!
                    jniGlobalInfo.gs_udp_port = gsmResult.getData()?.getUdp_port()!!
                    jniGlobalInfo.gsm_token = gsmResult.getData()?.getToken()
                    jniGlobalInfo.is_leftover = 0
                    jniGlobalInfo.game_mode = gsmResult.getData()?.getGame_mode()!!
                    jniGlobalInfo.game_id = gsmResult.getData()?.getGame_extra_id()!!
                    var memoryLoad = gameDetail?.memory_load
                    if (memoryLoad == null || memoryLoad <= 0) {
                        memoryLoad = 30
                    }
                    jniGlobalInfo.game_fps = memoryLoad!!
                } catch (e: Exception) {
                    errMsg = getString(R.string.not_qesr_please_update)
                }
                if (errMsg.length == 0) {
                    startGameByJNI()
                } else {
                    // The loading dialog index is set to -1 before the error dialog is shown, and
                    // confirming reports GAME_EXIT_CONNECT_GS_ERROR.
                    dialogLoading.setCousorIndex(-1)
                    var dialogError: AlertDialogView? = null
                    dialogError = AlertDialogView(null,
                        errMsg,
                        null,
                        arrayOf(ComBaseUtils.getString(R.string.game_confirm)), null,
                        this, AlertDialogView.Style.Alert, OnItemClickListener { view, position ->
                            if (position == 0) {
                                eventTrackingUpload(
                                    this@GameActivity,
                                    gameId,
                                    vmime,
                                    GAME_EXIT_CONNECT_GS_ERROR
                                )
                                GameEvents.sendGameLoadingFailedEventMsg(GAME_EXIT_CONNECT_GS_ERROR)
                                dialogError?.dismissImmediately()
                            }
                        })
                    dialogError.show()
                }
            }

            "GAME_PAD_CLIENT_CUSTOM" -> {
                var handlePad = ""
                result as GameCustomHandlerPadListModel
                // Only the last layout in the list is kept, serialized back to JSON, and an empty
                // list stores "". If the game has already started the layout is applied now;
                // otherwise the start block reads the stored copy.
                if (result.data.size > 0) {
                    handlePad = ComGsonUtils.GsonString(result.data.last())
                }
                GameNativeParamsUtils.putCustomGamaPad(handlePad)
                //加载自定义布局手柄
                if (isGameStart) {
                    binding.handlerView?.putGamePadView(mGameScreenAttr, handlePad)
                    binding.handlerView?.setVisibility(View.VISIBLE)
                }
            }

            "feedback_label" -> {
                // The menu's feedback panel reads the labels back from ComSPHelper.
                ComSPHelper.putFeedbackLabel(ComGsonUtils.GsonString((result as GameFeedbackLabelResponse).data))
            }

            "CLIENT_ONE_HOUR" -> {
                result as GameOneHourResponse
                // The !! throws if the response carries no data.
                gameOneHourPoints = result.getData()!!.getPoint()
            }
        }
    }

    /**
     * Any non-zero return from startGame counts as failure. The failure is reported, the native
     * session is stopped, and UI request type 5 is posted.
     */
    private fun startGameByJNI() {
        ComLoggerUtils.getInstance().EShort("startGameByJNI", "-----jniGlobalInfo--------:" + ComGsonUtils.GsonString(jniGlobalInfo))
        //启动游戏
        if (mJNIGameUtils.startGame(jniGlobalInfo, mAppContext) != 0) {
            eventTrackingUpload(this, gameId, vmime,
                GAME_EXIT_JNI_START_GAME_ERROR)
            GameEvents.sendGameLoadingFailedEventMsg(GAME_EXIT_JNI_START_GAME_ERROR)
            //开始游戏失败
            mJNIGameUtils.stopGame()
            handleUIRequest("", 5)
        } else {
            GameLog.i("ConnectGS", "start game succeeded. ")
        }
    }

    //选择编码方式
    private fun initMimeType() {
        // HEVC is used when GameUtils reports H.265 support, otherwise AVC, and a matching codec
        // id is stored in jniGlobalInfo. vmime is then reused by surfaceCreated and by exit
        // tracking.
        if (GameUtils.isH265EncoderSupport()) {
            vmime = "video/hevc"
            jniGlobalInfo.video_codec = 149
        } else {
            vmime = "video/avc"
            jniGlobalInfo.video_codec = 18
        }
    }

    /**
     * Priority 100 with POSTING runs this on the poster's thread ahead of lower-priority
     * subscribers. That is why dialogs here are moved to the UI thread with runOnUiThread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    fun gameWebSocketEventMessage(eventBusMessage: ComEventBusMessage<Any>?) {
        if (eventBusMessage == null) {
            return
        }
        if (eventBusMessage.getStrEventType() == "HEARBEAT") {
            if (eventBusMessage.getStrEventIndex() == "FROM_HEARTBEAT_TO_GAME_AND_MAIN") {
                when (eventBusMessage.getStrEventTag()) {
                    "WEBSOCKET_USER_REGISTER_FAILS_TAG" -> {
                        // The same sequence is used for the failed-registration, logged-out and
                        // HTTP token-timeout messages: cancleEvent on the message, stop the
                        // heartbeat service, clear the stored token, then show the exit dialog.
                        ComEventBusUtils.newInstance().cancleEvent(eventBusMessage)
                        ComArouteHBUtils.stopArouteModuleHBService()
                        GameNativeParamsUtils.saveSPComToken("")
                        (mActContext as GameActivity).runOnUiThread {
                            initAlertErrorExit(getString(R.string.token_err))
                        }
                    }
                    "WEBSOCKET_USER_EXITE_TAG" -> {
                        ComEventBusUtils.newInstance().cancleEvent(eventBusMessage)
                        ComArouteHBUtils.stopArouteModuleHBService()
                        GameNativeParamsUtils.saveSPComToken("")
                        (mActContext as GameActivity).runOnUiThread {
                            initAlertErrorExit(getString(R.string.account_log_err))
                        }
                    }
                    "MAINTENANCE_MSG" -> {
                        // Blanks are stripped before the payload is parsed as ComBaseResponse, and
                        // only its msg is shown, in a dialog whose button does nothing.
                        var replaceBlank = ComStringUtils.replaceBlank(eventBusMessage.getMsg().toString())
                        var msg: ComBaseResponse = ComGsonUtils.GsonToBean(replaceBlank, ComBaseResponse::class.java)
                        AlertDialogView(null,
                            msg.msg,
                            null,
                            arrayOf(getString(R.string.ok)),
                            null, this, AlertDialogView.Style.Alert,
                            OnItemClickListener { view, position -> })
                            .show()
                    }
                }
            }
        } else if (eventBusMessage.getStrEventType() == "HTTP_EVENT_TYPE") {
            if (eventBusMessage.getStrEventIndex() == "FROM_HTTP_TO_MAIN_EVENT_INDEXS") {
                when (eventBusMessage.getStrEventTag()) {
                    "HTTP_TOKEN_TIMEOUT_TAG" -> {
                        ComEventBusUtils.newInstance().cancleEvent(eventBusMessage)
                        ComArouteHBUtils.stopArouteModuleHBService()
                        GameNativeParamsUtils.saveSPComToken("")
                        (mActContext as GameActivity).runOnUiThread {
                            initAlertErrorExit(getString(R.string.token_err))
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog has one button, at position 0. It reports the exit, stops the session, opens the
     * login screen and finishes this activity.
     */
    private fun initAlertErrorExit(content: String) {
        AlertDialogView(null,
            content,
            null,
            arrayOf(getString(R.string.ok)),
            null, this, AlertDialogView.Style.Alert,
            OnItemClickListener { view, position ->
                if (position == 0) {
                    eventTrackingUpload(
                        this@GameActivity,
                        gameId,
                        vmime,
                        GAME_EXIT_WENSOCKET_MESSAGE
                    )
                    exitGame()
                    GameArouteUtils.startLoginActivity(
                        mActContext as GameActivity,
                        GameNativeParamsUtils.getComAPPConfig()
                    )
                    ComAppAFManager.getInstance().finishActivity(this@GameActivity)
                    (mActContext as Activity).finish()
                }
            }).show()
    }

    /**
     * Runs on the main thread. Events from the native side drive loading progress and the exit
     * paths, and a user exit can also arrive from the main module.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun gameEventMessage(eventBusMessage: ComEventBusMessage<Any>?) {
        if (eventBusMessage == null) {
            return
        }
        val strEventIndex = eventBusMessage.getStrEventIndex()
        if (strEventIndex == "FROM_JNI_TO_GAME") {
            if (eventBusMessage.getStrEventType() == "JNI") {
                val strEventTag = eventBusMessage.getStrEventTag()
                if (strEventTag == GameEventTag.GAME_LOADING_PRESS_DIALOG_TAG) {
                    if (eventBusMessage.getMsg() == null) {
                        return
                    }
                    val msgString = eventBusMessage.getMsg().toString()
                    // Loading percentages 40 and 80 advance the loading dialog. Both 95 and 100
                    // lead to the start block, and isGameStart makes it run once even if both
                    // arrive.
                    when (msgString) {
                        "40" -> {
                            dialogLoading.setCousorIndex(2)
                        }

                        "80" -> {
                            dialogLoading.setCousorIndex(3)
                        }

                        "95", "100" -> {
                            if (!isGameStart) {
                                isGameStart = true
                                //记录游戏可以正常开始
                                GameNativeParamsUtils.putGameStartStatus(true)
                                if (GameReportManager.getInstance().isCurrentShowAd) {
                                    GameADToast.makeText(
                                        ComBaseUtils.getString(R.string.game_started_message),
                                        ComBaseUtils.getString(R.string.game_started_description)
                                    ).show()
                                }
                                gameGuideManager.setGameLoadStatus()
                                if ("2" != GameNativeParamsUtils.getComAPPConfig()) ComArouteHBUtils.bindGameArouteModuleHBService()
                                //开启定时器，定时采集数据
                                timerDetec.schedule(timerTask, 2000L, 1000L)
                                // Types "1" and "2" apply the stored custom pad JSON, "3" uses the
                                // touch pad, and any other type hides the handler view.
                                if (gameControllerType == "1" || gameControllerType == "2") {
                                    binding.handlerView?.putGamePadView(mGameScreenAttr, GameNativeParamsUtils.getCustomGamaPad())
                                    binding.handlerView?.setVisibility(View.VISIBLE)
                                } else if (gameControllerType == "3") {
                                    binding.handlerView?.putGamePadTouchView()
                                    binding.handlerView?.setVisibility(View.VISIBLE)
                                } else {
                                    binding.handlerView?.setVisibility(View.GONE)
                                }
                                //发送游戏启动成功消息
                                GameEvents.sendGameLoadingSuccessEventMsg()
                                reportGameTime()
                                //重置声音的开关
                                setVoiceStatus(ComSPHelper.getVoiceStatus())
                                // Display mode 0 fills the surface and 1 keeps the aspect ratio;
                                // any other value leaves the layout as it is.
                                when (ComSPHelper.getDisPlayMode()) {
                                    0 -> setFullScreen()
                                    1 -> setFixedScreen()
                                }
                                dialogLoading.stopConnectionLoading()
                                GameLoadingAnewLineUtils.sendClearGameQueueEvent(0)
                            }
                        }
                    }
                } else if (strEventTag == GameEventTag.GAME_EXIT_DIALOG_TAG) {
                    // The payload must be a String here; it is forwarded as the failure reason.
                    eventTrackingUpload(
                        this,
                        gameId,
                        vmime,
                        GAME_EXIT_MESSAGE_FORM_C
                    )
                    GameEvents.sendGameLoadingFailedEventMsg(eventBusMessage.getMsg() as String)
                    exitGame()
                    // Config "2" finishes only this activity; any other value finishes every
                    // activity. The same rule is used by the exit branches below.
                    if ("2" != GameNativeParamsUtils.getComAPPConfig()) {
                        ComAppAFManager.getInstance().finishAllActivity()
                    } else {
                        ComAppAFManager.getInstance().finishActivity(this)
                        (mActContext as Activity).finish()
                    }
                } else if (strEventTag == "GAME_EXIT_DIALOG_USER_TAG") {
                    eventTrackingUpload(
                        this,
                        gameId,
                        vmime,
                        GAME_EXIT_FROM_USER
                    )
                    exitGame()
                    if ("2" != GameNativeParamsUtils.getComAPPConfig()) {
                        ComAppAFManager.getInstance().finishAllActivity()
                    } else {
                        ComAppAFManager.getInstance().finishActivity(this)
                        (mActContext as Activity).finish()
                    }
                } else if (strEventTag == "GAME_OVER_DIALOG_USER_TAG") {
                    // Payload 0 ends with exitGame; any other Int ends with over code 2. The
                    // payload must be an Int.
                    if (eventBusMessage.getMsg() as Int == 0) {
                        exitGame()
                    } else {
                        gameOver(2)
                    }
                    eventTrackingUpload(
                        this,
                        gameId,
                        vmime,
                        GAME_EXIT_FROM_USER
                    )
                    if ("2" != GameNativeParamsUtils.getComAPPConfig()) {
                        ComAppAFManager.getInstance().finishAllActivity()
                    } else {
                        ComAppAFManager.getInstance().finishActivity(this)
                        (mActContext as Activity).finish()
                    }
                } else if (strEventTag == "GAME_OVER_TIME_END_TAG") {
                    eventTrackingUpload(
                        this,
                        gameId,
                        vmime,
                        GAME_EXIT_FROM_USER
                    )
                    // Over code 1 marks the end of paid time, the same code that
                    // gameDataGameTimeOutStopCallback uses.
                    gameOver(1)
                    if ("2" != GameNativeParamsUtils.getComAPPConfig()) {
                        ComAppAFManager.getInstance().finishAllActivity()
                    } else {
                        ComAppAFManager.getInstance().finishActivity(this)
                        (mActContext as Activity).finish()
                    }
                } else if (strEventTag == GameEventTag.GAME_SDK_PAY_REQUEST_EVENT_TAG) {
                    val gameOrderId = eventBusMessage.getMsg().toString()
                    // A blank order id returns at once; any other id leads to no further action in
                    // this block.
                    if (gameOrderId.isBlank()) {
                        return
                    }
                } else if (strEventTag == GameEventTag.GAME_REQUEST_KEYBOARD_JNI_EVENT_TAG) {
                    // Shows the text input panel and soft keyboard at the native side's request.
                    // The Done button sends the text back.
                    binding.rlNsInput.setVisibility(View.VISIBLE)
                    binding.tvNsInputTip.setVisibility(View.VISIBLE)
                    showInput(binding.edNsInput)
                    binding.edNsInput.setFocusable(true)
                }
            }
        } else if (strEventIndex == "FROM_GAME_TO_MAIN_EVENT_INDEXS") {
            // A user exit requested from the main module, handled the same way as the native
            // user-exit tag.
            if (eventBusMessage.getStrEventType() == "EXIT_GAME_EVENT_TYPE") {
                if (eventBusMessage.getStrEventTag() == "GAME_EXIT_DIALOG_USER_TAG") {
                    ComLoggerUtils.getInstance().IShort("Eventbus", "退出游戏")
                    eventTrackingUpload(
                        this,
                        gameId,
                        vmime,
                        GAME_EXIT_FROM_USER
                    )
                    exitGame()
                    if ("2" != GameNativeParamsUtils.getComAPPConfig()) {
                        ComAppAFManager.getInstance().finishAllActivity()
                    } else {
                        ComAppAFManager.getInstance().finishActivity(this)
                        (mActContext as Activity).finish()
                    }
                }
            }
        }
    }

    /**
     * Timers and reporting stop and the play time is sent on the calling thread before the release
     * thread starts. The reported time is therefore taken before the native session stops. sendMsg
     * false, used by onDestroy, skips only the exit event.
     */
    fun exitGame(sendMsg: Boolean = true) {
        closeReportTime()
        GameNativeParamsUtils.putGameModuleExitStatus(true)
        callBackGameTime()
        if (sendMsg) {
            GameEvents.sendGameExitEventMsg()
        }
        // The native stop and the releases run on a new thread, so the caller does not wait for
        // stopGame. mGameDialog is reset there as well.
        Thread(Runnable() {
            mJNIGameUtils.stopGame()
            mIsSurfaceLoad = false
            ComSPUtils.putBoolean(
                ComBaseUtils.getAppContext(), "GAME_VIDEO_START_STATUS_KEY",
                false
            )
            videoDecode.destroyVideoDecode()
            if (mGameDialog != "") {
                mGameDialog = ""
            }
            mJZJNIMsgFromCUtils.releaseMsgFromC()
            audioTrackPlayer.actionAudioRelease()
        }).start()
    }

    /**
     * Same teardown as exitGame, but it sends the over code instead of the play time and exit
     * event. timeEnd passes sendOver false so that no over event is sent.
     */
    fun gameOver(overCode: Int, sendOver: Boolean = true) {
        closeReportTime()
        GameNativeParamsUtils.putGameModuleExitStatus(true)
        if (sendOver) {
            GameEvents.sendGameOverEventMsg(overCode)
        }
        Thread(Runnable() {
            mJNIGameUtils.stopGame()
            mIsSurfaceLoad = false
            ComSPUtils.putBoolean(
                ComBaseUtils.getAppContext(), "GAME_VIDEO_START_STATUS_KEY",
                false
            )
            videoDecode.destroyVideoDecode()
            if (mGameDialog != "") {
                mGameDialog = ""
            }
            mJZJNIMsgFromCUtils.releaseMsgFromC()
            audioTrackPlayer.actionAudioRelease()
        }).start()
    }

    /**
     * Resuming marks the surface as usable again for key routing and stats, and resumes
     * WebRtcManager; onPause does the opposite.
     */
    override fun onResume() {
        super.onResume()
        mIsSurfaceLoad = true
        WebRtcManager.getInstance().resume()
    }

    override fun onPause() {
        super.onPause()
        mIsSurfaceLoad = false
        WebRtcManager.getInstance().pause()
    }

    /**
     * exitGame(false) is wrapped so that an exception is only logged and the rest of the teardown
     * still runs. When config is not "2" and the game had started, the heartbeat service is
     * stopped, background processes are killed and ComSystemExit.systemExite(0) is called before
     * the ad event below.
     */
    override fun onDestroy() {
        ComArouteHBUtils.unBindGameArouteModuleHBService()
        GameNativeParamsUtils.putGameModuleExitStatus(true)
        GameTimerManager.getInstance().actStopGameTimer()
        videoDecode.destroyVideoDecode()
        try {
            exitGame(false)
        } catch (e: Exception) {
            ComLoggerUtils.getInstance().EShort("GameActivity", "onDestroy exitGame error: " + e.message)
        }
        if ("2" != GameNativeParamsUtils.getComAPPConfig() && isGameStart) {
            ComArouteHBUtils.stopArouteModuleHBService()
            val activityManager = mActContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(mActContext.packageName)
            ComSystemExit.systemExite(0)
        }
        isGameStart = false
        // After teardown the main side receives SHOW_AD_TAG, then the sensor stops if it was ever
        // created.
        val message = ComEventBusMessage<Any>()
        message.setStrEventIndex("FROM_GAME_TO_MAIN_EVENT_INDEXS")
        message.setStrEventType("EXIT_GAME_EVENT_TYPE")
        message.setStrEventTag("SHOW_AD_TAG")
        ComEventBusUtils.newInstance().sendEvent(message)
        if (::gameSensorManager.isInitialized) {
            gameSensorManager.actStopGameSensor()
        }
        super.onDestroy()
    }

    /**
     * Runs on the timer thread every second once started. It reads the stream stats and posts the
     * delay icon, delay text and speed text to the UI, and each post checks again that the
     * activity has not been destroyed.
     */
    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            try {
                if (GameUtils.checkActivityDestroy(mActContext)) {
                    return
                }
                if (mIsSurfaceLoad) {
                    val stat = StatDataManager.getInstance().stat()
                    val flowString = StringBuffer()
                    //输出FPS
                    if (GameNativeParamsUtils.getSpComAppShowFPS()) {
                        // The FPS text is included only when the show-FPS setting is on.
                        flowString.append("FPS: ".plus(stat.fps))
                    }
                    val delay = stat.delay
                    //网络状态
                    val networkState = ComNetUtils.getNetworkState(mActContext)
                    runOnUiThread {
                        if (GameUtils.checkActivityDestroy(mActContext)) return@runOnUiThread
                        // Delay picks level 1 for 0–100, 2 for 101–150, 3 for 151–200 and 4 for
                        // 201–460; 200 lands in level 3 because that branch is tested first.
                        // Negative delays and delays above 460 leave icon and colour unchanged.
                        // networkState 1 picks the wifi icons, any other value the wireless ones.
                        if (delay in 0..100) {
                            ComGlideLoader.comLoadImageById(
                                mActContext, if (networkState == 1) {
                                    R.drawable.game_wifi_1
                                } else R.drawable.game_wrieless_1, binding.connectionStateImage
                            )
                            binding.connectionState.setTextColor(mActContext.getResources().getColor(R.color.game_wifi_3))
                        } else if (101 <= delay && delay <= 150) {
                            ComGlideLoader.comLoadImageById(
                                mActContext, if (networkState == 1) {
                                    R.drawable.game_wifi_2
                                } else R.drawable.game_wrieless_2, binding.connectionStateImage
                            )
                            binding.connectionState.setTextColor(mActContext.getResources().getColor(R.color.game_wifi_3))
                        } else if (151 <= delay && delay <= 200) {
                            ComGlideLoader.comLoadImageById(
                                mActContext, if (networkState == 1) {
                                    R.drawable.game_wifi_3
                                } else R.drawable.game_wrieless_3, binding.connectionStateImage
                            )
                            binding.connectionState.setTextColor(mActContext.getResources().getColor(R.color.game_wifi_1))
                        } else if (200 <= delay && delay <= 460) {
                            ComGlideLoader.comLoadImageById(
                                mActContext, if (networkState == 1) {
                                    R.drawable.game_wifi_4
                                } else R.drawable.game_wrieless_4, binding.connectionStateImage
                            )
                            binding.connectionState.setTextColor(mActContext.getResources().getColor(R.color.game_wifi_2))
                        }
                    }
                    runOnUiThread {
                        if (GameUtils.checkActivityDestroy(mActContext)) return@runOnUiThread
                        binding.connectionState.setText("$delay ms")
                    }
                    // The text is built on the timer thread, e.g. "FPS: 60 下行速度: 3.2 MB/s", and
                    // posted as a whole.
                    flowString.append(" 下行速度: " + stat.flowrate + " " + stat.unit)
                    runOnUiThread {
                        if (GameUtils.checkActivityDestroy(mActContext)) return@runOnUiThread
                        binding.appVersionDown.setText(flowString.toString())
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shared by every instance and read by other classes. gameId and vmime are lateinit;
     * initBaseView sets them, vmime through initMimeType on the normal path.
     */
    companion object {
        lateinit var gameId: String
        lateinit var vmime: String
        var jniGlobalInfo: JNIGlobalInfo = JNIGlobalInfo()
        var mGameDialog = ""
        var mVideoQuality = "1"
        var gameExtraTimeType = -1
    }

    /**
     * 取消游戏计时
     */
    fun closeReportTime() {
        dialogLoading.stopConnectionLoading()
        GameTimerManager.getInstance().actStopGameTimer()
        GameReportManager.getInstance().actCloseGameReport()
    }

    /**
     * Sends the elapsed time from GameTimerManager. onStop sends it too, so the main side may
     * receive it more than once per session.
     */
    private fun callBackGameTime() {
        val iCallGameTime = GameTimerManager.getInstance().getGameTime()
        ComLoggerUtils.getInstance().IShort("GameActivity callBackGameTime", " 游戏时长 = $iCallGameTime")
        GameEvents.sendGameTimeEventMsg(iCallGameTime)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data) //requestCode标识调用方，resultCode标识接收方
        // Only the install-permission request is handled. With permission granted the stored
        // loading url is read before downLoadYinliu; without it a toast explains that the
        // permission is needed.
        if (requestCode == YINLIU_INSTALL_PERMISS_CODE) {
            if (ApkInstallUtils.canInstallPackages(mActContext)) {
                downLoadYinLiuUrl = GameNativeParamsUtils.getGameLoadingUrl()
                downLoadYinliu()
            } else {
                ComToastUtils.makeText(ComBaseUtils.getString(R.string.game_permission_download)).show()
            }
        }
    }

    private fun downLoadYinliu() {
        // The downloader is created on first use and kept in mComDownLoadApkUtils.
        if (mComDownLoadApkUtils == null) {
            mComDownLoadApkUtils = ComDownLoadApkUtils()
        }
        if (downLoadYinLiuUrl != null) {
            "" == downLoadYinLiuUrl
        }
    }

    //分辨率
    open fun setFixedScreen() {
        // The video is scaled to the surface height and its width derived from the stream aspect:
        // a 1080 px high view with a 1280x720 stream gives 1080 / 720 * 1280 = 1920 px.
        screenType = 1
        val fitWidth = (mSurfaceViewHeight / jniGlobalInfo.video_height.toFloat()
                * jniGlobalInfo.video_width.toFloat()).toFloat()
        binding.surfaceView.setMeasure(fitWidth, mSurfaceViewHeight.toFloat())
    }

    open fun setFullScreen() {
        // Fills the whole laid-out surface, ignoring the stream aspect.
        screenType = 0
        binding.surfaceView.setMeasure(mSurfaceViewWidth.toFloat(), mSurfaceViewHeight.toFloat())
    }

    //声音
    open fun setVoiceStatus(voiceStatus: Boolean) {
        ComLoggerUtils.getInstance().EShort("######", "重置声音开关 $voiceStatus")
        // Only the second switchAVC argument varies with the setting; the other two are always
        // true here.
        mJNIGameUtils.switchAVC(true, voiceStatus, true)
    }

    //码率
    open fun resetVideoBitrate(definition: SettingSwitchButton.Definition) {
        // Changes compound on the shared value: 8000 becomes 16000 with SupDefinition, then 8000
        // again with Fluent. Other definitions resend the current bitrate unchanged.
        when (definition) {
            SettingSwitchButton.Definition.SupDefinition -> {
                jniGlobalInfo.video_bitrate *= 2
            }

            SettingSwitchButton.Definition.Fluent -> {
                jniGlobalInfo.video_bitrate = jniGlobalInfo.video_bitrate / 2
            }

            else -> {}
        }
        ComLoggerUtils.getInstance().EShort(
            "######",
            "重置码率 " + jniGlobalInfo.video_bitrate
        )
        mJNIGameUtils.resetVideoBitrate(jniGlobalInfo.video_bitrate)
    }

    override fun doLayoutChanged(
        videoWidth: Int,
        videoHeight: Int,
        offsetX: Double,
        offsetY: Double
    ) {
        // Scale is rendered size over stream size, and the offsets are converted to stream pixels.
        // A 960 px wide render of a 1920 stream with offsetX 100 gives scale 0.5 and mOffsetPX
        // -200. onHover and the hand event path use these values.
        mTouchScaleX = videoWidth / jniGlobalInfo.video_width.toFloat()
        mTouchScaleY = videoHeight / jniGlobalInfo.video_height.toFloat()
        mOffsetPX = (-(offsetX / mTouchScaleX)).toFloat()
        mOffsetPY = (-(offsetY / mTouchScaleY)).toFloat()
        HandlerNativeParamsUtils.putHandGameMosePointerOffsetPX(mOffsetPX)
        HandlerNativeParamsUtils.putHandGameMosePointerOffsetPY(mOffsetPY)
        // Before the game starts only the offsets are stored; the pointer is placed and corrected
        // once isGameStart is true.
        if (isGameStart) {
            mGameHandlerByKeyMouseManager.actMousePointDefaultLocation(mTouchScaleX, mTouchScaleY, mOffsetPX, mOffsetPY)
            mGameHandlerByKeyMouseManager.actCorrotMousePointLocation()
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture, i: Int,
        i1: Int
    ) {
        surfaceChanged()
    }


    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surfaceDestroyed()
        // Returning false keeps the SurfaceTexture alive after this callback, as the TextureView
        // contract states for that return value.
        return false
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
        // The decoder gets the surface view's own surface property, not one built from the texture
        // passed in.
        surfaceCreated(binding.surfaceView.surface)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    /**
     * Empty by default; subclasses show the report data in their menu.
     */
    open fun showGameTimeInfoByMenu(dataModel: GameReportDataModel) {}
    override fun gameTimeReportCallback(dataModel: GameReportDataModel) {
        showGameTimeInfoByMenu(dataModel)
    }

    override fun gameReportStopCallback() {
        // The report manager's stop callback shares the timer shutdown used by the exits, without
        // ending the session.
        closeReportTime()
    }


    override fun onShow(
        toast: ComToast<out ComToast<*>>?,
        type: GameCustomeToast.ToastType?
    ) {
        if (type == GameCustomeToast.ToastType.TIMEEND) {
        }
    }

    override fun onDismiss(
        toast: ComToast<out ComToast<*>>?,
        type: GameCustomeToast.ToastType?
    ) {
        // When the time-end toast closes, the ad flag is set and a gamepad event carrying the
        // report manager's value is sent to the native side.
        if (type == GameCustomeToast.ToastType.TIMEEND) {
            GameReportManager.getInstance().setCurrentShowAd(true)
            mJNIGameUtils.onGamePadEvent(0, GameReportManager.getInstance().getiReportAdCallGp(), 0, 0, 0, 0, 0, 0)
        }
    }

    override fun doNext(
        toast: ComToast<out ComToast<*>>?,
        type: GameCustomeToast.ToastType?
    ) {
        if (type == GameCustomeToast.ToastType.ADDTIME) {
        }
    }

    override fun timeEnd(
        toast: ComToast<out ComToast<*>>?,
        type: GameCustomeToast.ToastType?
    ) {
        // For add-time toasts, a balance below 1 for a non-VIP user ends the game with code 1
        // without the over event, then posts UI request 22 with "exit_game".
        if (type == GameCustomeToast.ToastType.ADDTIMESUB || type == GameCustomeToast.ToastType.ADDTIME) {
            val vip = GameNativeParamsUtils.getUserVipType()
            if (GameReportManager.getInstance().getiBalance() < 1 && !vip) {
                gameOver(1,false)
                handleUIRequest("exit_game", 22)
            }
        }
    }

    override fun gameDanGameTimeOutDialogCallback(itemType: Int, downPath: String) {
        // Item 1 finishes, exits and asks to queue again; item 0 downloads the package from
        // downPath; other values do nothing.
        if (itemType == 1) {
            (mActContext as Activity).finish()
            exitGame()
            GameLoadingAnewLineUtils.sendAgainGameQueueEvent()
            ComAppAFManager.getInstance().finishActivity(this)
        } else if (itemType == 0) {
            if (mComDownLoadApkUtils == null) {
                mComDownLoadApkUtils = ComDownLoadApkUtils()
            }
            mComDownLoadApkUtils?.downLorraNexAPK(mActContext, downPath)
        }
    }

    override fun gameDataGameTimeOutStopCallback() {
        // Timeout ends with over code 1 and the usual finishing rule for config "2".
        gameOver(1)
        if ("2" != GameNativeParamsUtils.getComAPPConfig()) {
            ComAppAFManager.getInstance().finishAllActivity()
        } else {
            ComAppAFManager.getInstance().finishActivity(this)
            (mActContext as Activity).finish()
        }
    }

    override fun gameHJGameTimeReportCallback() {
        // Each periodic callback from the timer manager triggers another time report for the
        // current gameId.
        GameReportManager.getInstance().actGameTimeReport(mActContext, gameId, this)
    }

    override fun onStop() {
        super.onStop()
        callBackGameTime()
    }


    private fun reportGameTime() {
        // The toast callback is registered before the first report. The timer then starts with
        // this activity as both its time-out and no-operation listener.
        GameReportManager.getInstance().setToastCallback(this)
        GameReportManager.getInstance().actGameTimeReport(mActContext, gameId, this)
        GameTimerManager.getInstance().actStartGameTimer(mActContext, gameId, this, this)
    }

    override fun gameTimeNoOpsKeepCallback() {
        // 按键 144 为取消待机
        mJNIGameUtils.onKeyEvent(144, 0)
    }

    override fun gameTImeNoOpsAutoExitCallback() {
        // Auto-exit and finish callbacks share one sequence: report, exitGame, then finish; they
        // differ only in the log line.
        eventTrackingUpload(this, gameId, vmime, GAME_EXIT_WENSOCKET_MESSAGE)
        exitGame()
        ComAppAFManager.getInstance().finishActivity(this@GameActivity)
        (mActContext as Activity).finish()
    }

    override fun gameTImeNoOpsFinishCallback() {
        ComLoggerUtils.getInstance().IShort("GameTimeNoOpsInter", "gameTImeNoOpsFinishCallback")
        eventTrackingUpload(this, gameId, vmime, GAME_EXIT_WENSOCKET_MESSAGE)
        exitGame()
        ComAppAFManager.getInstance().finishActivity(this@GameActivity)
        (mActContext as Activity).finish()
    }

    /**
     * Calls View.setPointerIcon through reflection with a null icon; any failure is printed and
     * the pointer is left as it was.
     */
    open fun hideMousePointer(view: View) {
        try {
            val setPointerIconMethod = View::class.java.getDeclaredMethod("setPointerIcon", PointerIcon::class.java)
            setPointerIconMethod.isAccessible = true
            setPointerIconMethod.invoke(view, null as PointerIcon?)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Main-thread subscriber for hand, native and in-game events, forwarded mostly to the key and
     * mouse manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventMessage(eventBusMessage: ComEventBusMessage<Any>?) {
        if (eventBusMessage == null) {
            return
        }
        val strEventIndex = eventBusMessage.getStrEventIndex()
        when (strEventIndex) {
            "FROM_HAND_TO_GAME" -> {
                // Any hand input resets the no-operation counter. The latest scale, offsets and
                // surface size are pushed to the manager before the event is processed.
                GameTimerManager.getInstance().setmGameNoOpsTime(0)
                mGameHandlerByKeyMouseManager.setGameTouchParams(
                    mTouchScaleX,
                    mTouchScaleY,
                    mOffsetPX,
                    mOffsetPY,
                    mSurfaceViewWidth,
                    mSurfaceViewHeight
                )
                mGameHandlerByKeyMouseManager.acceptHandEventMessage(eventBusMessage)
            }
            "FROM_JNI_TO_GAME" -> {
                mGameHandlerByKeyMouseManager.acceptJNIEventMessage(eventBusMessage)
            }
            "FROM_GAME_TO_GAME_EVENT_INDEXS" -> {
                if (GameEventTag.GAME_HAND_SENSORY_EVENT_TAG == eventBusMessage.getStrEventTag()) {
                    // The sensor toggle payload must be a Boolean; other tags from this index go
                    // to the manager.
                    val status = eventBusMessage.getMsg() as Boolean
                    ComLoggerUtils.getInstance().EShort("tag_sensory_status", "------status-----:$status")
                    if (status) {
                        gameSensorManager.actStartGameSensor()
                    } else {
                        gameSensorManager.actStopGameSensor()
                    }
                } else {
                    mGameHandlerByKeyMouseManager.acceptGameEventMessageByHand(eventBusMessage)
                }
            }
        }
    }

}
