/*
 * Runs a fixed setup sequence when the fragment's view is created: subclass initialization, then
 * data binding, then an optional status-bar top margin, and finally marking the fragment ready.
 * The isFragmentReady and isFragmentDestroyed flags, checked together with isAdded and the current
 * view, decide whether safeUpdateData runs an action or drops it. The remaining lifecycle
 * overrides only log. Because the margin step runs after initializeDataBinding, calling
 * disableStatusBarSpacing inside that hook stops the margin for that view.
 */
package com.jz.common.base.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.SystemUIUtils

/**
 * Fragment基类
 *
 * 提供统一的Fragment生命周期管理和基础功能
 * 子类可以重写相关方法来定制行为
 */
abstract class BaseFragment : Fragment() {

    // 状态控制：确保Fragment完全初始化后再接收数据
    protected var isFragmentReady = false
    /**
     * Set in onDestroyView and cleared when the fragment is marked ready again, so isReadyForData
     * returns false while the view is destroyed.
     */
    protected var isFragmentDestroyed = false

    /**
     * 是否启用状态栏间距处理
     */
    protected var isStatusBarSpacingEnabled: Boolean = true

    /**
     * 生命周期方法：视图创建完成
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeFragment()
        this.initializeDataBinding()
        // This must run after initializeDataBinding so that a subclass toggle made there is
        // honoured. It is applied again on every new view.
        setupStatusBarSpacingIfEnabled()

        // 标记Fragment为就绪状态
        markFragmentReady()
    }

    /**
     * 生命周期方法：Fragment开始
     */
    override fun onStart() {
        super.onStart()
        ComLoggerUtils.d("BaseFragment", "onStart: ${this.javaClass.simpleName}")
    }

    /**
     * 生命周期方法：Fragment恢复
     */
    override fun onResume() {
        super.onResume()
        ComLoggerUtils.d("BaseFragment", "onResume: ${this.javaClass.simpleName}")
    }

    /**
     * 生命周期方法：Fragment暂停
     */
    override fun onPause() {
        super.onPause()
        ComLoggerUtils.d("BaseFragment", "onPause: ${this.javaClass.simpleName}")
    }

    /**
     * 生命周期方法：Fragment停止
     */
    override fun onStop() {
        super.onStop()
        ComLoggerUtils.d("BaseFragment", "onStop: ${this.javaClass.simpleName}")
    }

    /**
     * 生命周期方法：Fragment视图销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // isFragmentReady stays true after this point. Only the destroyed flag set below blocks
        // isReadyForData until markFragmentReady runs on the next onViewCreated.
        ComLoggerUtils.d("BaseFragment", "onDestroyView: ${this.javaClass.simpleName}")

        // 标记Fragment为已销毁
        isFragmentDestroyed = true
    }

    /**
     * 标记Fragment为就绪状态
     *
     * 在视图完全初始化后调用，确保Fragment可以安全接收数据
     */
    protected fun markFragmentReady() {
        isFragmentReady = true
        // Resetting the destroyed flag here is what re-enables updates after the view is
        // recreated.
        isFragmentDestroyed = false
        ComLoggerUtils.d(
            this::class.simpleName ?: "BaseFragment",
            "Fragment is ready to receive data"
        )
    }

    /**
     * 检查Fragment是否已准备好接收数据
     *
     * @return true表示Fragment已就绪，false表示未准备好
     */
    protected fun isReadyForData(): Boolean {
        // All four checks must pass. For example, after onDestroyView the view is null and the
        // destroyed flag is true, so this returns false even though the ready flag is still true.
        return isFragmentReady && isAdded && view != null && !isFragmentDestroyed
    }

    /**
     * 安全地更新数据
     *
     * 检查Fragment状态后再执行数据更新操作
     *
     * @param updateAction 数据更新操作
     */
    protected fun safeUpdateData(updateAction: () -> Unit) {
        if (isReadyForData()) {
            // Any Exception thrown by the action is logged with only its message and is not
            // rethrown. Throwables that are not Exceptions still propagate.
            try {
                updateAction()
            } catch (e: Exception) {
                ComLoggerUtils.e(
                    this::class.simpleName ?: "BaseFragment",
                    "Error updating data: ${e.message}"
                )
            }
        } else {
            // When the fragment is not ready, the action is dropped, not queued for later.
            ComLoggerUtils.d(
                this::class.simpleName ?: "BaseFragment",
                "Fragment not ready for data update"
            )
        }
    }

    /**
     * 禁用状态栏间距处理
     * 在 initializeDataBinding() 中调用此方法可以禁用自动间距处理
     */
    protected fun disableStatusBarSpacing() {
        isStatusBarSpacingEnabled = false
        ComLoggerUtils.d(
            this::class.simpleName ?: "BaseFragment",
            "Status bar spacing disabled"
        )
    }

    /**
     * 启用状态栏间距处理
     * 默认已启用，可用于重新启用
     */
    protected fun enableStatusBarSpacing() {
        isStatusBarSpacingEnabled = true
        ComLoggerUtils.d(
            this::class.simpleName ?: "BaseFragment",
            "Status bar spacing enabled"
        )
    }

    /**
     * 设置状态栏间距（如果启用）
     *
     * 检查 isStatusBarSpacingEnabled 标志，决定是否执行间距设置
     */
    private fun setupStatusBarSpacingIfEnabled() {
        if (isStatusBarSpacingEnabled) {
            setupStatusBarSpacing()
        }
    }

    /**
     * 设置状态栏间距
     *
     * 为Fragment的根视图添加顶部间距，避免内容被状态栏遮挡
     *
     * @param targetView 目标视图，如果为null则使用Fragment的根视图
     * 子类可以重写此方法来自定义状态栏处理逻辑
     */
    protected open fun setupStatusBarSpacing(targetView: View? = null) {
        val statusBarHeight = getStatusBarHeight()
        ComLoggerUtils.d(
            this::class.simpleName ?: "BaseFragment",
            "Setting up status bar spacing: $statusBarHeight"
        )

        // 为目标视图添加顶部间距，如果未指定则使用Fragment根视图
        val viewToPad = targetView ?: view
        // This does nothing if there is no view or its layoutParams are not MarginLayoutParams.
        viewToPad?.let { target ->
            (target.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = statusBarHeight
                // Assigning the params back is what applies the changed margin to the view.
                target.layoutParams = params
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度（像素）
     */
    protected fun getStatusBarHeight(): Int {
        // When the fragment has no context, this returns 0, so requireContext is only reached when
        // it cannot throw.
        return if (context != null) {
            SystemUIUtils.getStatusBarHeight(requireContext())
        } else {
            0
        }
    }

    /**
     * 获取导航栏高度
     *
     * @return 导航栏高度（像素）
     */
    protected fun getNavigationBarHeight(): Int {
        // Same guard as the status bar height: this returns 0 when the fragment is detached.
        return if (context != null) {
            SystemUIUtils.getNavigationBarHeight(requireContext())
        } else {
            0
        }
    }

    /**
     * 子类重写此方法来初始化Fragment
     */
    protected open fun initializeFragment() {
        // 子类重写
    }

    /**
     * 子类重写此方法来初始化DataBinding
     */
    protected open fun initializeDataBinding() {
        // 子类重写
    }
}
