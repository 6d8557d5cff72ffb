/*
 * Read-only response: data and point have getters but no setters, and getData() returns null when
 * no data was set.
 */
package com.lorranex.cloudgame.game.net.model.game;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The points one free hour of play costs.
 */
public class GameOneHourResponse extends ComBaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Reads 0 when unset.
         */
        private int point;

        public int getPoint() {
            return point;
        }
    }
}
