package com.lorranex.cloudgame.game.model;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;
import com.lorranex.cloudgame.handler.model.HandlerDataModel;

import java.util.List;

/**
 * The pad layouts of a game and pad type (the user's own, or the defaults).
 */
public class GameCustomHandlerPadListModel extends ComBaseResponse {
    public List<HandlerDataModel> data;
}
