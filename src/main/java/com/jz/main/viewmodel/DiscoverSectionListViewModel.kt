/*
 * Loads one discover section's game list page by page and publishes the results through LiveData.
 * A caller binds a section id first. After that, refresh fetches page 1 and emits a Replace, while
 * loadMore fetches the next page and emits an Append plus a pagination state. The page number, the
 * has-more flag and an atomic in-flight guard are state that refresh, loadMore and handleError all
 * reset or roll back.
 */
package com.jz.main.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jz.common.base.model.ResponseResult
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.PageInfo
import com.jz.main.data.repository.HomeRepository

import java.util.concurrent.atomic.AtomicBoolean

class DiscoverSectionListViewModel(context: Context) : BaseViewModel() {

    private val appContext: Context = context.applicationContext
    private val repository = HomeRepository(appContext)

    private val _listUpdate = MutableLiveData<SectionListUpdate>()
    val listUpdate: LiveData<SectionListUpdate> = _listUpdate

    private val _paginationState = MutableLiveData<PaginationState>()
    val paginationState: LiveData<PaginationState> = _paginationState

    /**
     * Null means no pending outcome. consumeRefreshFinished sets it back to null so that an
     * observer which subscribes again is not handed a stale true or false.
     */
    private val _refreshFinished = MutableLiveData<Boolean?>()
    val refreshFinished: LiveData<Boolean?> = _refreshFinished

    /**
     * Zero means unbound: refresh and loadMore refuse to fetch until bindSection stores a positive
     * id.
     */
    private var itemId: Int = 0

    private var listType: Int = DEFAULT_LIST_TYPE

    /**
     * One-based page sent to the repository. loadMore advances it before fetching and takes it
     * back on failure.
     */
    private var currentPage = 1

    private val pageSize = 20

    private var hasMoreData = true
    fun hasMoreGames(): Boolean = hasMoreData

    /**
     * Set while a refresh request is outstanding so that handleError knows to report the refresh
     * as failed.
     */
    private var pendingRefreshFinish = false

    /**
     * Held from the start of loadMore until its result or error is handled, so overlapping
     * triggers start only one request. handleError reads it to tell whether a load-more was
     * running.
     */
    private val loadingMoreGuard = AtomicBoolean(false)

    val isSectionBound: Boolean
        get() = itemId > 0

    fun currentItemId(): Int = itemId

    fun currentListType(): Int = listType

    fun bindSection(itemId: Int, listType: Int = DEFAULT_LIST_TYPE) {
        // A non-positive id keeps the previous binding. Rebinding resets paging but leaves the
        // current list LiveData values as they were.
        if (itemId <= 0) {
            ComLoggerUtils.e(TAG, "bindSection ignored: invalid itemId=$itemId")
            return
        }
        this.itemId = itemId
        this.listType = listType
        this.currentPage = 1
        this.hasMoreData = true
        this.loadingMoreGuard.set(false)
        ComLoggerUtils.d(TAG, "bindSection itemId=$itemId listType=$listType")
    }

    /**
     * Only logs. A short seed does not clear hasMoreData, so paging goes on until a fetch reports
     * the end.
     */
    fun onParentSeeded(seedCount: Int) {
        if (seedCount > 0 && seedCount < pageSize) {
            ComLoggerUtils.d(TAG, "onParentSeeded count=$seedCount < pageSize, keep hasMore=$hasMoreData")
        }
    }

    fun refresh() {
        if (itemId <= 0) {
            ComLoggerUtils.e(TAG, "refresh skipped: section not bound")
            // Emits false even though no request was made, so the caller's refresh indicator still
            // stops.
            _refreshFinished.value = false
            return
        }
        pendingRefreshFinish = true
        currentPage = 1
        hasMoreData = true
        loadingMoreGuard.set(false)
        ComLoggerUtils.d(TAG, "refresh itemId=$itemId type=$listType page=1")

        executeWithLoading(showLoading = false) {
            when (val result = repository.fetchCategoryGameList(itemId, listType, currentPage, pageSize)) {
                is ResponseResult.Success -> {
                    val data = result.data.data
                    val games = data?.games ?: emptyList()
                    // Decided before the Replace is posted, so observers of the new list already
                    // see the right hasMoreGames value.
                    updateHasMore(data?.page, games.size)
                    _listUpdate.value = SectionListUpdate.Replace(games)
                    pendingRefreshFinish = false
                    _refreshFinished.value = true
                }
                is ResponseResult.Error -> {
                    pendingRefreshFinish = false
                    _refreshFinished.value = false
                }
                is ResponseResult.Loading -> { }
            }
        }
    }

    fun loadMore() {
        // The guard is taken before the other checks, so every early return below must release it.
        if (!loadingMoreGuard.compareAndSet(false, true)) {
            ComLoggerUtils.d(TAG, "loadMore ignored: already loading")
            return
        }
        if (itemId <= 0) {
            loadingMoreGuard.set(false)
            ComLoggerUtils.e(TAG, "loadMore skipped: section not bound")
            _paginationState.value = PaginationState.Error("section not bound")
            return
        }
        if (!hasMoreData) {
            loadingMoreGuard.set(false)
            ComLoggerUtils.d(TAG, "loadMore skipped: no more data")
            _paginationState.value = PaginationState.NoMore
            return
        }

        // Advanced before the request so that it asks for the next page. The error paths decrement
        // it so a retry requests the same page again.
        currentPage++
        _paginationState.value = PaginationState.LoadingMore
        ComLoggerUtils.d(TAG, "loadMore itemId=$itemId type=$listType page=$currentPage")

        executeWithLoading(showLoading = false) {
            when (val result = repository.fetchCategoryGameList(itemId, listType, currentPage, pageSize)) {
                is ResponseResult.Success -> {
                    val data = result.data.data
                    val games = data?.games ?: emptyList()
                    updateHasMore(data?.page, games.size)
                    // An empty page adds nothing to the list, but the pagination state below is
                    // still updated.
                    if (games.isNotEmpty()) {
                        _listUpdate.value = SectionListUpdate.Append(games)
                    }
                    loadingMoreGuard.set(false)
                    _paginationState.value = if (hasMoreData) {
                        PaginationState.HasMore
                    } else {
                        PaginationState.NoMore
                    }
                }
                is ResponseResult.Error -> {
                    currentPage--
                    loadingMoreGuard.set(false)
                    _paginationState.value = PaginationState.Error(
                        result.exception.message ?: "加载更多失败"
                    )
                }
                is ResponseResult.Loading -> { }
            }
        }
    }

    fun consumeRefreshFinished() {
        _refreshFinished.value = null
    }

    // Uses the server's total count when present; otherwise a full page means more data may follow.
    private fun updateHasMore(pageInfo: PageInfo?, fetchedCount: Int = -1) {
        // A negative count is treated as missing, and the decision falls back to the size of the
        // fetched batch.
        hasMoreData = if (pageInfo != null && pageInfo.count >= 0) {
            val effectivePageSize = if (pageInfo.page_size > 0) pageInfo.page_size else pageSize
            if (effectivePageSize <= 0) {
                fetchedCount < 0 || fetchedCount >= this.pageSize
            } else {
                // Ceiling division: a count of 45 with page size 20 gives (45+19)/20 = 3 pages, so
                // page 2 still has more and page 3 does not.
                val totalPages = (pageInfo.count + effectivePageSize - 1) / effectivePageSize
                currentPage < totalPages
            }
        } else {
            // On a 20-item page, 20 fetched items mean more may follow and 12 mean the end. The
            // default of -1 keeps paging open.
            fetchedCount < 0 || fetchedCount >= pageSize
        }
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // A set guard means a load-more was in flight, so its page increment is undone before the
        // error is published.
        if (loadingMoreGuard.get()) {
            currentPage--
            loadingMoreGuard.set(false)
            _paginationState.value = PaginationState.Error(
                throwable.message ?: "发生未知错误"
            )
        }
        // Covers a refresh whose error reached here rather than the Error branch, so the refresh
        // indicator still receives false.
        if (pendingRefreshFinish) {
            pendingRefreshFinish = false
            _refreshFinished.value = false
        }
    }

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DiscoverSectionListViewModel::class.java)) {
                // Hands the view model the application context, and any other requested class is
                // rejected.
                return DiscoverSectionListViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    companion object {
        private const val TAG = "DiscoverSectionListVM"
        const val DEFAULT_LIST_TYPE = 0
    }
}
