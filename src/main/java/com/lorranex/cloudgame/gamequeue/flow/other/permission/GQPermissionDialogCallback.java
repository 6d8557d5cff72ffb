/*
 * Receives which of the permission dialog's two buttons was pressed.
 */
package com.lorranex.cloudgame.gamequeue.flow.other.permission;

public interface GQPermissionDialogCallback {
    void onClickCancle();

    void onClickConfirm();
}
