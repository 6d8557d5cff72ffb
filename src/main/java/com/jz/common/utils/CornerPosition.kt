package com.jz.common.utils

/**
 * 角落位置
 */
enum class CornerPosition {
    /**
     * Declaration order fixes ordinal values; reordering changes any stored ordinal.
     */
    TOP_LEFT,      // 左上角
    TOP_RIGHT,     // 右上角
    BOTTOM_LEFT,   // 左下角
    BOTTOM_RIGHT   // 右下角
}
