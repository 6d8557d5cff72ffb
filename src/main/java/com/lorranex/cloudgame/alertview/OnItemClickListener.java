package com.lorranex.cloudgame.alertview;

/**
 * Button click of an AlertDialogView: o is the AlertDialogView, position -1 is the cancel button, the
 * destructive buttons count from 0 and the other buttons follow them.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
