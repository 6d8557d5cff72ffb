/*
 * Shows a list of game history entries driven by the view model's UI state. Data-binding setup
 * builds the list, toolbar and retry button, registers a state observer, and then asks the view
 * model to load. Each state makes exactly one of the progress bar, list, empty view or retry
 * layout visible. A Success state also stores its games and hands them to the adapter, and tapping
 * an item looks up its id in that stored list to open the detail screen.
 */
package com.jz.main.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.data.model.GameHistoryItem
import com.jz.main.databinding.ActivityGameHistoryBinding
import com.jz.main.ui.adapter.GameHistoryAdapter
import com.jz.main.viewmodel.GameHistoryUiState
import com.jz.main.viewmodel.GameHistoryViewModel
import com.jz.main.viewmodel.GameHistoryViewModelFactory

/**
 * 游戏历史记录页面，显示游戏历史列表。
 */
class GameHistoryActivity :
    DataBindingActivity<ActivityGameHistoryBinding, GameHistoryViewModel>() {

    private lateinit var gameHistoryAdapter: GameHistoryAdapter
    /**
     * Holds the games from the latest Success state so the click callback can find a game's name
     * by id; until the first Success it is empty, so any tap shows the failure toast.
     */
    private var gameHistories: List<GameHistoryItem> = emptyList()

    override fun initDataBinding() {
        super.initDataBinding()
        ComLoggerUtils.d(TAG, "initializeActivity called")

        // The adapter must be created before the observer is registered, because render calls
        // updateGames on the lateinit adapter.
        setupRecyclerView()
        setupToolbar()
        setupRetryClickListener()
        observeGameHistories()

        // 触发数据加载
        viewModel.ensureLoaded()
    }

    /**
     * 设置工具栏。
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setupToolbar(
            toolbar = toolbar,
            titleRes = R.string.game_history_title,
            showBackButton = true,
            onBackClick = {
                ComLoggerUtils.d(TAG, "Back button clicked")
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    private fun setupRecyclerView() {
        // The adapter reports ids as strings, so each item's id is turned into a string before
        // comparing; for example, an item with id 42 matches "42".
        gameHistoryAdapter = GameHistoryAdapter { gameId ->
            val selectedGame = gameHistories.firstOrNull { it.id.toString() == gameId }
            if (selectedGame != null) {
                GameDetailActivity.start(this, gameId, selectedGame.name)
            } else {
                ComToast.showShort(this, getString(R.string.game_info_load_failed))
            }
        }
        binding.rvGameHistory.apply {
            adapter = gameHistoryAdapter
            layoutManager = LinearLayoutManager(this@GameHistoryActivity)
        }
    }

    private fun setupRetryClickListener() {
        binding.layoutRetry.btnRetry.setOnClickListener {
            // Retry leaves loading to the view model; the new states it emits come back through
            // the same observer.
            viewModel.reload()
        }
    }

    private fun observeGameHistories() {
        viewModel.uiState.observe(this) { state ->
            render(state)
        }
    }

    /**
     * 根据最新的页面状态刷新UI。
     */
    private fun render(state: GameHistoryUiState) {
        // 更新加载状态
        binding.progressBar.visibility =
            if (state is GameHistoryUiState.Loading) View.VISIBLE else View.GONE

        // 更新列表显示状态
        binding.rvGameHistory.visibility =
            if (state is GameHistoryUiState.Success) View.VISIBLE else View.GONE

        // 更新空状态显示
        binding.layoutEmpty.visibility =
            if (state is GameHistoryUiState.Empty) View.VISIBLE else View.GONE

        // 更新错误状态显示
        binding.layoutRetry.root.visibility =
            if (state is GameHistoryUiState.Error) View.VISIBLE else View.GONE

        // The visibility lines above cover every state, so only the states that carry data need
        // further work here.
        when (state) {
            is GameHistoryUiState.Success -> {
                // The cache is set before the adapter update so that clicks always resolve against
                // the list being shown.
                gameHistories = state.games
                gameHistoryAdapter.updateGames(state.games)
            }
            is GameHistoryUiState.Error -> {
                binding.layoutRetry.tvErrorMessage.text = state.message
            }
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "GameHistoryActivity"

        fun start(context: Context) {
            val intent = Intent(context, GameHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityGameHistoryBinding {
        return ActivityGameHistoryBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<GameHistoryViewModel> {
        return GameHistoryViewModel::class.java
    }

    override fun getViewModelFactory(): GameHistoryViewModelFactory {
        // The factory gets the application context, which outlives this activity.
        return GameHistoryViewModelFactory(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        ComLoggerUtils.d(TAG, "onDestroy called")
    }
}
