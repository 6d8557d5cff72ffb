package com.lorranex.cloudgame.game.net.model.gp;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * The game server given to the player: its ids, address and ports, the token to log in with, the
 * game mode and the game's id on the server.
 */
public class GameAllocgpResponse extends ComBaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Integer gsm_id;
        private Integer gs_id;
        private String gp_ip;
        private Integer tcp_port;
        private Integer udp_port;
        private String token;
        private Integer game_mode;
        private Integer game_extra_id;

        public Integer getGsm_id() {
            return gsm_id;
        }

        public Integer getGs_id() {
            return gs_id;
        }

        public String getGp_ip() {
            return gp_ip;
        }

        public Integer getTcp_port() {
            return tcp_port;
        }

        public Integer getUdp_port() {
            return udp_port;
        }

        public String getToken() {
            return token;
        }

        public Integer getGame_mode() {
            return game_mode;
        }

        public Integer getGame_extra_id() {
            return game_extra_id;
        }
    }
}
