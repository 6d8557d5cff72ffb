/*
 * Completion screen of account deletion whose only action, the confirm button, reports onFinish to
 * the hosting activity.
 */
package com.jz.main.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.viewmodel.DefaultViewModel
import com.jz.main.databinding.FragmentDeleteAccountStep3Binding

/**
 * 注销账号第三步Fragment
 * 显示确认删除完成界面
 */
class DeleteAccountStep3Fragment : DataBindingFragment<FragmentDeleteAccountStep3Binding, DefaultViewModel>() {

    /**
     * The host activity implements this to close the flow; if it does not, the confirm tap has no
     * effect.
     */
    interface OnStep3ActionListener {
        fun onFinish()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeleteAccountStep3Binding {
        return FragmentDeleteAccountStep3Binding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initDataBinding() {
        super.initDataBinding()
        setupConfirmButton()
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.setOnClickListener {
            (activity as? OnStep3ActionListener)?.onFinish()
        }
    }
}
