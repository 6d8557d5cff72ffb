package com.lorranex.cloudgame.game.net.model;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * An answer whose data is plain text.
 */
public class GameApiSringResponse extends ComBaseResponse {
    public String data;
}
