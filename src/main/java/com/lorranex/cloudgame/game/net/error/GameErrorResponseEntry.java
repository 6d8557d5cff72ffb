package com.lorranex.cloudgame.game.net.error;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The body of a failed game API call; its detail is what the player is shown.
 */
public class GameErrorResponseEntry extends ComBaseResponse {
}
