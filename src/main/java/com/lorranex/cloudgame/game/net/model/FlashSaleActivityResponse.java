package com.lorranex.cloudgame.game.net.model;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The home popup's flash-sale advert.
 */
public class FlashSaleActivityResponse extends ComBaseResponse {
}
