package com.lorranex.cloudgame.common.base;

import java.io.Serializable;

/**
 * The base of the SDK's data models, which are parsed from the API's JSON and passed between screens.
 */
public class BaseModelEntry implements Serializable {
}
