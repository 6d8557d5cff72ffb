package com.lorranex.cloudgame.game.core.bean;

/**
 * The message part of the packet header: the link (6 for the client), the main id and the sub id
 * that name the body's message.
 */
public class MessageHeader {
    public byte link_side;
    public byte major_id;
    public short minor_id;
}
