package com.lorranex.cloudgame.game.net

import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.lorranex.cloudgame.common.network.response.ComBaseResponse

/**
 * Hands a response to the callback under the request type: code 0 as success, anything else and
 * errors as failure.
 */
open class GameApiResponseObserver<T : ComBaseResponse>(
    private val requestType: String,
    private val callback: GameApiCallback
) : ComObserver<T>() {
    override fun onRequestDataReady(httpCode: Int, errorResponse: String?, response: T?) {
        if (response != null && response.code == 0) {
            callback.onSuccess(requestType, response)
        } else {
            callback.onFail(requestType, response?.detail ?: ComBaseUtils.getString(R.string.game_error_get_data_failed))
        }
    }

    override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
        callback.onFail(requestType, message)
    }
}

/** One free hour's points (CLIENT_ONE_HOUR). */
class ActionGameOneHuorObserver(callback: GameApiCallback) :
    GameApiResponseObserver<com.lorranex.cloudgame.game.net.model.game.GameOneHourResponse>(
        GameApiResuest.RequestType.CLIENT_ONE_HOUR, callback
    )

/** The extra-time offers (CLIENT_EXTRA_TIME). */
class ActionGameExtraTimeObserver(callback: GameApiCallback) :
    GameApiResponseObserver<com.lorranex.cloudgame.game.net.model.game.GameExtraTimeResponse>(
        GameApiResuest.RequestType.CLIENT_EXTRA_TIME, callback
    )

/** The flash-sale popup (CLIENT_FLASH_SALE_ACTIVITY). */
class GetFlashSaleActivityObserver(callback: GameApiCallback) :
    GameApiResponseObserver<com.lorranex.cloudgame.game.net.model.FlashSaleActivityResponse>(
        GameApiResuest.RequestType.CLIENT_FLASH_SALE_ACTIVITY, callback
    )

/** The player's answer to the flash-sale popup (CLIENT_FLASH_SALE_ACTIVITY_OPERATE). */
class FlashSaleActivityOperateObserver(callback: GameApiCallback) :
    GameApiResponseObserver<com.lorranex.cloudgame.game.net.model.GameApiSringResponse>(
        GameApiResuest.RequestType.CLIENT_FLASH_SALE_ACTIVITY_OPERATE, callback
    )
