package com.jz.common.model

/**
 * The payment result that the heartbeat socket pushes; status "2" means paid.
 */
data class WebSocketPayResulModel(
    val status: String?
)
