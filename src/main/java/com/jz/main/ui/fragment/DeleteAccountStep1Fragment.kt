/*
 * Shows the current user's display name on the first account-deletion step and hands the Next tap
 * to the hosting activity. Both views come from the binding and are set up in initDataBinding
 * after the base implementation runs.
 */
package com.jz.main.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.sp.UserManager
import com.jz.common.viewmodel.DefaultViewModel
import com.jz.main.R
import com.jz.main.databinding.FragmentDeleteAccountStep1Binding

/**
 * 注销账号步骤1Fragment
 * 显示用户信息
 */
class DeleteAccountStep1Fragment : DataBindingFragment<FragmentDeleteAccountStep1Binding, DefaultViewModel>() {

    /**
     * The host activity implements this; the fragment reaches it by casting activity, so a host
     * that does not implement it makes Next do nothing.
     */
    interface OnStep1ActionListener {
        fun onNext()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeleteAccountStep1Binding {
        return FragmentDeleteAccountStep1Binding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initDataBinding() {
        super.initDataBinding()
        setupUserInfo()
        setupNextButton()
    }

    private fun setupUserInfo() {
        // 从UserManager获取当前用户信息
        val currentUser = UserManager.getCurrentUser()
        if (currentUser != null) {
            // A null nickname falls back to the username.
            val displayName = currentUser.nickname ?: currentUser.username
            binding.tvUserNickname.text = displayName
        } else {
            // With no current user the default_username string resource is shown instead.
            binding.tvUserNickname.text = getString(R.string.default_username)
        }
    }

    private fun setupNextButton() {
        binding.btnNext.setOnClickListener {
            (activity as? OnStep1ActionListener)?.onNext()
        }
    }
}
