/*
 * Loads the home feed page by page from HomeRepository and publishes it through separate LiveData
 * streams: banners built from the "lunbo" section, the section list, a coarse UI state and a
 * pagination state. A first load starts at construction. refreshData restarts from page 1, while
 * loadMoreData advances currentPage and appends the new page. currentPage, isLoadingMore and
 * hasMoreData are shared between these entry points and the fetch coroutine, and they decide
 * whether another page is requested. Subscribe calls go straight to the repository, and Factory
 * builds the ViewModel with the application context.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.R
import com.jz.common.base.model.ResponseResult
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.BannerItem
import com.jz.main.data.model.HomeSection
import com.jz.main.data.model.SubscribeOperateResponse
import com.jz.main.data.repository.HomeRepository

/**
 * 首页 ViewModel
 *
 * 负责管理首页数据的加载、刷新和错误处理
 */
class HomeViewModel(private val context: Context) : BaseViewModel() {

    // 仓库与字符串资源统一使用 ApplicationContext
    private val appContext: Context = context.applicationContext
    /**
     * Built with the application context rather than the context passed in.
     */
    private val repository = HomeRepository(appContext)

    // UI 状态 LiveData
    private val _uiState = MutableLiveData<HomeUiState>()
    val uiState: LiveData<HomeUiState> = _uiState

    // 轮播图数据 LiveData
    private val _bannerData = MutableLiveData<List<BannerItem>>()
    val bannerData: LiveData<List<BannerItem>> = _bannerData

    // 首页数据 LiveData
    private val _homeSections = MutableLiveData<List<HomeSection>>()
    val homeSections: LiveData<List<HomeSection>> = _homeSections

    // 分页相关状态
    private var currentPage = 1
    /**
     * Sent as the request page size and also used to turn the server's total count into a page
     * count.
     */
    private val pageSize = 30 // 每页数量
    private var isLoadingMore = false
    /**
     * Set to false when the last page is reached or the page info is missing; loadMoreData stops
     * fetching while it is false.
     */
    private var hasMoreData = true

    // 分页加载状态
    private val _paginationState = MutableLiveData<PaginationState>()
    val paginationState: LiveData<PaginationState> = _paginationState

    /**
     * Starts the first page load as soon as the ViewModel is created, so observers need no extra
     * call.
     */
    init {
        // 初始化时加载数据
        fetchHomeData()
    }

    /**
     * 获取首页数据
     */
    private fun fetchHomeData(isLoadMore: Boolean = false) {
        // A load-more request reports progress only through paginationState, while a full load
        // resets paging to page 1 and shows Loading on uiState.
        launchWithErrorHandler {
            if (isLoadMore) {
                isLoadingMore = true
                _paginationState.value = PaginationState.LoadingMore
            } else {
                _uiState.value = HomeUiState.Loading

                // 重置分页状态
                currentPage = 1
                hasMoreData = true
            }

            val result = repository.fetchHome(
                id = 1,
                pageNo = currentPage,
                pageSize = pageSize
            )

            when (result) {
                is ResponseResult.Success -> {
                    val data = result.data
                    // 仅首屏处理轮播图
                    if (currentPage == 1) {
                        // Banner items come from the first section whose item_type is "lunbo"; an
                        // empty title falls back to name, and link carries the item_type.
                        data?.list?.firstOrNull { it.item_type == "lunbo" }?.lunbo_item?.let { lunboItems ->
                            _bannerData.value = lunboItems.map {
                                BannerItem(
                                    id = it.detail,
                                    title = it.title.ifEmpty { it.name },
                                    imageUrl = it.image,
                                    link = it.item_type,
                                    detail = it.detail
                                )
                            }
                        }
                    }
                    // 去掉 lunbo 后的数据，用于分页追加
                    val sections = data?.list?.filter { it.item_type != "lunbo" } ?: emptyList()
                    if (isLoadMore) {
                        val currentSections = _homeSections.value ?: emptyList()
                        // 追加前也过滤掉已存在的 lunbo（防御）
                        val filteredCurrent = currentSections.filter { it.item_type != "lunbo" }
                        _homeSections.value = filteredCurrent + sections
                    } else {
                        // A full load keeps the "lunbo" section in the list as returned; a later
                        // append strips it from both the existing list and the new page.
                        _homeSections.value = data?.list ?: emptyList()
                    }

                    // 判断是否还有更多数据
                    val pageInfo = data?.page
                    hasMoreData = if (pageInfo != null) {
                        val totalPages =
                            pageInfo.count / pageSize + if (pageInfo.count % pageSize > 0) 1 else 0
                        currentPage < totalPages
                    } else {
                        false
                    }

                    if (isLoadMore) {
                        isLoadingMore = false
                        _paginationState.value = if (hasMoreData) {
                            PaginationState.HasMore
                        } else {
                            PaginationState.NoMore
                        }
                    } else {
                        // Sections and banners go out through their own LiveData; this state only
                        // marks the load as finished.
                        _uiState.value = HomeUiState.Success(emptyList())
                    }
                }

                is ResponseResult.Error -> {
                    if (isLoadMore) {
                        isLoadingMore = false
                        // Undoes the increment made in loadMoreData, so the next call requests the
                        // same page again.
                        currentPage--
                        _paginationState.value = PaginationState.Error(
                            result.exception.message
                                ?: appContext.getString(R.string.status_network_error)
                        )
                    } else {
                        _uiState.value = HomeUiState.Error(
                            result.exception.message
                                ?: appContext.getString(R.string.status_network_error)
                        )
                    }
                }

                is ResponseResult.Loading -> {
                    // 加载更多时不覆盖主状态
                    if (!isLoadMore) {
                        _uiState.value = HomeUiState.Loading
                    }
                }
            }
        }
    }

    /**
     * 刷新首页数据
     */
    fun refreshData() {
        fetchHomeData()
    }

    /**
     * 加载更多首页数据
     */
    fun loadMoreData() {
        // Skips the call while a page is loading or after the last page; the page number is
        // advanced before the fetch reads it.
        if (!isLoadingMore && hasMoreData) {
            currentPage++
            fetchHomeData(isLoadMore = true)
        }
    }

    /**
     * 订阅游戏
     */
    suspend fun subscribeGame(gameId: Int): ResponseResult<SubscribeOperateResponse> {
        // The result goes back to the caller, and homeSections is not updated.
        return repository.subscribeGame(gameId)
    }

    /**
     * 取消订阅游戏
     */
    suspend fun unSubscribeGame(gameId: Int): ResponseResult<SubscribeOperateResponse> {
        return repository.unSubscribeGame(gameId)
    }

    /**
     * 处理错误
     */
    override fun handleError(throwable: Throwable) {
        // 直接使用 ViewModel 中的 appContext
        _uiState.value = HomeUiState.Error(
            throwable.message ?: appContext.getString(R.string.error_unknown)
        )
    }

    /**
     * ViewModel 工厂
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                // Whatever context is given, the ViewModel receives its application context; any
                // other requested class fails with IllegalArgumentException.
                return HomeViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
