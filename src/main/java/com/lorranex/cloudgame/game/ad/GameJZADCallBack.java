/*
 * Declares two no-argument callbacks, closeAD and loadCachedAD, for implementers to supply.
 */
package com.lorranex.cloudgame.game.ad;

public interface GameJZADCallBack {
    void closeAD();
    void loadCachedAD();
}
