/*
 * A thin view model for subscribing to and unsubscribing from upcoming games by id. Both suspend
 * functions forward directly to HomeRepository and return its ResponseResult unchanged. Callers
 * must run them in a coroutine and handle success or error themselves, because no LiveData or
 * state is kept here.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.model.ResponseResult
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.SubscribeOperateResponse
import com.jz.main.data.repository.HomeRepository

/**
 * 游戏预约ViewModel
 */
class UpcomingViewModel(context: Context) : BaseViewModel() {
    private val appContext = context.applicationContext
    private val repository = HomeRepository(appContext)

   suspend fun subscribeGame(gameId: Int):ResponseResult<SubscribeOperateResponse>{
       return repository.subscribeGame(gameId)
    }

   suspend fun unSubscribeGame(gameId: Int):ResponseResult<SubscribeOperateResponse>{
        return repository.unSubscribeGame(gameId)
   }

    /**
     * Creates only UpcomingViewModel, using the application context; other classes throw with the
     * class name in the message.
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UpcomingViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return UpcomingViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
