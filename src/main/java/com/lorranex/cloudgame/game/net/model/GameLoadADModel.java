package com.lorranex.cloudgame.game.net.model;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The advert of a game's loading screen.
 */
public class GameLoadADModel extends ComBaseResponse {
    public Data data;

    public static class Data {
    }
}
