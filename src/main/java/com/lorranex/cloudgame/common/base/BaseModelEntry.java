package com.lorranex.cloudgame.common.base;

import java.io.Serializable;

/**
 * Base of the API data models, so they can travel in an Intent or a Bundle.
 */
public class BaseModelEntry implements Serializable {
}
