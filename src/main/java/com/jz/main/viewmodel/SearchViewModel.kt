/*
 * Drives a game search screen. On construction it initialises the search history store, sets the
 * UI state to Idle, starts loading recommended games and publishes the stored history. searchGames
 * sets Searching, then runs the repository query through launchWithErrorHandler. On success it
 * publishes results, switches to SearchResult, saves the keyword and republishes the history.
 * Blank keywords reset to Idle with empty results, and failures end in an Error state. Each
 * private MutableLiveData is exposed read-only through its LiveData property.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.model.ResponseResult
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.R
import com.jz.main.data.model.GameListItem
import com.jz.main.data.model.SearchGameItem
import com.jz.main.data.repository.SearchRepository
import com.jz.main.utils.SearchHistoryManager

/**
 * 搜索ViewModel
 */
class SearchViewModel(private val context: Context) : BaseViewModel() {

    /**
     * The repository and the fallback error text both use the application context.
     */
    private val appContext = context.applicationContext
    private val repository = SearchRepository(appContext)

    /**
     * UI状态LiveData
     */
    private val _uiState = MutableLiveData<SearchUiState>()
    val uiState: LiveData<SearchUiState> = _uiState

    /**
     * 搜索结果LiveData
     */
    private val _searchResults = MutableLiveData<List<SearchGameItem>>()
    val searchResults: LiveData<List<SearchGameItem>> = _searchResults

    /**
     * 推荐游戏列表LiveData
     */
    private val _recommendGames = MutableLiveData<List<GameListItem>>()
    val recommendGames: LiveData<List<GameListItem>> = _recommendGames

    /**
     * 搜索历史LiveData
     */
    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>> = _searchHistory

    /**
     * The history manager is initialised before any history read or write in this class, and Idle
     * is set before recommendation loading can set Error.
     */
    init {
        // 初始化搜索历史管理器
        SearchHistoryManager.init(appContext)
        
        // 初始化状态
        _uiState.value = SearchUiState.Idle
        
        // 初始化时加载推荐游戏
        loadRecommendGames()
        
        // 初始化时加载搜索历史
        loadSearchHistory()
    }

    /**
     * 搜索游戏
     * @param keyword 搜索关键词
     */
    fun searchGames(keyword: String) {
        // Blank covers empty and whitespace-only input, e.g. "  ". It resets to Idle with no
        // results, issues no query and leaves history untouched.
        if (keyword.isBlank()) {
            showRecommendState()
            return
        }
        // Searching is set before the coroutine starts, so observers see it before any result
        // arrives.
        _uiState.value = SearchUiState.Searching
        launchWithErrorHandler {
            // A Loading result changes nothing, so the state stays Searching.
            when (val result = repository.searchGames(keyword)) {
                is ResponseResult.Success -> {
                    _searchResults.value = result.data
                    _uiState.value = SearchUiState.SearchResult
                    // 保存搜索历史
                    SearchHistoryManager.addSearchHistory(keyword)
                    loadSearchHistory()
                }
                is ResponseResult.Error -> {
                    // This path does not go through handleError, so a message-less exception gives
                    // empty error text rather than the error_unknown string.
                    _uiState.value = SearchUiState.Error(result.exception.message ?: "")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }

    /**
     * 加载推荐游戏（固定3个）
     */
    private fun loadRecommendGames() {
        launchWithErrorHandler {
            // Requests 3 recommendations and flattens the returned sections into one list.
            when (val result = repository.getRecommendGames(3)) {
                is ResponseResult.Success -> {
                    // A response with a code other than 0, or with null data, becomes an exception
                    // carrying msg and goes through handleError.
                    if (result.data.code == 0 && result.data.data != null) {
                        val recommendList = mutableListOf<GameListItem>()
                        
                        // 遍历所有section，收集所有game_list_1的游戏
                        result.data.data?.list?.forEach { section ->
                            when (section.item_type) {
                                "game_list_1" -> {
                                    // 收集所有游戏并合并到一个列表中
                                    section.game_list_1?.let { games ->
                                        recommendList.addAll(games)
                                    }
                                }
                                "tags" -> {
                                    // 忽略tags类型
                                }
                            }
                        }
                        
                        // The list is published even when no section supplied games.
                        _recommendGames.value = recommendList
                    } else {
                        handleError(Exception(result.data.msg))
                    }
                }
                is ResponseResult.Error -> {
                    handleError(result.exception)
                }
                is ResponseResult.Loading -> {}
            }
        }
    }

    /**
     * 刷新搜索历史
     */
    private fun loadSearchHistory() {
        _searchHistory.value = SearchHistoryManager.getSearchHistory()
    }

    /**
     * 删除搜索历史项
     * @param keyword 要删除的搜索关键词
     */
    fun deleteSearchHistory(keyword: String) {
        // Each history change is followed by a reload so searchHistory matches the store.
        SearchHistoryManager.removeSearchHistory(keyword)
        loadSearchHistory()
    }

    /**
     * 清空搜索历史
     */
    fun clearSearchHistory() {
        SearchHistoryManager.clearSearchHistory()
        loadSearchHistory()
    }

    /**
     * 显示推荐游戏状态
     */
    fun showRecommendState() {
        // Recommendations are not reloaded here; the list loaded at construction stays in
        // recommendGames.
        _uiState.value = SearchUiState.Idle
        _searchResults.value = emptyList()
    }

    /**
     * 搜索历史项被点击
     * @param keyword 点击的历史项内容
     */
    fun searchHistoryItem(keyword: String) {
        // Takes the same path as a typed search, so a successful search saves the keyword to
        // history again.
        searchGames(keyword)
    }

    /**
     * Recommendation failures also land here, so they replace whatever UI state is current with
     * Error. A null message falls back to the error_unknown string.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        _uiState.value = SearchUiState.Error(
            throwable.message ?: appContext.getString(R.string.error_unknown)
        )
    }

    /**
     * Builds the view model with the application context; any other requested class throws
     * IllegalArgumentException.
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SearchViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
