package com.lorranex.cloudgame.game.net.model.game;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The answer of an order for a product.
 */
public class GameOrderModel extends ComBaseResponse {
}
