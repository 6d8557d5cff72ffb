/*
 * Response model that adds a public list of handler button parameters, in data, to the base
 * response fields.
 */
package com.lorranex.cloudgame.game.model;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;
import com.lorranex.cloudgame.handler.model.HandlerButtonParams;

import java.util.List;

public class GameBasicHandlerPadListModel extends ComBaseResponse {

    public List<HandlerButtonParams> data;
}
