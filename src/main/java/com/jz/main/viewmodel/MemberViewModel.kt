/*
 * Loads member prices from the repository and publishes either the price data or an error message
 * through LiveData. The nested price data is flattened into one list of purchase items. Flattening
 * happens when the mediator sees the price data change and again right after a successful load, so
 * an active observer can receive the same list twice. A payment loading flag is set separately by
 * callers, and the factory passes in the Context the repository needs.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.model.ResponseResult
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.MemberPriceData
import com.jz.main.data.model.MemberPurchaseItem
import com.jz.main.data.repository.VipPurchaseRepository

/**
 * 会员页面ViewModel
 * memberPriceData 变化时自动展平
 */
class MemberViewModel(
    private val context: Context
) : BaseViewModel() {

    // 数据仓库
    private val repository = VipPurchaseRepository(context)

    // ========== 数据源 ==========
    /**
     * 会员价格数据
     * 当数据变化时，会自动触发 triggerMerge() 进行展平
     */
    private val _memberPriceData = MutableLiveData<MemberPriceData?>()
    val memberPriceData: LiveData<MemberPriceData?> get() = _memberPriceData

    /**
     * 加载失败异常
     */
    private val _memberPriceError = MutableLiveData<String?>()
    val memberPriceError: LiveData<String?> get() = _memberPriceError

    // ========== 展平后数据 ==========
    /**
     * 合并后的购买项列表：memberPriceData变化时自动展平
     */
    val mergedPurchaseItems = MediatorLiveData<List<MemberPurchaseItem>>().apply {
        // 监听价格数据变化，自动触发合并
        addSource(_memberPriceData) { triggerMerge() }
    }

    /**
     * 付款加载状态
     * 由 showPaymentLoading() / hidePaymentLoading() 控制显示与隐藏
     */
    private val _paymentLoading = MutableLiveData<Boolean>()
    val paymentLoading: LiveData<Boolean> = _paymentLoading

    /**
     * postValue lets this and hidePaymentLoading be called from any thread, but the UI sees the
     * change only on a later main-thread pass.
     */
    fun showPaymentLoading() {
        _paymentLoading.postValue(true)
    }

    fun hidePaymentLoading() {
        _paymentLoading.postValue(false)
    }

    // ========== 对外方法 ==========

    /**
     * 加载会员购买项
     */
    fun loadMemberBuyItem() {
        executeWithLoading {
            // 重置错误状态
            _memberPriceError.value = null
            try {
                // The Loading branch does nothing, so the error has already been cleared and the
                // previous price data stays in place.
                when (val result = repository.getMemberPrice()) {
                    is ResponseResult.Success -> {
                        val data = result.data
                        ComLoggerUtils.d("MemberViewModel", "购买选项加载成功，共${data.list.size}个类型")
                        // setValue requires the main thread, so the block run by
                        // executeWithLoading must run there. If mergedPurchaseItems has an active
                        // observer, this assignment already fires triggerMerge through the
                        // mediator.
                        _memberPriceData.value = data
                        _memberPriceError.value = null // 清除错误
                        // 直接触发合并，确保数据更新
                        triggerMerge()
                    }
                    is ResponseResult.Error -> {
                        _memberPriceError.value = result.exception.message
                        // Setting null makes triggerMerge post an empty list, so stale items
                        // disappear together with the error.
                        _memberPriceData.value = null // 清空旧数据，避免显示之前的缓存
                    }
                    is ResponseResult.Loading -> {

                    }
                }
            } catch (e: Exception) {
                _memberPriceError.value = e.message
                _memberPriceData.value = null // 清空旧数据
            }
        }
    }
    /**
     * 触发合并逻辑：展平memberPriceData
     */
    private fun triggerMerge() {
        // The list is read from the current value at call time, so a direct call and a mediator
        // call both post the same result.
        val memberData = _memberPriceData.value

        if (memberData == null) {
            mergedPurchaseItems.postValue(emptyList())
            return
        }

        // 1. 展平数据
        val flattened = flattenPurchaseData(memberData)
        // If several posts happen before the main thread runs, only the last value is delivered.
        mergedPurchaseItems.postValue(flattened)

        ComLoggerUtils.d("MemberViewModel", "展平完成，共${flattened.size}项")
    }

    /**
     * 展平购买数据：三层嵌套转平铺列表
     */
    private fun flattenPurchaseData(memberPriceData: MemberPriceData): List<MemberPurchaseItem> {
        return try {
            val list = mutableListOf<MemberPurchaseItem>()

            // Order follows the types first and then each type's buy entries. For example, types
            // with 3 and 2 entries give 5 items, and each item carries its own type.
            for (typeData in memberPriceData.list) {
                for (item in typeData.buy) {
                    list.add(
                        MemberPurchaseItem(
                            memberBuyItem = item,
                            memberType = typeData.type
                        )
                    )
                }
            }
            list
        } catch (e: Exception) {
            // Any exception gives an empty list, not a partly built one.
            ComLoggerUtils.e("MemberViewModel", "展平购买项失败: ${e.message}")
            emptyList()
        }
    }


    /**
     * 【内存泄漏防护】移除 MediatorLiveData 中的源
     */
    override fun onCleared() {
        // Detaching the source stops the mediator from reacting to later price updates once the
        // ViewModel is gone.
        super.onCleared()
        // 移除 MediatorLiveData 中的源，避免内存泄漏
        mergedPurchaseItems.removeSource(_memberPriceData)
    }

    /**
     * ViewModel工厂
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that MemberViewModel can be assigned to gets a new instance, and
            // every other class throws.
            if (modelClass.isAssignableFrom(MemberViewModel::class.java)) {
                return MemberViewModel(context) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
