package com.jz.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.utils.ComLoggerUtils

/**
 * DataBinding Fragment基类
 *
 * 封装DataBinding初始化流程，子类无需重复编写样板代码。
 *
 * 使用示例:
 * ```
 * class MyFragment : DataBindingFragment<FragmentMyBinding, MyViewModel>() {
 *
 *     override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
 *         FragmentMyBinding.inflate(inflater, container, false)
 *
 *     override fun getViewModelClass() = MyViewModel::class.java
 *
 *     override fun initDataBinding() {
 *         binding.titleText.text = "Hello"
 *         viewModel.isLoading.observe(this) { isLoading ->
 *             if (isLoading) LoadingDialog.show(requireContext()) else LoadingDialog.hide()
 *         }
 *     }
 * }
 * ```
 */
abstract class DataBindingFragment<T : ViewDataBinding, V : ViewModel> : BaseFragment() {

    /**
     * 数据绑定对象
     */
    protected lateinit var binding: T

    /**
     * Anyone may read viewModel, but only subclasses may assign it. Reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: V
        protected set

    /**
     * onCreateView runs before BaseFragment.onViewCreated, so binding and viewModel already exist
     * when initDataBinding is reached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 创建并初始化ViewBinding
        binding = createBinding(inflater, container)

        // 创建ViewModel
        viewModel = createViewModel()

        // 设置生命周期所有者
        binding.lifecycleOwner = this

        // 记录绑定成功的日志
        ComLoggerUtils.d(
            this::class.simpleName ?: "DataBindingFragment",
            "DataBinding created successfully"
        )

        return binding.root
    }

    /**
     * BaseFragment.onViewCreated calls this after initializeFragment and before status bar
     * spacing. It runs again each time the view is recreated.
     */
    override fun initializeDataBinding() {
        super.initializeDataBinding()

        // 调用子类初始化方法
        initDataBinding()
    }

    /**
     * 创建DataBinding对象
     *
     * 在此方法中实现ViewBinding的创建
     * 例如: FragmentMainBinding.inflate(inflater, container, false)
     *
     * @param inflater LayoutInflater实例
     * @param container ViewGroup容器
     * @return ViewDataBinding实例
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * 获取ViewModel的Class对象
     *
     * @return ViewModel的Class
     */
    abstract fun getViewModelClass(): Class<V>

    /**
     * 获取ViewModel工厂（可选）
     *
     * 如果ViewModel需要构造参数，则需要提供Factory
     * 默认返回null，使用默认工厂创建ViewModel
     *
     * @return ViewModelProvider.Factory，null表示使用默认工厂
     */
    protected open fun getViewModelFactory(): ViewModelProvider.Factory? = null

    /**
     * 创建ViewModel实例
     *
     * 默认使用Android Architecture组件的ViewModelProvider
     * 子类可以重写此方法以自定义ViewModel创建逻辑
     *
     * @return ViewModel实例
     */
    protected open fun createViewModel(): V {
        // A non-null factory is needed when the ViewModel has constructor parameters.
        val factory = getViewModelFactory()
        return if (factory != null) {
            // The provider is scoped to this fragment, not its activity, so the ViewModel is not
            // shared with the activity or other fragments. Share it by overriding createViewModel.
            ViewModelProvider(this, factory).get(getViewModelClass())
        } else {
            ViewModelProvider(this).get(getViewModelClass())
        }
    }

    /**
     * 绑定ViewModel到DataBinding，默认实现为空
     */
    protected open fun bindViewModel() {
        // 子类可以重写此方法以自定义DataBinding到ViewModel的绑定
    }

    /**
     * 初始化DataBinding
     *
     * 此方法在ViewBinding和ViewModel创建完成后调用
     * 子类可以在此方法中进行数据绑定、LiveData观察等初始化操作
     * 默认实现为空，子类可根据需要重写
     */
    protected open fun initDataBinding() {
        // 默认实现为空
    }


    /**
     * 安全地更新DataBinding数据
     *
     * 检查Fragment状态后再执行数据更新操作
     *
     * @param updateAction 数据更新操作
     */
    protected fun safeUpdateBinding(updateAction: () -> Unit) {
        // The inner catch swallows exceptions from updateAction, so safeUpdateData's own catch
        // never sees them. The success log is written only if the action completed. Nothing runs
        // at all when the fragment is not ready.
        safeUpdateData {
            try {
                updateAction()
                ComLoggerUtils.d(
                    this::class.simpleName ?: "DataBindingFragment",
                    "DataBinding updated successfully"
                )
            } catch (e: Exception) {
                ComLoggerUtils.e(
                    this::class.simpleName ?: "DataBindingFragment",
                    "Error updating DataBinding: ${e.message}"
                )
            }
        }
    }

    /**
     * 销毁时解绑DataBinding资源
     */
    override fun onDestroyView() {
        // super runs first and marks the fragment destroyed before the binding is released.
        super.onDestroyView()

        // 解绑DataBinding，避免内存泄漏
        if (::binding.isInitialized) {
            binding.unbind()

            // 记录解绑日志
            ComLoggerUtils.d(
                this::class.simpleName ?: "DataBindingFragment",
                "DataBinding unbound"
            )
        }
    }
}
