package com.jz.main.data.model

/**
 * One benefit entry, with its ID, its name and an image string.
 */
data class MemberGame(
    val id : Int,  //权益 ID
    val name : String,  //权益名称
    val image : String
)
