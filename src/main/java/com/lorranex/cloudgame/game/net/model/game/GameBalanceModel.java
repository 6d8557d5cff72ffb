package com.lorranex.cloudgame.game.net.model.game;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The answer of the account balance query.
 */
public class GameBalanceModel extends ComBaseResponse {
}
