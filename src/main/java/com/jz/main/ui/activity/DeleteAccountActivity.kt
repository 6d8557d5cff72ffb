/*
 * Runs a three-step account deletion flow, swapping step fragments into one container as each
 * step's listener callback fires. Step 1 is placed without a back-stack entry, while steps 2 and 3
 * are pushed onto the back stack. Confirming on step 2 calls the repository's delete request
 * inside the lifecycle scope behind a loading dialog. On success, the local login, cloud game
 * session and queue are cleared and platform login is restarted before step 3 appears. On failure,
 * a toast shows the error.
 */
package com.jz.main.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.data.repository.MineRepository
import com.jz.main.databinding.ActivityDeleteAccountBinding
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.fragment.DeleteAccountStep1Fragment
import com.jz.main.ui.fragment.DeleteAccountStep2Fragment
import com.jz.main.ui.fragment.DeleteAccountStep3Fragment
import com.jz.platform.main.PlatformLoginManager
import com.lorranex.cloudgame.JZCloudGame
import kotlinx.coroutines.launch

/**
 * 注销账号页面
 */
class DeleteAccountActivity : DataBindingActivity<ActivityDeleteAccountBinding, com.jz.common.viewmodel.DefaultViewModel>(),
    DeleteAccountStep1Fragment.OnStep1ActionListener,
    DeleteAccountStep2Fragment.OnStep2ActionListener,
    DeleteAccountStep3Fragment.OnStep3ActionListener {
    
    companion object {
        /**
         * No extras are needed, because initDataBinding opens the flow on step 1 by itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, DeleteAccountActivity::class.java)
            context.startActivity(intent)
        }
    }
    
    // Repository
    private val repository by lazy { MineRepository(this) }
    
    /**
     * 创建ViewBinding
     */
    override fun createBinding(): ActivityDeleteAccountBinding =
        ActivityDeleteAccountBinding.inflate(layoutInflater)
    
    override fun getViewModelClass(): Class<com.jz.common.viewmodel.DefaultViewModel> = 
        com.jz.common.viewmodel.DefaultViewModel::class.java
    
    /**
     * 初始化数据绑定
     */
    override fun initDataBinding() {
        super.initDataBinding()
        
        // 设置toolbar
        setupToolbar()
        
        // 加载第一步Fragment
        loadStep1Fragment()
    }
    
    /**
     * 设置toolbar
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    
    /**
     * 加载第一步Fragment
     */
    private fun loadStep1Fragment() {
        // Uses replace without addToBackStack, so this is the bottom of the stack, and pressing
        // back here leaves the activity rather than showing an empty container.
        val step1Fragment = DeleteAccountStep1Fragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, step1Fragment)
            .commit()
    }

    /**
     * 加载第二步Fragment
     */
    private fun loadStep2Fragment() {
        val step2Fragment = DeleteAccountStep2Fragment()
        // Because this step goes on the back stack, system back or onCancel returns to the
        // previous step instead of closing the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, step2Fragment)
            .addToBackStack(null)
            .commit()
    }
    
    /**
     * 加载第三步Fragment
     */
    private fun loadStep3Fragment() {
        val step3Fragment = DeleteAccountStep3Fragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, step3Fragment)
            .addToBackStack(null)
            .commit()
    }
    
    // ===== DeleteAccountStep1Fragment.OnStep1ActionListener 实现 =====
    
    override fun onNext() {
        // 处理下一步点击
        loadStep2Fragment()
    }
    
    /**
     * popBackStack removes only the top entry; while step 1 is showing nothing has been pushed, so
     * the call has no effect and the page stays open.
     */
    override fun onCancel() {
        // 处理取消注销
        supportFragmentManager.popBackStack()
    }
    
    // ===== DeleteAccountStep2Fragment.OnStep2ActionListener 实现 =====
    
    override fun onConfirm() {
        // 处理确认注销
        deleteAccount()
    }
    
    /**
     * 调用注销API
     */
    private fun deleteAccount() {
        // Shown before the coroutine starts; the Success, Error and exception paths below each
        // hide it again.
        LoadingDialog.show(this)
        
        // lifecycleScope cancels this request if the activity is destroyed before the response
        // arrives.
        lifecycleScope.launch {
            try {
                when (val result = repository.deleteAccount()) {
                    is com.jz.common.base.model.ResponseResult.Success -> {
                        LoadingDialog.hide()
                        // Local user state, the game session and the queue are cleared before
                        // platform login starts, so the login flow opens with nothing left over
                        // from the deleted account.
                        com.jz.common.sp.UserManager.logout()
                        JZCloudGameSessionManager.resetSession()
                        JZCloudGame.getInstance().cancelQueue()
                        PlatformLoginManager.getInstance().actionLogin(this@DeleteAccountActivity, "")
                        loadStep3Fragment()
                    }
                    is com.jz.common.base.model.ResponseResult.Error -> {
                        LoadingDialog.hide()
                        // Falls back to the localized failure string when the exception carries no
                        // message.
                        ComToast.showShort(this@DeleteAccountActivity, result.exception.message ?: getString(R.string.delete_account_failed))
                    }
                    is com.jz.common.base.model.ResponseResult.Loading -> {
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown by the request itself, as opposed to errors the
                // repository returns as an Error result.
                LoadingDialog.hide()
                ComToast.showShort(this@DeleteAccountActivity, e.message ?: getString(R.string.delete_account_failed))
            }
        }
    }
    
    // ===== DeleteAccountStep3Fragment.OnStep3ActionListener 实现 =====
    
    override fun onFinish() {
        // 处理完成
        finish()
    }
}
