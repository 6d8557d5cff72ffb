package com.jz.main.data.model

/**
 * 用户时长相关参数
 */
data class UserTimeBalance(
    var balance:String = "",
    var reminder: Reminder? = null,
    var play_time: ArrayList<PlayTime>? = null,
    )
