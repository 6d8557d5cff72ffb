package com.lorranex.cloudgame.game.core.bean;

/**
 * The transport part of the packet header: the project flag (0x4B505543), the packet version (1)
 * and the size of the whole packet, header included.
 */
public class TransLayerHeader {
    public int proj_flag;
    public short trans_layer_ver;
    public int pkg_size;
}
