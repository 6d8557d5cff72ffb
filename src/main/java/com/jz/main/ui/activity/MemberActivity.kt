/*
 * Runs the membership purchase screen: it lists purchasable items, privileges and member games
 * from MemberViewModel LiveData, and shows the SVIP expiry text from UserManager. Tapping an item
 * builds a PaymentRequest and hands it to PlatformPayManager. The outcome comes back later as a
 * local broadcast, which ends the payment loading, toasts the result, reloads the items and
 * force-refreshes the user profile. The receiver is registered in initDataBinding and removed in
 * onDestroy. The adapters must exist before the observers fire, because the observers write into
 * them.
 */
package com.jz.main.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.common.utils.DateUtils
import com.jz.main.R
import com.jz.main.data.model.MemberGame
import com.jz.main.data.model.MemberPriceData
import com.jz.main.data.model.MemberPrivilege
import com.jz.main.data.model.MemberPurchaseItem
import com.jz.main.data.repository.UserInfoRefreshManager
import com.jz.main.databinding.ActivityMemberBinding
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.adapter.MemberGameAdapter
import com.jz.main.ui.adapter.MemberPrivilegeAdapter
import com.jz.main.ui.adapter.MemberPurchaseItemAdapter
import com.jz.main.utils.ClientConfigManager
import com.jz.main.viewmodel.MemberViewModel
import com.jz.platform.main.PlatformLoginManager
import com.jz.platform.main.PlatformPayManager
import com.jz.platform.main.model.PaymentInfo
import com.jz.platform.main.model.PaymentRequest
import com.jz.platform.main.model.ProductInfo
import com.lorranex.cloudgame.JZCloudGame

import kotlinx.coroutines.launch

class MemberActivity : DataBindingActivity<ActivityMemberBinding, MemberViewModel>() {

    private val TAG = "MemberActivity"

    private lateinit var purchaseItemAdapter: MemberPurchaseItemAdapter
    private lateinit var privilegeAdapter: MemberPrivilegeAdapter
    /**
     * Nullable and reassigned, because updateMemberGames swaps in a new adapter instance each time
     * the game list changes, not just new data.
     */
    private var memberGameAdapter: MemberGameAdapter? = null
    
    /**
     * Listens for the payment result broadcast. A missing result extra defaults to -1, so it takes
     * the failure path. The payment loading is hidden before the result is handled, so the dialog
     * closes on success and on failure alike.
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val result = it.getIntExtra("pay_result_value", -1)
                val payType = it.getStringExtra("pay_result_type") ?: ""
                val message = it.getStringExtra("pay_result_message") ?: ""
                // This is always null, so an empty success message resolves to the generic
                // payment_success text in handlePayResult.
                val productType: String? = null
                
                ComLoggerUtils.d(TAG, "收到支付结果广播: result=$result, type=$payType, message=$message")
                viewModel.hidePaymentLoading()
                handlePayResult(result, payType, message, productType)
            }
        }
    }
    
    /**
     * A result of 0 is success and any other value is failure. On success it reloads the purchase
     * items, starts an asynchronous forced profile refresh, and redraws the SVIP area at once from
     * whatever UserManager currently holds.
     */
    private fun handlePayResult(result: Int, payType: String, message: String, productType: String?) {
        if (result == 0) {
            ComLoggerUtils.d(TAG, "支付成功: type=$payType, productType=$productType")
            
            // A non-empty broadcast message wins. Otherwise productType picks the text, e.g.
            // "SVIP" gives svip_purchase_success and null gives payment_success.
            val successMessage = message.ifEmpty {
                when (productType) {
                    getString(R.string.vip), "VIP" -> getString(R.string.vip_purchase_success)
                    getString(R.string.super_vip), "SVIP" -> getString(R.string.svip_purchase_success)
                    else -> getString(R.string.payment_success)
                }
            }
            
            ComToast.showShort(this, successMessage)
            viewModel.loadMemberBuyItem()
            refreshUserInfoForce("PAY_SUCCESS")
            updateSvipStatusArea()
            
        } else {
            ComLoggerUtils.e(TAG, "支付失败: type=$payType, message=$message")
            
            val errorMessage = message.ifEmpty {
                getString(R.string.payment_failed_retry)
            }
            
            ComToast.showShort(this, errorMessage)
        }
    }

    override fun createBinding(): ActivityMemberBinding {
        return ActivityMemberBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MemberViewModel> {
        return MemberViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return MemberViewModel.Factory(this)
    }

    /**
     * The order matters: the adapters are created before setupViewModelObservers because the
     * observers call the lateinit adapters, and the item load comes last, after the receiver and
     * observers are in place.
     */
    override fun initDataBinding() {
        super.initDataBinding()

        setupUI()
        setupPurchaseList()
        setupPrivilegesList()
        setupViewModelObservers()
        registerPayResultReceiver()
        updateSvipStatusArea()

        viewModel.loadMemberBuyItem()
    }

    private fun setupUI() {
        ComLoggerUtils.d(TAG, "Setting up UI")

        setupToolbar(
            toolbar = binding.toolbar,
            title = getString(R.string.member_toolbar_title),
            showBackButton = true,
            backIconRes = R.drawable.ic_arrow_back_white,
            onBackClick = {
                ComLoggerUtils.d(TAG, "Back button clicked")
                onBackPressedDispatcher.onBackPressed()
            }
        )

        setupMemberGamesRecyclerView()
        setupMemberAgreement()
    }

    /**
     * Shows the agreement line only when a protocol URL is configured. Otherwise the view is
     * removed from layout and no spans are built.
     */
    private fun setupMemberAgreement() {
        // ClientConfigManager is initialised with this context before getMemberProtocol is read.
        ClientConfigManager.init(this)
        val protocolUrl = ClientConfigManager.getMemberProtocol()

        if (protocolUrl.isNullOrEmpty()) {
            binding.tvMemberAgreement.visibility = android.view.View.GONE
            return
        }

        val fullText = getString(R.string.member_agreement_hint)
        val linkText = getString(R.string.member_agreement_link)
        
        val spannableString = SpannableString(fullText)
        val primaryColor = ContextCompat.getColor(this, com.jz.common.R.color.color_primary)
        
        // If the link text is not found inside the hint, the hint is still shown, but as plain
        // text with no clickable part.
        val startIndex = fullText.indexOf(linkText)
        if (startIndex >= 0) {
            val endIndex = startIndex + linkText.length
            
            spannableString.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // The click opens the URL read above. Past the isNullOrEmpty check, protocolUrl is
            // known to be non-null here.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openMemberAgreement(protocolUrl)
                }

                // Draws the link in the primary colour with an underline, replacing the default
                // link colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = primaryColor
                    ds.isUnderlineText = true
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        
        binding.tvMemberAgreement.apply {
            text = spannableString
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // so the link would not respond.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight colour stops the tapped span from flashing a background
            // colour.
            highlightColor = 0
            visibility = android.view.View.VISIBLE
        }
    }
    
    /**
     * Hands the URL and a localised title to WebViewActivity as intent extras.
     */
    private fun openMemberAgreement(url: String) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", getString(R.string.member_agreement_title))
        }
        startActivity(intent)
    }

    /**
     * Each row's button click goes to handleSubscriptionButtonClick with that row's
     * MemberPurchaseItem.
     */
    private fun setupPurchaseList() {
        purchaseItemAdapter = MemberPurchaseItemAdapter { purchaseItem ->
            handleSubscriptionButtonClick(purchaseItem)
        }

        binding.rvPurchaseItems.apply {
            layoutManager = LinearLayoutManager(this@MemberActivity, LinearLayoutManager.VERTICAL, false)
            adapter = purchaseItemAdapter
        }
    }

    private fun setupPrivilegesList() {
        privilegeAdapter = MemberPrivilegeAdapter()

        binding.rvPrivileges.apply {
            layoutManager = LinearLayoutManager(this@MemberActivity, LinearLayoutManager.VERTICAL, false)
            adapter = privilegeAdapter
        }
    }
    
    /**
     * The adapter starts empty and is replaced once game data arrives. INVISIBLE, unlike GONE,
     * keeps the section's space in the layout.
     */
    private fun setupMemberGamesRecyclerView() {
        memberGameAdapter = MemberGameAdapter(emptyList()) { game ->
            GameDetailActivity.start(this, game.id.toString(), game.name)
        }
        binding.rvMemberGames.layoutManager = GridLayoutManager(this, 3)
        binding.rvMemberGames.adapter = memberGameAdapter
        binding.rlMemberGames.visibility = android.view.View.INVISIBLE
    }

    /**
     * Turns any exception thrown while starting a purchase into a short failure toast instead of a
     * crash.
     */
    fun handleSubscriptionButtonClick(item: MemberPurchaseItem) {
        try {
            handlePurchase(item)
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "处理购买按钮点击失败: ${e.message}")
            ComToast.showShort(this, getString(R.string.subscription_operation_failed))
        }
    }
    
    /**
     * Returns price and pay amount as a pair, and both are the same parsed value. For example,
     * "¥29.90" becomes "29.90" and then 29.9. An unparsable string such as "1.2.3" gives 0.0,
     * which is logged and returns null.
     */
    private fun parsePriceAndCalculateAmount(purchaseItem: MemberPurchaseItem): Pair<Double, Double>? {
        val priceStr = purchaseItem.memberBuyItem.price
        // Strip currency symbols and other non-numeric characters before parsing
        val price = priceStr.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: 0.0
        
        if (price <= 0) {
            ComLoggerUtils.e(TAG, "价格解析失败: $priceStr")
            return null
        }
        
        val jzPayAmount = price
        return Pair(price, jzPayAmount)
    }
    
    /**
     * A memberType of 2 maps to the super_vip string. Every other value, including unknown ones,
     * maps to vip.
     */
    private fun getJzProductType(memberType: Int): String {
        return when (memberType) {
            2 -> getString(R.string.super_vip)
            else -> getString(R.string.vip)
        }
    }
    
    /**
     * The payment loading is shown before any parsing. After a successful hand-off it stays
     * visible until the result broadcast hides it. It is hidden earlier only on a price failure or
     * an exception.
     */
    private fun handlePurchase(purchaseItem: MemberPurchaseItem) {
        try {
            viewModel.showPaymentLoading()
            
            val jzProductType = getJzProductType(purchaseItem.memberType)
            // On a bad price both loading paths are cleared, the LoadingDialog directly and the
            // ViewModel flag, and the purchase stops with no toast.
            val priceAndAmount = parsePriceAndCalculateAmount(purchaseItem) ?: run {
                hideLoading()
                viewModel.hidePaymentLoading()
                return
            }
            val (price, jzPayAmount) = priceAndAmount
            
            val productInfo = ProductInfo(
                productId = purchaseItem.memberBuyItem.product_id.toLong(),
                productName = purchaseItem.memberBuyItem.title,
                productDetails = purchaseItem.memberBuyItem.description.ifEmpty {
                    // The item description is used when present, and the subtitle only when the
                    // description is empty.
                    purchaseItem.memberBuyItem.sub_title
                },
                jzProductType = jzProductType,
                productAmount = price,
                oriProductAmount = jzPayAmount,
                mallBuyCount = 1
            )
            
            // The coupon id is passed only when positive. Zero or negative ids become 0L.
            val paymentInfo = PaymentInfo(
                payClientType = 2,
                mallCouponId = if (purchaseItem.memberBuyItem.coupon_id > 0) purchaseItem.memberBuyItem.coupon_id.toLong() else 0L
            )
            
            val paymentRequest = PaymentRequest(
                activity = this,
                productInfo = productInfo,
                paymentInfo = paymentInfo
            )
            
            // Starts the one-time purchase. The result is not returned here but arrives through
            // the broadcast handled by payResultReceiver.
            PlatformPayManager.getInstance().actPayOneTimeProduct(paymentRequest)
            
            ComLoggerUtils.d(TAG, "调用微信单次购买: ${jzProductType} - ${purchaseItem.memberBuyItem.title} - ¥${price}")
            
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "处理购买事件失败${e.message}")
            viewModel.hidePaymentLoading()
        }
    }
    
    /**
     * The action string must match what the payment code broadcasts, or payResultReceiver never
     * fires. A registration failure is only logged.
     */
    private fun registerPayResultReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                payResultReceiver,
                IntentFilter("com.jz.platform.pay.result")
            )
            ComLoggerUtils.d(TAG, "支付结果广播接收器注册成功")
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "注册支付结果广播接收器失败: ${e.message}")
        }
    }
    
    /**
     * Called from onDestroy so LocalBroadcastManager keeps no reference to this destroyed
     * activity.
     */
    private fun unregisterPayResultReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver)
            ComLoggerUtils.d(TAG, "支付结果广播接收器已取消注册")
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "取消注册支付结果广播接收器失败: ${e.message}")
        }
    }
    
    /**
     * Failures from LoadingDialog are logged rather than thrown, so a dialog problem cannot
     * interrupt an observer or the purchase flow.
     */
    private fun showLoading() {
        try {
            LoadingDialog.show(this)
            ComLoggerUtils.d(TAG, "显示loading")
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "显示loading失败: ${e.message}")
        }
    }
    
    private fun hideLoading() {
        try {
            LoadingDialog.hide()
            ComLoggerUtils.d(TAG, "隐藏loading")
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "隐藏loading失败: ${e.message}")
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    private fun setupViewModelObservers() {
        ComLoggerUtils.d(TAG, "Setting up ViewModel observers")

        // isLoading and paymentLoading drive the same LoadingDialog, so whichever emits last
        // decides whether it is shown.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        viewModel.paymentLoading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        viewModel.mergedPurchaseItems.observe(this) { list ->
            purchaseItemAdapter.updateData(list)
            ComLoggerUtils.d(TAG, "购买项列表更新: ${list.size}项")
        }

        // A null payload is skipped and leaves the privileges and games sections as they were.
        viewModel.memberPriceData.observe(this) { payload ->
            payload?.let {
                updatePrivileges(it)
                updateMemberGames(it)
            }
        }

        // Any change to the current user, for example after a refresh, rewrites the SVIP expiry
        // text. The user value itself is not used.
        UserManager.currentUser.observe(this) { _ ->
            updateSvipStatusArea()
        }
    }

    /**
     * The expiry date is shown only when SVIP is active and the timestamp formats to a non-empty
     * string. In every other case the inactive text is shown. Errors are logged, and the text is
     * left as it was.
     */
    private fun updateSvipStatusArea() {
        try {
            val isSvipActive = UserManager.isSvipActive()
            val expireTimeStamp = UserManager.getSvipExpireTime()
            val expireDate = DateUtils.formatVipExpireTime(expireTimeStamp)

            binding.tvSubscriptionExpiry.text = if (isSvipActive && expireDate.isNotEmpty()) {
                getString(R.string.svip_expire_format, expireDate)
            } else {
                getString(R.string.member_svip_status_inactive)
            }

            ComLoggerUtils.d(TAG, "SVIP状态更新: active=$isSvipActive, expireDate=$expireDate")
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "更新SVIP状态失败: ${e.message}")
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed. force = true asks
     * for a fresh fetch; onResume uses false.
     */
    private fun refreshUserInfoForce(trigger: String) {
        lifecycleScope.launch {
            try {
                when (val result = UserInfoRefreshManager.refresh(applicationContext, force = true)) {
                    is com.jz.common.base.model.ResponseResult.Success -> {
                        UserManager.updateUserInfo(result.data)
                        // On success the cloud game session is also given the refreshed user data,
                        // which the throttled onResume refresh does not do.
                        JZCloudGameSessionManager.ensureLoggedIn(result.data)
                        ComLoggerUtils.d(TAG, "强制刷新用户信息成功: trigger=$trigger")
                    }
                    is com.jz.common.base.model.ResponseResult.Error -> {
                        ComLoggerUtils.e(TAG, "强制刷新用户信息失败: trigger=$trigger, msg=${result.exception.message}")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                ComLoggerUtils.e(TAG, "强制刷新用户信息异常: trigger=$trigger, err=${e.message}")
            }
        }
    }

    /**
     * Each time the screen returns to the foreground, the profile is refreshed through the
     * non-forced path.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfoThrottled()
    }

    /**
     * With force = false the manager may skip the fetch, and that case is logged at debug level
     * next to real failures. A successful result only updates UserManager.
     */
    private fun refreshUserInfoThrottled() {
        lifecycleScope.launch {
            try {
                when (val result = UserInfoRefreshManager.refresh(applicationContext, force = false)) {
                    is com.jz.common.base.model.ResponseResult.Success -> {
                        UserManager.updateUserInfo(result.data)
                        ComLoggerUtils.d(TAG, "节流刷新用户信息成功（onResume）")
                    }
                    is com.jz.common.base.model.ResponseResult.Error -> {
                        ComLoggerUtils.d(TAG, "节流刷新用户信息跳过/失败: ${result.exception.message}")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                ComLoggerUtils.e(TAG, "节流刷新用户信息异常: ${e.message}")
            }
        }
    }

    /**
     * Privileges from items of type 2 are preferred. Only when those give nothing are the
     * non-empty lists of all items combined. For example, [type 1 with [a], type 2 with null]
     * yields nothing on the first pass and [a] from the fallback.
     */
    private fun updatePrivileges(memberPriceData: MemberPriceData) {
        val allPrivileges = mutableListOf<MemberPrivilege>()
        
        memberPriceData.list.forEach { priceItem ->
            if (priceItem.type == 2) {
                priceItem.tequan?.let { privileges ->
                    allPrivileges.addAll(privileges)
                }
            }
        }
        
        // The fallback walks all items again, type 2 included, so an empty first pass never leaves
        // privileges out when some item has them.
        if (allPrivileges.isEmpty()) {
            memberPriceData.list.forEach { priceItem ->
                priceItem.tequan?.takeIf { it.isNotEmpty() }?.let { privileges ->
                    allPrivileges.addAll(privileges)
                }
            }
        }
        
        privilegeAdapter.updateData(allPrivileges)
        
        // The privileges section is removed from layout entirely when the list is empty.
        binding.rlPrivileges.visibility = if (allPrivileges.isNotEmpty()) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }

        ComLoggerUtils.d(TAG, "特权列表更新: ${allPrivileges.size}项")
    }
    
    /**
     * Games are collected from every price item, whatever its type, and then de-duplicated.
     */
    private fun updateMemberGames(memberPriceData: MemberPriceData) {
        val allGames = mutableListOf<MemberGame>()
        memberPriceData.list.forEach { priceItem ->
            priceItem.game_list?.let { games ->
                allGames.addAll(games)
                ComLoggerUtils.d(TAG, "从type=${priceItem.type}收集到${games.size}个游戏")
            }
        }
        
        // distinctBy keeps the first game seen for each id, so list order decides which duplicate
        // survives.
        val uniqueGames = allGames.distinctBy { it.id }
        ComLoggerUtils.d(TAG, "合并去重后共有${uniqueGames.size}个游戏")
        
        if (uniqueGames.isNotEmpty()) {
            // A new adapter is created rather than updating the old one, because MemberGameAdapter
            // takes its list in the constructor. Clicks open GameDetailActivity with the id as a
            // string.
            memberGameAdapter = MemberGameAdapter(uniqueGames) { game ->
                GameDetailActivity.start(this, game.id.toString(), game.name)
            }
            binding.rvMemberGames.adapter = memberGameAdapter
            binding.rlMemberGames.visibility = android.view.View.VISIBLE
        } else {
            // With no games the section is hidden but keeps its space, matching its initial state
            // from setupMemberGamesRecyclerView.
            binding.rlMemberGames.visibility = android.view.View.INVISIBLE
        }
    }

    /**
     * The receiver is removed here, matching its registration in initDataBinding.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterPayResultReceiver()
        ComLoggerUtils.d(TAG, "onDestroy called")
    }

    /**
     * Shows the expiry toast first, then clears the user, resets the cloud game session, cancels
     * the cloud game queue, and finally starts the platform login from this activity.
     */
    override fun performTokenExpiredActions() {
        val ctx = this
        ComToast.showShort(ctx, getString(R.string.login_expired), Gravity.CENTER)
        UserManager.logout()
        JZCloudGameSessionManager.resetSession()
        JZCloudGame.getInstance().cancelQueue()
        PlatformLoginManager.getInstance().actionLogin(ctx, "")
    }
}
