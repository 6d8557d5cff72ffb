package com.lorranex.cloudgame.game.net.model.game;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The answer of the extra-time query.
 */
public class GameExtraTimeResponse extends ComBaseResponse {
}
