/*
 * Loads paged section lists for a discover screen from HomeRepository and exposes them through
 * LiveData. fetchDiscoverData handles both the first load and appended pages. The init block and
 * refreshData reset it to page 1, while loadMoreData advances currentPage before calling it.
 * Sections go to discoverSections, screen status to uiState and load-more progress to
 * paginationState. The fields currentPage, isLoadingMore and hasMoreData are shared across these
 * calls and decide whether another page may be requested.
 */
package com.jz.main.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jz.common.R
import com.jz.common.base.model.ResponseResult
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.HomeSection
import com.jz.main.data.repository.HomeRepository

class DiscoverViewModel(
    private val context: Context
) : BaseViewModel() {
    
    private val repository = HomeRepository(context)
    
    private val _uiState = MutableLiveData<DiscoverUiState>()
    val uiState: LiveData<DiscoverUiState> = _uiState

    private val _discoverSections = MutableLiveData<List<HomeSection>>()
    val discoverSections: LiveData<List<HomeSection>> = _discoverSections

    // 分页相关
    private var currentPage = 1
    private val pageSize = 30
    /**
     * Set during a load-more request and cleared when it succeeds or fails; together with
     * hasMoreData it makes loadMoreData ignore calls.
     */
    private var isLoadingMore = false
    /**
     * Recomputed from the page info after each successful response, and false when the response
     * carries no page info.
     */
    private var hasMoreData = true
    
    private val _paginationState = MutableLiveData<PaginationState>()
    val paginationState: LiveData<PaginationState> = _paginationState
    
    init {
        // Starts the first page load as soon as the ViewModel is built, before any UI action.
        fetchDiscoverData()
    }
    
    private fun fetchDiscoverData(isLoadMore: Boolean = false) {
        launchWithErrorHandler {
            // A load-more keeps the currentPage that loadMoreData already incremented; a full load
            // resets to page 1 and re-enables paging.
            if (isLoadMore) {
                isLoadingMore = true
                _paginationState.value = PaginationState.LoadingMore
            } else {
                _uiState.value = DiscoverUiState.Loading
                currentPage = 1
                hasMoreData = true
            }
            
            // 使用discover类型的请求
            val result = repository.fetchHome(
                id = 2,
                pageNo = currentPage,
                pageSize = pageSize
            )

            when (result) {
                is ResponseResult.Loading -> {
                    if (!isLoadMore) {
                        _uiState.value = DiscoverUiState.Loading
                    }
                }
                is ResponseResult.Success -> {
                    val body = result.data
                    // A null body or list gives an empty list, and sections whose item_type is
                    // "lunbo" are dropped before either replacing or appending.
                    val sections = (body?.list ?: emptyList()).filter { it.item_type != "lunbo" }

                    // 添加日志检查API返回的数据
                    sections.forEachIndexed { index, section ->
                        ComLoggerUtils.d("DiscoverViewModel", "🔍 Section[$index]: type=${section.item_type}, name=${section.item_name}")
                    }

                    if (isLoadMore) {
                        // 追加数据
                        val currentSections = _discoverSections.value ?: emptyList()
                        // Concatenation creates a new list, so observers get a fresh value;
                        // sections repeated across pages are kept as returned.
                        _discoverSections.value = currentSections + sections
                        ComLoggerUtils.d("DiscoverViewModel", "🔍 加载更多数据，总sections: ${_discoverSections.value?.size}")
                    } else {
                        // 首次加载，替换数据
                        _discoverSections.value = sections
                        ComLoggerUtils.d("DiscoverViewModel", "🔍 首次加载数据，设置sections: ${sections.size}")
                    }

                    // 检查是否还有更多数据
                    val pageInfo = body?.page
                    hasMoreData = if (pageInfo != null) {
                        // Ceiling division of the total count by pageSize: a count of 65 gives 2
                        // full pages plus 1 for the remainder of 5, so 3 pages, and more data
                        // exists only while currentPage is below 3.
                        val totalPages = (pageInfo.count / pageSize) + if (pageInfo.count % pageSize > 0) 1 else 0
                        currentPage < totalPages
                    } else {
                        false
                    }

                    // Only a load-more touches paginationState; a full load reports Success on
                    // uiState with an empty list, while the sections themselves travel through
                    // discoverSections.
                    if (isLoadMore) {
                        isLoadingMore = false
                        _paginationState.value = if (hasMoreData) {
                            PaginationState.HasMore
                        } else {
                            PaginationState.NoMore
                        }
                    } else {
                        // 设置成功状态
                        _uiState.value = DiscoverUiState.Success(emptyList())
                    }
                }
                is ResponseResult.Error -> {
                    val errorMsg = result.exception.message ?: context.getString(R.string.status_network_error)

                    if (isLoadMore) {
                        isLoadingMore = false
                        // Rolls back the increment made in loadMoreData, so the next loadMoreData
                        // call asks for the same page again.
                        currentPage--
                        _paginationState.value = PaginationState.Error(errorMsg)
                    } else {
                        _uiState.value = DiscoverUiState.Error(errorMsg)
                    }
                }
            }
        }
    }
    
    /**
     * 手动刷新数据
     */
    fun refreshData() {
        fetchDiscoverData(isLoadMore = false)
    }
    
    /**
     * 加载更多数据
     */
    fun loadMoreData() {
        // Drops the call while a page request is in flight or after the last page has been
        // reached.
        if (isLoadingMore || !hasMoreData) return
        currentPage++
        fetchDiscoverData(isLoadMore = true)
    }
    
    /**
     * Writes the message, or the localized unknown-error string when it is null, to uiState only.
     */
    override fun handleError(throwable: Throwable) {
        _uiState.value = DiscoverUiState.Error(
            throwable.message ?: context.getString(R.string.error_unknown)
        )
    }
    
    /**
     * Factory for creating DiscoverViewModel
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts DiscoverViewModel or a supertype of it, and any other class fails; the
            // application context is passed instead of the caller's context.
            if (modelClass.isAssignableFrom(DiscoverViewModel::class.java)) {
                return DiscoverViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
