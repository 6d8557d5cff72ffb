package com.lorranex.cloudgame.gamequeue.spcard.mode

import com.lorranex.cloudgame.common.network.response.ComBaseResponse

/**
 * Answer of an order's payment (order/payment); only its code and detail are read.
 */
class GameQueueOrderPaymentResponse : ComBaseResponse()
