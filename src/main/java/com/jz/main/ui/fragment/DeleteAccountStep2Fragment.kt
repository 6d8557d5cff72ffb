/*
 * Final confirmation step of account deletion: it holds no state and forwards the cancel and
 * confirm taps to the hosting activity through OnStep2ActionListener.
 */
package com.jz.main.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.viewmodel.DefaultViewModel
import com.jz.main.databinding.FragmentDeleteAccountStep2Binding

/**
 * 注销账号步骤2Fragment
 * 显示最终确认界面
 */
class DeleteAccountStep2Fragment : DataBindingFragment<FragmentDeleteAccountStep2Binding, DefaultViewModel>() {

    /**
     * Reached by casting activity, so the host must implement both methods; otherwise each tap is
     * silently dropped.
     */
    interface OnStep2ActionListener {
        fun onCancel()
        fun onConfirm()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeleteAccountStep2Binding {
        return FragmentDeleteAccountStep2Binding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initDataBinding() {
        super.initDataBinding()
        setupButtons()
    }

    private fun setupButtons() {
        // Each listener looks up the host at tap time, so it uses whatever activity the fragment
        // is attached to at that moment.
        binding.btnCancel.setOnClickListener {
            (activity as? OnStep2ActionListener)?.onCancel()
        }

        binding.btnConfirm.setOnClickListener {
            (activity as? OnStep2ActionListener)?.onConfirm()
        }
    }
}
