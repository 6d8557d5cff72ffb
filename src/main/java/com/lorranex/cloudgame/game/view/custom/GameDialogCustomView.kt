/*
 * Shows a custom alert dialog inside the host Activity's content view, not in a separate window.
 * The constructor stores the title, message, button labels and optional color resource ids, then
 * builds the view tree, then loads the animations. show() attaches the root view and plays the
 * enter animation on the content container. dismiss() plays the exit animation, and its end
 * listener calls dismissImmediately() to detach the root. Each button dismisses the dialog and
 * then reports its index to the listener.
 */
package com.lorranex.cloudgame.game.view.custom

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.alertview.AlertAnimateUtil
import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.jz.common.utils.ComStringUtils
import com.lorranex.cloudgame.game.utils.setOnClickListener2
import java.lang.ref.WeakReference

/**
 * btns is read by position, and SingleButton style reads index 0, so it needs at least one entry;
 * btnColors entries are color resource ids matched to buttons by position, where 0 or a missing
 * entry leaves the default text color.
 */
class GameDialogCustomView(
    title: CharSequence?,
    msg: CharSequence?,
    btns: ArrayList<CharSequence>,
    btnColors: ArrayList<Int>?,
    context: Context,
    style: Style?,  //默认SingleButton
    listener: OnCustomItemClickListener?
) {

    enum class Style { SingleButton, MultiButtons }

    private var decorView: ViewGroup? = null
    private var rootView: ViewGroup? = null
    private var mFLgdContentView: ViewGroup? = null
    /**
     * The BOTTOM gravity given here is replaced by CENTER in initViews, which also sets the width
     * or the side margins.
     */
    private val contentParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM
    )

    private var title: CharSequence? = null
    private var msg: CharSequence? = null

   /**
    * initAnim reads this value to choose the enter and exit animation resources, so it must be set
    * before the animations are loaded.
    */
   private var gravity = Gravity.CENTER

    private var  tvButtons: MutableList<CharSequence> = mutableListOf()
    /**
     * This list may be shorter than tvButtons; the lookup in the button loop then throws, and that
     * exception is caught there.
     */
    private var  tvcolorButtons: MutableList<Int>? = mutableListOf()
    private var ll_child_header_parent: LinearLayout? = null
    private var ll_child_view_parent: LinearLayout? = null

    private var isShowing = false
    private var style = Style.SingleButton
    /**
     * This listener is attached only in dismiss(), so the end of the enter animation never removes
     * the view.
     */
    private val outAnimListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                dismissImmediately()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }
    private var inAnim: Animation? = null
    private var outAnim: Animation? = null
    /**
     * Each init helper returns early when the context has already been collected.
     */
    private var contextWeak: WeakReference<Context>?

    private var onItemClickListener: OnCustomItemClickListener? = null

    /**
     * The order matters: the header reads title and msg set by initData, and initAnim reads the
     * gravity set by initViews.
     */
    init {
        this.contextWeak = WeakReference<Context>(context)
        this.style = style ?: Style.SingleButton
        this.onItemClickListener = listener

        ///需要绑定的view上
        this.initData(title, msg, btns, btnColors)
        this.initViews()
        this.initAnim()
    }

    private fun initData(
        title: CharSequence?,
        msg: CharSequence?,
        buttonTVContent: ArrayList<CharSequence>,
        buttonTVColor: ArrayList<Int>?
    ) {
        this.title = title
        this.msg = msg

        this.tvButtons.clear()
        this.tvButtons.addAll(buttonTVContent)

        this.tvcolorButtons?.clear()
        if (buttonTVColor != null){
            this.tvcolorButtons?.addAll(buttonTVColor)
        }
    }

    private fun initViews() {
        val context = contextWeak?.get() ?: return
        val inflater = LayoutInflater.from(context)
        // The context must be an Activity, otherwise the cast throws; the dialog is hosted in the
        // android.R.id.content frame.
        this.decorView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // The decor view is passed only to resolve layout params, with attachToRoot false; the
        // real attach happens in onAttached.
        this.rootView = inflater.inflate(R.layout.game_alert_dialog_layout, this.decorView, false) as ViewGroup
        this.rootView!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.mFLgdContentView =  this.rootView!!.findViewById<View>(R.id.fl_gd_content_container) as ViewGroup

        this.contentParams.gravity = Gravity.CENTER

        val dm = context.resources.displayMetrics
        if (dm != null) {
            // The side margins leave a centered 360dp-wide box: a 1440px-wide screen at density 3
            // gives dis = 1440 - 1080 = 360, so each margin is 180px.
            val dis = dm.widthPixels - ComDeviceUtils.dip2px(context, 360F)
            this.contentParams.setMargins(dis / 2, 0, dis / 2, 0)

            this.mFLgdContentView?.layoutParams = this.contentParams
            this.gravity = Gravity.CENTER
            this.initDialogCustomViews(inflater)
        } else { // 取默认
            //取默认dialog的宽度为270dp
            val dip270 = ComDeviceUtils.dip2px(context, 270F)
            this.contentParams.width = dip270
            this.mFLgdContentView?.layoutParams = this.contentParams
            this.gravity = Gravity.CENTER
            this.initDialogCustomViews(inflater)
        }
    }

    private fun initDialogCustomViews(layoutInflater: LayoutInflater) {
        val context = contextWeak?.get() ?: return
        // Because a root is passed, inflate attaches the layout and returns mFLgdContentView
        // itself, so later lookups search the whole container.
        val ll_content_bg_view = layoutInflater.inflate(
            R.layout.game_alert_dialog_content_view,
            this.mFLgdContentView
        ) as ViewGroup

        this.ll_child_view_parent = ll_content_bg_view.findViewById(R.id.ll_gd_content_bg_view_parent)

        ///1.初始化header
        this.initDialogCustomHeaderViews(ll_content_bg_view)

        ///2.初始化content
        when (this.style) {
            Style.SingleButton -> {
                val view_single_button = ll_content_bg_view.findViewById<ViewStub>(R.id.view_single_button)
                view_single_button?.inflate()//生成实际的view

                //初始化数据
                val tvButton = ll_content_bg_view.findViewById<TextView>(R.id.tv_gd_single_button)
                // Throws IndexOutOfBoundsException when btns is empty.
                tvButton?.text = this.tvButtons[0]
                tvButton?.setOnClickListener2 {
                    this.dismiss()
                    this@GameDialogCustomView.onItemClickListener?.onItemClick(0)
                }
            }
            Style.MultiButtons -> {
                val view_crop_multi_buttons = this.mFLgdContentView?.findViewById<ViewStub>(R.id.view_multi_buttons)
                view_crop_multi_buttons?.inflate()//生成实际的view

                val ll_gd_m_buttons_parent =
                    this.mFLgdContentView?.findViewById<LinearLayout>(R.id.ll_gd_m_buttons_parent) //计算所有按钮字符所占size

                // total is the sum of the label lengths as measured by
                // ComStringUtils.getChineCountByString, and it is the denominator for each
                // button's weight.
                var total = 0.0
                tvButtons.forEach {
                    total += ComStringUtils.getChineCountByString(it.toString())
                }

                var index = -1
                val mbLength = tvButtons.size
                tvButtons.forEach {
                    index++

                    val tvButton_text = it
                    var currentLength_text = ComStringUtils.getChineCountByString(tvButton_text.toString())
                    // Each weight is the label's percentage share: lengths 2 and 6 give total 8
                    // and weights 25 and 75; if every label measures 0, the division yields NaN.
                    var weightCount = ((currentLength_text * 1.0 / total) * 100).toFloat()

                    val tvButton_view = layoutInflater.inflate(
                        R.layout.game_alert_dialog_item_m_buttons_view, null
                    )
                    val tvButton =
                        tvButton_view.findViewById<TextView>(R.id.tv_gd_item_multi_button)
                    tvButton.text = tvButton_text
                    // The tag stores the button's position, which the click handler reads back as
                    // the reported index.
                    tvButton.tag = index

                    try {
                        // A missing entry throws IndexOutOfBoundsException and an invalid id makes
                        // getColor throw; both are logged below, and the button keeps its default
                        // color.
                        val textColorResId = this.tvcolorButtons?.get(index)

                        if (textColorResId != null && textColorResId != 0) {
                            tvButton.setTextColor(context.resources.getColor(textColorResId))
                        }
                    } catch (ex: Exception) {
                        ComLoggerUtils.getInstance().EShort("tag_custom_dialog", "exception:${ex.message}")
                    }

                    tvButton.setOnClickListener2 { it ->
                        this.dismiss()

                        // The callback runs right after the exit animation starts, before the root
                        // view is removed.
                        this@GameDialogCustomView.onItemClickListener?.onItemClick(it.tag.toString().toInt())
                    }

                    //两个按钮时权重限制在33到66之间
                    if (mbLength == 2) {
                        weightCount = if (weightCount > 66f) {
                            weightCount = 66f
                            weightCount
                        } else if (weightCount < 33f) {
                            weightCount = 33f
                            weightCount
                        } else {
                            weightCount
                        }
                    }

                    val param = LinearLayout.LayoutParams(
                        0,
                        ComDeviceUtils.dip2px(context, 48f),
                        weightCount
                    )
                    ll_gd_m_buttons_parent?.addView(tvButton_view, param)

                    // A divider is added after every button, and the trailing one is removed after
                    // the loop.
                    val divier_view = View(context)
                    divier_view.setBackgroundColor(context.resources.getColor(R.color.gd_bg_divier_color))
                    val divier_param = LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.gd_size_gd_divier).toInt(), -1)
                    ll_gd_m_buttons_parent?.addView(divier_view, divier_param)

                }

                // The loop adds two children per button, so the last child is always a divider;
                // even a single button gives two children, and its divider is removed.
                val childCount = ll_gd_m_buttons_parent?.childCount
                if (childCount != null && (childCount > 1)) {
                    ll_gd_m_buttons_parent?.removeViewAt(childCount - 1)
                }
            }
        }
    }

    private fun initDialogCustomHeaderViews(viewGroup: ViewGroup) {
        this.ll_child_header_parent =
            viewGroup.findViewById<LinearLayout>(R.id.ll_gd_header_parent)

        val tv_gd_title = viewGroup.findViewById<TextView>(R.id.tv_gd_title)
        val tv_gd_message = viewGroup.findViewById<TextView>(R.id.tv_gd_message)

        // A null or empty title hides the title view; the message below follows the same rule.
        if (this.title == null || this.title!!.isEmpty()) {
            tv_gd_title.visibility = View.GONE
        } else {
            tv_gd_title.text = this.title
            tv_gd_title.visibility = View.VISIBLE
        }

        if (this.msg == null || this.msg!!.isEmpty()) {
            tv_gd_message.visibility = View.GONE
        } else {
            tv_gd_message.text = this.msg
            tv_gd_message.visibility = View.VISIBLE
        }
    }

    /**
     * True only between onAttached and dismissImmediately while the root view still has a parent;
     * the !! throws if initViews returned early.
     */
    fun isShowing(): Boolean = rootView!!.parent != null && isShowing

    private fun onAttached(view: View) {
        isShowing = true
        // decorView is null when the context was gone during construction, and the !! then throws.
        decorView!!.addView(view)
        mFLgdContentView?.startAnimation(inAnim)
    }

    /**
     * Show the view
     */
    fun show() {
        // This guard prevents adding the same root view twice; addView throws for a view that
        // already has a parent.
        if (this.isShowing()) return

        onAttached(this.rootView!!)
    }

    fun dismiss() {
        // The listener is set on every call, so repeated dismiss calls restart the exit animation.
        outAnim!!.setAnimationListener(outAnimListener)
        this.mFLgdContentView?.startAnimation(this.outAnim)
    }

    fun dismissImmediately() {
        (this.decorView!!).removeView(rootView)
        this.isShowing = false
    }

    private fun initAnim() {
        this.inAnim = this.getInAnimation()
        this.outAnim = this.getOutAnimation()
    }

    private fun getInAnimation(): Animation? {
        val context = contextWeak!!.get() ?: return null
        // The boolean selects the enter resource (true) or the exit resource (false) for the
        // current gravity.
        val res = AlertAnimateUtil.getAnimationResource(this.gravity, true)
        return AnimationUtils.loadAnimation(context, res)
    }

    private fun getOutAnimation(): Animation? {
        val context = contextWeak!!.get() ?: return null
        val res = AlertAnimateUtil.getAnimationResource(this.gravity, false)
        return AnimationUtils.loadAnimation(context, res)
    }
}
