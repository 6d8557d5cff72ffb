/*
 * Holds a fast_type and a num, with num defaulting to 99.
 */
package com.lorranex.cloudgame.gamequeue.net.model

class GameQueueFastNum {
    var fast_type: Int = 0
    var num: Int = 99
}
