/*
 * Holds one tag's id, name and colors, defaulting to zero and empty strings.
 */
package com.lorranex.cloudgame.gamequeue.net.productmodel

class gameTags {
    var tag_id: Int = 0
    var tag_name: String = ""
    var tag_colors: String = ""
}
