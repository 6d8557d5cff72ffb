/*
 * Parcelable holder for one member type with its buy options, privileges and optional game list.
 * writeToParcel and the parcel constructor must handle fields in the same order: type, image, buy
 * items, privileges, then a presence flag and the games. Android looks up the CREATOR field to
 * rebuild instances through Creator.
 */
package com.jz.main.data.model

import android.os.Parcel
import android.os.Parcelable

data class MemberTypeData(
    val type: Int,
    val zhuanxiang_image: String,
    val buy: List<MemberBuyItem>,
    val tequan: List<MemberPrivilege>,
    val game_list: List<MemberGame>?
) : Parcelable {
    /**
     * Reads the fields in write order; a null string becomes empty, and each list is read as a
     * count followed by that many items.
     */
    constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        zhuanxiang_image = parcel.readString().orEmpty(),
        buy = mutableListOf<MemberBuyItem>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Buy items are written inline with no type tag, so they must be read back through
                // MemberBuyItem.CREATOR, not readValue.
                add(MemberBuyItem.CREATOR.createFromParcel(parcel))
            }
        },
        tequan = mutableListOf<MemberPrivilege>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readValue(MemberTypeData::class.java.classLoader) as MemberPrivilege)
            }
        },
        game_list = if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<MemberGame>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readValue(MemberTypeData::class.java.classLoader) as MemberGame)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(zhuanxiang_image)
        parcel.writeInt(buy.size)
        buy.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tequan.size)
        tequan.forEach { item ->
            parcel.writeValue(item)
        }
        // The 0 or 1 marker lets a null list survive and stay distinct from an empty one.
        if (game_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(game_list.size)
            game_list.forEach { item ->
                parcel.writeValue(item)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MemberTypeData> {
        override fun createFromParcel(parcel: Parcel): MemberTypeData {
            return MemberTypeData(parcel)
        }

        override fun newArray(size: Int): Array<MemberTypeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberTypeData> = Creator()
    }
}
