package com.lorranex.cloudgame.game.view.custom

/**
 * The button of a GameDialogCustomView the player pressed, by its index.
 */
interface OnCustomItemClickListener {
    fun onItemClick(position: Int)
}
