package com.lorranex.cloudgame.game.net.model.game;

import com.lorranex.cloudgame.common.base.BaseModelEntry;

import java.util.List;

/**
 * A product of the in-game store or recharge list.
 */
public class GameProductItem extends BaseModelEntry {
    public int id;
    public String name;
    public String price;
    public List<String> images;
}
