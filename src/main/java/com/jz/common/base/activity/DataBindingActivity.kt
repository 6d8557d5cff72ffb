package com.jz.common.base.activity

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * DataBinding Activity基类
 *
 * 封装DataBinding初始化流程，子类无需重复编写样板代码。
 *
 * 使用示例:
 * ```
 * class MyActivity : DataBindingActivity<ActivityMyBinding, MyViewModel>() {
 *
 *     override fun createBinding() = ActivityMyBinding.inflate(layoutInflater)
 *
 *     override fun getViewModelClass() = MyViewModel::class.java
 *
 *     override fun initDataBinding() {
 *         super.initDataBinding()
 *         binding.titleText.text = "Hello"
 *         viewModel.isLoading.observe(this) { isLoading ->
 *             if (isLoading) LoadingDialog.show(this) else LoadingDialog.hide()
 *         }
 *     }
 * }
 * ```
 */
abstract class DataBindingActivity<T : ViewDataBinding, V : ViewModel> : BaseActivity() {

    /**
     * 数据绑定对象
     */
    protected lateinit var binding: T

    /**
     * ViewModel实例
     */
    protected lateinit var viewModel: V

    /**
     * Order matters: the binding is created and set as content view, then the ViewModel is
     * created, and only then is initDataBinding called, so subclasses can use both binding and
     * viewModel there.
     */
    override fun initializeDataBinding() {
        super.initializeDataBinding()
        
        // 创建并设置ViewBinding
        binding = createBinding()
        // The inflated root becomes the whole content view, so createBinding must return a binding
        // for the full activity layout.
        setContentView(binding.root)
        
        // 创建ViewModel
        viewModel = createViewModel()
        
        // 设置生命周期所有者
        binding.lifecycleOwner = this
        
        // 初始化DataBinding
        initDataBinding()
    }

    /**
     * 创建DataBinding对象
     * 
     * 在此方法中实现ViewBinding的创建
     * 例如: ActivityMainBinding.inflate(layoutInflater)
     * 
     * @return ViewDataBinding实例
     */
    abstract fun createBinding(): T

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
        // A non-null factory is needed when the ViewModel has constructor parameters. Either way
        // the provider is scoped to this activity, so the same instance is returned again after a
        // configuration change.
        val factory = getViewModelFactory()
        return if (factory != null) {
            ViewModelProvider(this, factory).get(getViewModelClass())
        } else {
            ViewModelProvider(this).get(getViewModelClass())
        }
    }

    /**
     * 初始化DataBinding
     * 
     * 此方法在ViewBinding和ViewModel创建完成后调用
     * 子类可以在此方法中进行数据绑定、LiveData观察等初始化操作
     * 
     * 默认实现：设置状态栏样式和间距处理
     */
    protected open fun initDataBinding() {
        // 使用默认的状态栏样式
        setupStatusBar()
        
        // 默认启用状态栏间距处理
        enableStatusBarSpacing()
    }


    /**
     * 销毁时解绑DataBinding资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // createBinding may never have run if the activity finished before initializeDataBinding.
        // Reading an unset lateinit would throw UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }
}
