/*
 * Runs the game search screen, where a query typed into the search view is sent to
 * SearchViewModel, and the ViewModel's LiveData decides what is shown. During setup,
 * initDataBinding wires the search view, the three lists, the buttons and the observers in that
 * order, then asks for the soft keyboard. The uiState observer switches which containers are
 * visible, and the three list observers push fresh data into their adapters. The history,
 * recommendation and result lists each open GameDetailActivity or re-run a search.
 */
package com.jz.main.ui.activity

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.databinding.ActivitySearchBinding
import com.jz.main.ui.adapter.SearchHistoryAdapter
import com.jz.main.ui.adapter.SearchRecommendAdapter
import com.jz.main.ui.adapter.SearchResultAdapter
import com.jz.main.ui.decorator.GridSpacingItemDecoration
import com.jz.main.viewmodel.SearchUiState
import com.jz.main.viewmodel.SearchViewModel

/**
 * 游戏搜索页面
 * 支持搜索、搜索历史、推荐游戏功能
 * 使用 ViewModel 进行数据管理，LiveData 进行状态管理
 */
class SearchActivity : DataBindingActivity<ActivitySearchBinding,SearchViewModel>() {
  /**
   * 记录日志方法，用于调试和开发
   * @param methodName 方法名称
   * @param message 可选的日志消息
   */
  private fun logMethod(methodName: String, message: String? = null) {
    // With a message the log line becomes "name: message", for example "Search submitted: mario";
    // without one it is just the method name.
    val logMessage = if (message != null) "$methodName: $message" else methodName
    ComLoggerUtils.d("SearchActivity", logMessage)
  }

  override fun createBinding(): ActivitySearchBinding {
    return ActivitySearchBinding.inflate(layoutInflater)
  }

  override fun getViewModelClass() =
    SearchViewModel::class.java

  override fun getViewModelFactory() =
    SearchViewModel.Factory(applicationContext)


  // 适配器
  private lateinit var searchAdapter: SearchResultAdapter
  /**
   * All three adapters are lateinit and are assigned only in setupRecyclerViews, so reading one
   * earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var recommendAdapter: SearchRecommendAdapter
  private lateinit var searchHistoryAdapter: SearchHistoryAdapter



    /**
     * setupRecyclerViews must run before setupObservers, because the observer callbacks call
     * updateData on the lateinit adapters.
     */
    override fun initDataBinding() {
        super.initDataBinding()
        logMethod("initDataBinding")
        setupSearchView()
        setupRecyclerViews()
        setupClickListeners()
        setupObservers()
        showKeyboard()
    }


  /**
   * 设置观察者
   */
  private fun setupObservers() {
    // 观察 UI 状态
    viewModel.uiState.observe(this) { state ->
      updateUIState(state)
    }

    // 观察搜索结果
    viewModel.searchResults.observe(this) { results ->
      searchAdapter.updateData(results)
    }

    // 观察推荐游戏
    viewModel.recommendGames.observe(this) { games ->
      recommendAdapter.updateData(games)
    }

    // 观察搜索历史
    viewModel.searchHistory.observe(this) { history ->
      searchHistoryAdapter.updateData(history)
    }
  }

  /**
   * 更新 UI 状态
   */
  private fun updateUIState(state: SearchUiState) {
    // Idle and Error lead to the same layout of history plus recommendations, Searching reuses the
    // empty-state view as a progress message, and SearchResult shows only the result list.
    when (state) {
      is SearchUiState.Idle -> {
        binding.searchHistoryContainer.visibility = android.view.View.VISIBLE
        binding.recommendContainer.visibility = android.view.View.VISIBLE
        binding.recyclerView.visibility = android.view.View.GONE
        binding.emptyState.visibility = android.view.View.GONE
      }

      is SearchUiState.Searching -> {
        binding.searchHistoryContainer.visibility = android.view.View.GONE
        binding.recommendContainer.visibility = android.view.View.GONE
        binding.recyclerView.visibility = android.view.View.GONE
        binding.emptyState.visibility = android.view.View.VISIBLE
        binding.emptyText.text = getString(R.string.searching)
      }

      is SearchUiState.SearchResult -> {
        binding.searchHistoryContainer.visibility = android.view.View.GONE
        binding.recommendContainer.visibility = android.view.View.GONE
        binding.recyclerView.visibility = android.view.View.VISIBLE
        binding.emptyState.visibility = android.view.View.GONE
      }

      is SearchUiState.Error -> {
        // The error message is only toasted, and the screen then falls back to the history and
        // recommendation view.
        ComToast.showShort(this, state.message)
        binding.searchHistoryContainer.visibility = android.view.View.VISIBLE
        binding.recommendContainer.visibility = android.view.View.VISIBLE
        binding.recyclerView.visibility = android.view.View.GONE
        binding.emptyState.visibility = android.view.View.GONE
      }
    }
  }

  companion object {
    /**
     * Starts the screen with no extras, so it always opens on whatever state the ViewModel starts
     * in.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, SearchActivity::class.java))
    }
  }

  /**
   * 设置搜索视图
   */
  private fun setupSearchView() {
    logMethod("setupSearchView")
    val searchView = binding.searchView
    // 设置提示文本
    searchView.queryHint = getString(R.string.search_game_hint)
    // 设置搜索监听器
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      // A null query is ignored, but true is still returned so SearchView treats the submit as
      // handled and skips its default handling.
      override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
          logMethod("Search submitted", it)
          viewModel.searchGames(it)
          hideKeyboard()
        }
        return true
      }

      // Typing never starts a search; only submit does. For example, typing "a" just shows the
      // clear button, and deleting back to "" or whitespace returns to the recommendation state.
      override fun onQueryTextChange(newText: String?): Boolean {
        if (!newText.isNullOrBlank()) {
          binding.btnClear.visibility = android.view.View.VISIBLE
        } else {
          viewModel.showRecommendState()
          binding.btnClear.visibility = android.view.View.GONE
        }
        return true
      }
    })
    ComLoggerUtils.d("SearchActivity", "SearchView setup completed")
  }

  private fun setupRecyclerViews() {
    ComLoggerUtils.d("SearchActivity", "setupRecyclerViews called")

    // 初始化搜索结果适配器
    searchAdapter = SearchResultAdapter(emptyList()) { game ->
      // 点击搜索结果，显示游戏详情
      GameDetailActivity.start(this, game.id.toString(), game.name,)
    }
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = searchAdapter

    // 初始化搜索历史适配器
    searchHistoryAdapter = SearchHistoryAdapter(
      emptyList(),
      onItemClick = { keyword ->
        binding.searchView.setQuery(keyword, true)
        viewModel.searchHistoryItem(keyword)
      },
      onDeleteClick = { keyword ->
        viewModel.deleteSearchHistory(keyword)
      }
    )
    // Search history scrolls horizontally in a single row.
    binding.rvSearchHistory.layoutManager =
      LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    binding.rvSearchHistory.adapter = searchHistoryAdapter

    // 初始化推荐游戏适配器
    recommendAdapter = SearchRecommendAdapter(emptyList()) { game ->
      // 点击推荐游戏，显示游戏详情
      GameDetailActivity.start(this, game.id.toString(), game.name,)
    }
    
    // 使用GridLayoutManager实现四列布局
    binding.rvRecommend.layoutManager = GridLayoutManager(this, 4)
    binding.rvRecommend.adapter = recommendAdapter
    
    // 添加GridLayout间距装饰器
    val spacing = 16 // 间距
    // The first argument 4 must match the span count of the GridLayoutManager above, or the
    // spacing is worked out for the wrong number of columns.
    val decoration = GridSpacingItemDecoration(4, spacing, true)
    binding.rvRecommend.addItemDecoration(decoration)

    ComLoggerUtils.d("SearchActivity", "RecyclerViews setup completed")
  }

  private fun setupClickListeners() {
    ComLoggerUtils.d("SearchActivity", "setupClickListeners called")

    // 返回按钮
    binding.btnBack.setOnClickListener {
      ComLoggerUtils.d("SearchActivity", "Back button clicked")
      finish()
    }

    // 清除按钮
    binding.btnClear.setOnClickListener {
      ComLoggerUtils.d("SearchActivity", "Clear button clicked")
      // Passing false only replaces the text without submitting. The explicit reset and hiding of
      // the button below also cover the case where the text was already empty and no change event
      // fires.
      binding.searchView.setQuery("", false)
      viewModel.showRecommendState()
      binding.btnClear.visibility = android.view.View.GONE
    }

    // 清空搜索历史
    binding.btnDelete.setOnClickListener {
      // The cleared list reaches the screen through the searchHistory observer, not through a
      // direct adapter update.
      viewModel.clearSearchHistory()
    }

    ComLoggerUtils.d("SearchActivity", "Click listeners setup completed")
  }

  /**
   * 显示键盘
   */
  private fun showKeyboard() {
    ComLoggerUtils.d("SearchActivity", "showKeyboard called")

    // Showing the keyboard is best effort. Any exception is only logged, and the screen stays
    // usable without the keyboard.
    try {
      binding.searchView.requestFocus()
      val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
      // SHOW_IMPLICIT is a request, not a forced show, so the system may ignore it when the focus
      // change was not started by the user.
      imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT)
      ComLoggerUtils.d("SearchActivity", "Keyboard shown successfully")
    } catch (e: Exception) {
      ComLoggerUtils.d("SearchActivity", "Failed to show keyboard: ${e.message}")
    }
  }

  /**
   * 隐藏键盘
   */
  private fun hideKeyboard() {
    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token of the search view picks out the window whose input method is closed, and
    // flags 0 hides it without conditions.
    imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
  }

}
