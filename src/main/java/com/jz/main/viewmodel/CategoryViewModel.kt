/*
 * Holds the category screen's state: the category list, the selected category and a paged game
 * list fetched from HomeRepository. Each is exposed as read-only LiveData backed by a private
 * mutable holder. Choosing a category resets paging to page 1 and loads it, and receiving a new
 * list does the same with its first entry. refreshGames reloads the current category without the
 * loading indicator, and loadMoreGames appends the next page. A generation counter, bumped by
 * every category load, lets results that arrive after a newer category load be dropped.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.common.base.model.ResponseResult
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.CategoryItem
import com.jz.main.data.model.GameItem
import com.jz.main.data.model.PageInfo
import com.jz.main.data.repository.HomeRepository

class CategoryViewModel(context: Context) : BaseViewModel() {

    /**
     * Only the application context is kept, so the repository never holds on to a shorter-lived
     * context passed in.
     */
    private val appContext: Context = context.applicationContext
    private val repository: HomeRepository = HomeRepository(appContext)

    // 分类列表数据
    private val _categoryList = MutableLiveData<List<CategoryItem>>()
    val categoryList: LiveData<List<CategoryItem>> = _categoryList

    // 游戏列表数据
    private val _gameList = MutableLiveData<List<GameItem>>()
    val gameList: LiveData<List<GameItem>> = _gameList

    // 错误消息
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    // 当前选中的分类
    private val _selectedCategory = MutableLiveData<CategoryItem?>()
    val selectedCategory: LiveData<CategoryItem?> = _selectedCategory

    // 分页状态
    private val _paginationState = MutableLiveData<PaginationState>()
    val paginationState: LiveData<PaginationState> = _paginationState

    // 刷新完成通知
    private val _refreshFinished = MutableLiveData<Boolean?>()
    /**
     * True after a successful refresh and false after a failed one or when no category is loaded.
     * consumeRefreshFinished sets it to null, so observers do not act on the same event twice.
     */
    val refreshFinished: LiveData<Boolean?> = _refreshFinished

    // 分页相关
    private var currentPage: Int = 1
    /**
     * Page size sent with every request, and the fallback updateHasMore uses when the server
     * reports no usable page size.
     */
    private val pageSize: Int = 20
    private var hasMoreData: Boolean = true
    private var isLoadingMore: Boolean = false
    /**
     * Zero means no category has been loaded yet; refreshGames and loadMoreGames refuse to run
     * then.
     */
    private var currentItemId: Int = 0
    private var currentType: Int = 0
    /**
     * True while a refresh is in flight, so handleError can still report that refresh as finished
     * with false.
     */
    private var pendingRefreshFinish: Boolean = false
    /**
     * Each request captures this value and applies its result only if the value still matches.
     */
    private var loadGeneration: Int = 0

    fun hasMoreGames(): Boolean = hasMoreData

    /**
     * An empty list only replaces the categories and leaves the selection and games unchanged.
     */
    fun updateCategoryData(categories: List<CategoryItem>) {
        _categoryList.value = categories
        if (categories.isNotEmpty()) {
            _selectedCategory.value = categories[0]
            loadCategoryGames(categories[0].item_id, categories[0].type)
        }
    }

    fun selectCategory(category: CategoryItem) {
        _selectedCategory.value = category
        loadCategoryGames(category.item_id, category.type)
    }

    fun refreshGames() {
        if (currentItemId == 0) {
            _refreshFinished.value = false
            return
        }
        pendingRefreshFinish = true
        currentPage = 1
        hasMoreData = true
        _errorMessage.value = null
        executeWithLoading(showLoading = false) {
            when (val result = repository.fetchCategoryGameList(currentItemId, currentType, currentPage, pageSize)) {
                is ResponseResult.Success -> {
                    val response = result.data
                    val games = response.data?.games ?: emptyList()
                    _gameList.value = games
                    // updateHasMore reads currentPage, which is 1 here.
                    updateHasMore(response.data?.page, response.data?.games?.size ?: 0)
                    pendingRefreshFinish = false
                    _refreshFinished.value = true
                }
                is ResponseResult.Error -> {
                    _errorMessage.value = "网络错误: ${result.exception.message}"
                    pendingRefreshFinish = false
                    _refreshFinished.value = false
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }

    private fun loadCategoryGames(itemId: Int, type: Int) {
        currentItemId = itemId
        currentType = type
        currentPage = 1
        hasMoreData = true
        isLoadingMore = false
        _errorMessage.value = null
        // Incrementing before the request makes any earlier category load or in-flight load-more
        // stale.
        val generation = ++loadGeneration
        executeWithLoading(showLoading = true) {
            val result = repository.fetchCategoryGameList(itemId, type, currentPage, pageSize)
            // If another category was chosen meanwhile, this result is discarded entirely.
            if (generation == loadGeneration) when (result) {
                is ResponseResult.Success -> {
                    val response = result.data
                    _gameList.value = response.data?.games ?: emptyList()
                    updateHasMore(response.data?.page, response.data?.games?.size ?: 0)
                }
                is ResponseResult.Error -> {
                    _errorMessage.value = "网络错误: ${result.exception.message}"
                    // On failure the list is cleared and paging is stopped, so a later
                    // loadMoreGames reports NoMore.
                    _gameList.value = emptyList()
                    hasMoreData = false
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }

    fun loadMoreGames() {
        // Checks run in this order: ignore the call while a page is already loading, report busy
        // while a full load is running, and report NoMore when there is nothing left or no
        // category.
        if (isLoadingMore) {
            return
        }
        if (isLoading.value == true) {
            _paginationState.value = PaginationState.Error("busy")
            return
        }
        if (!hasMoreData || currentItemId == 0) {
            _paginationState.value = PaginationState.NoMore
            return
        }
        isLoadingMore = true
        // The page is advanced before the request, so both the request and updateHasMore see the
        // new number. The Error branch and handleError step it back.
        currentPage += 1
        _paginationState.value = PaginationState.LoadingMore
        val generation = loadGeneration
        executeWithLoading(showLoading = false) {
            val result = repository.fetchCategoryGameList(currentItemId, currentType, currentPage, pageSize)
            if (generation != loadGeneration) {
                // 分类已切换：只结束这次加载更多，不改新分类的列表和页码
                _paginationState.value = if (hasMoreData) PaginationState.HasMore else PaginationState.NoMore
            } else when (result) {
                is ResponseResult.Success -> {
                    val response = result.data
                    val newGames = response.data?.games ?: emptyList()
                    if (newGames.isNotEmpty()) {
                        // An empty page leaves the list untouched instead of reposting it.
                        _gameList.value = (_gameList.value ?: emptyList()) + newGames
                    }
                    updateHasMore(response.data?.page, newGames.size)
                    isLoadingMore = false
                    _paginationState.value = if (hasMoreData) PaginationState.HasMore else PaginationState.NoMore
                }
                is ResponseResult.Error -> {
                    currentPage -= 1
                    isLoadingMore = false
                    _errorMessage.value = "加载更多失败: ${result.exception.message}"
                    _paginationState.value = PaginationState.Error(result.exception.message ?: "加载更多失败")
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }

    fun consumeRefreshFinished() {
        _refreshFinished.value = null
    }

    fun clearError() {
        _errorMessage.value = null
    }

    /**
     * With a count of 45 and page_size 20, totalPages is (45+19)/20 = 3, so page 2 has more and
     * page 3 does not. Without page info, or with a negative count, it compares the fetched size
     * instead: 20 of 20 means more, 7 means none, and the default of -1 counts as more.
     */
    private fun updateHasMore(pageInfo: PageInfo?, fetchedCount: Int = -1) {
        hasMoreData = if (pageInfo != null && pageInfo.count >= 0) {
            val effectivePageSize = if (pageInfo.page_size > 0) pageInfo.page_size else pageSize
            if (effectivePageSize <= 0) {
                fetchedCount < 0 || fetchedCount >= pageSize
            } else {
                val totalPages = (pageInfo.count + effectivePageSize - 1) / effectivePageSize
                currentPage < totalPages
            }
        } else {
            fetchedCount < 0 || fetchedCount >= pageSize
        }
    }

    /**
     * After the base handler runs, it undoes a pending load-more's page step, ends any pending
     * refresh with false and posts a generic error message.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        if (isLoadingMore) {
            currentPage -= 1
            isLoadingMore = false
            _paginationState.value = PaginationState.Error(throwable.message ?: "发生未知错误")
        }
        if (pendingRefreshFinish) {
            pendingRefreshFinish = false
            _refreshFinished.value = false
        }
        _errorMessage.value = "发生未知错误: ${throwable.message}"
    }
}
