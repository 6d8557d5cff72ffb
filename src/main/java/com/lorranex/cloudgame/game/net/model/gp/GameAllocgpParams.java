package com.lorranex.cloudgame.game.net.model.gp;

/**
 * The body of a game server request: the game and its mode.
 */
public class GameAllocgpParams {
    public int game_id;
    public int game_mode;
}
