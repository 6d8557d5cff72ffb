/*
 * Receives the new and previous page plus page and item counts.
 */
package com.lorranex.cloudgame.game.view.pagination;

public interface GamePaginationListener {
    void onPageSelectedChanged(int currentPagePos, int lastPagePos, int iTotalPageCount, int iTotalCount);
}
