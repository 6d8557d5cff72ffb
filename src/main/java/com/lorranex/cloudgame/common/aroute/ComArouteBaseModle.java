package com.lorranex.cloudgame.common.aroute;

import java.io.Serializable;

/**
 * The base of the models that a route hands to its screen as one serializable extra.
 */
public class ComArouteBaseModle implements Serializable {
}
