package com.lorranex.cloudgame.game.core.bean;

/**
 * One packet of the game server link: the 14-byte header (transport part and message ids) and the
 * body, a GSCLIENT message's bytes (or none).
 */
public class NetworkMessage {
    public TransLayerHeader trans = new TransLayerHeader();
    public MessageHeader header = new MessageHeader();
    public byte[] body;
}
