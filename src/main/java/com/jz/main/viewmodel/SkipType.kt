/*
 * Reasons a refresh is skipped: not logged in, or throttled.
 */
package com.jz.main.viewmodel

enum class SkipType {
    NOT_LOGGED_IN,
    THROTTLED
}
