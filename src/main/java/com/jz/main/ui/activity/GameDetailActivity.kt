/*
 * Hosts the game detail screen. It reads the game id and name from the launch intent, attaches a
 * GameDetailFragment once, registers observers on the detail ViewModel and then asks that
 * ViewModel to load the game. A second, activity-scoped ViewModel refreshes user info after a
 * payment, and its events are observed here. When the token expires, the user is logged out, the
 * cloud game session and queue are reset, and platform login is started again.
 */
package com.jz.main.ui.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.utils.ComToast
import com.jz.common.sp.UserManager
import com.jz.main.R
import com.jz.main.data.model.GameDetailData
import com.jz.main.databinding.ActivityGameDetailBinding
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.fragment.GameDetailFragment
import com.jz.main.viewmodel.GameDetailViewModel
import com.jz.main.viewmodel.GameDetailViewModelFactory
import com.jz.main.viewmodel.RefreshReason
import com.jz.main.viewmodel.UserInfoRefreshEvent
import com.jz.main.viewmodel.UserInfoRefreshViewModel
import com.jz.platform.main.PlatformLoginManager
import com.lorranex.cloudgame.JZCloudGame

/**
 * 游戏详情Activity
 * 用于展示游戏详细信息
 */
class GameDetailActivity : DataBindingActivity<ActivityGameDetailBinding, GameDetailViewModel>() {
    
    /**
     * Created lazily on first use through its own factory, which receives the application context;
     * ViewModelProvider(this) ties the instance to this activity's ViewModel store.
     */
    private val userInfoRefreshViewModel: UserInfoRefreshViewModel by lazy {
        ViewModelProvider(
            this,
            UserInfoRefreshViewModel.Factory(applicationContext)
        ).get(UserInfoRefreshViewModel::class.java)
    }
    
    /**
     * 创建ViewBinding
     */
    override fun createBinding(): ActivityGameDetailBinding =
        ActivityGameDetailBinding.inflate(layoutInflater)
    
    /**
     * 获取当前Activity的ViewModel类
     */
    override fun getViewModelClass(): Class<GameDetailViewModel> = 
        GameDetailViewModel::class.java
    
    /**
     * 获取ViewModelFactory
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // ViewModels outlive activity recreation, so the factory gets the application context,
        // which lasts as long as the process, rather than this activity.
        return GameDetailViewModelFactory(applicationContext)
    }
    
    /**
     * 初始化数据绑定
     */
    override fun initDataBinding() {
        super.initDataBinding()
        
        // 从Intent中获取参数
        val gameId = intent.getStringExtra(EXTRA_GAME_ID) ?: ""
        // Missing extras become empty strings, so loadGameDetail and the title never receive null.
        val gameName = intent.getStringExtra(EXTRA_GAME_NAME) ?: ""
        
        // 设置标题
        title = gameName
        
        // 设置UI
        setupUI()
        
        // 添加Fragment
        setupFragment()
        
        // 观察数据
        setupObservers()
        
        // 监听登录刷新结果
        observeUserInfoRefreshEvents()
        
        // 加载游戏详情
        viewModel.loadGameDetail(gameId)
    }
    
    private fun observeUserInfoRefreshEvents() {
        // Every branch yields Unit, so the observer only takes the content out of each event and
        // does not act on it.
        userInfoRefreshViewModel.events.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                null -> Unit
                is UserInfoRefreshEvent.Refreshed -> Unit
                is UserInfoRefreshEvent.Skipped -> Unit
                is UserInfoRefreshEvent.Failed -> Unit
            }
        }
    }
    
    /**
     * 设置UI
     */
    private fun setupUI() {
        // 禁用自动设置的状态栏间距
        disableStatusBarSpacing()

        // 设置自定义toolbar
        setupCustomToolbar()
    }

    /**
     * 设置自定义toolbar
     */
    private fun setupCustomToolbar() {
        binding.customToolbar.setOnBackClickListener {
            finish()
        }
    }
    
    /**
     * 设置Fragment
     */
    private fun setupFragment() {
        // After recreation, the fragment manager has already restored the fragment, so a new one
        // is added only when the container is empty. commitNow attaches it synchronously, before
        // the observers and loadGameDetail below run.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = GameDetailFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitNow()
        }
    }
    
    /**
     * 设置数据观察者
     */
    private fun setupObservers() {
        // 观察游戏详情
        viewModel.gameDetail.observe(this) { gameDetail ->
            gameDetail?.let {
                // Null values from the LiveData are skipped, so only a loaded detail reaches
                // displayGameDetail.
                displayGameDetail(it)
            }
        }
        
        // 观察错误信息
        viewModel.errorMessage.observe(this) { errorMessage ->
        }
    }

    /**
     * 显示游戏详情
     */
    private fun displayGameDetail(response: GameDetailData) {
        response.games
    }
    
    override fun performTokenExpiredActions() {
        // Follows the same cleanup order as after account deletion: local logout first, then the
        // game session and queue, then a fresh platform login launched from this activity.
        val context = this@GameDetailActivity
        ComToast.showShort(context, getString(com.jz.main.R.string.login_expired), Gravity.CENTER)
        UserManager.logout()
        JZCloudGameSessionManager.resetSession()
        JZCloudGame.getInstance().cancelQueue()
        PlatformLoginManager.getInstance().actionLogin(context, "")
    }
    
    override fun refreshUserInfo() {
        // 支付成功后通过 UserInfoRefreshViewModel 刷新用户信息
        userInfoRefreshViewModel.refreshUserInfo(RefreshReason.PAY_SUCCESS)
    }
    
    companion object {
        private const val EXTRA_GAME_ID = "extra_game_id"
        private const val EXTRA_GAME_NAME = "extra_game_name"
        
        /**
         * 启动游戏详情页面
         */
        fun start(context: Context, gameId: String, gameName: String) {
            // The extras use the private keys that initDataBinding reads back, so this method is
            // the way to pass in the game id and name.
            val intent = Intent(context, GameDetailActivity::class.java).apply {
                putExtra(EXTRA_GAME_ID, gameId)
                putExtra(EXTRA_GAME_NAME, gameName)
            }
            context.startActivity(intent)
        }
    }
}
