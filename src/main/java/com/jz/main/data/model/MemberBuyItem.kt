/*
 * Holds one purchasable membership option and makes it Parcelable so it can be passed in an Intent
 * or Bundle. writeToParcel writes the twelve properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always be changed
 * together.
 */
package com.jz.main.data.model

import android.os.Parcel
import android.os.Parcelable

data class MemberBuyItem(
    val id : Int,
val title : String,
val price : String,
val sub_title : String,
val button : String,
val description : String,
val coupon_id : Int,
val coupon : String,
val tag : String,
    val product_id : Int,
    val ios_id : String,
    val is_click : Int
) : Parcelable {
    /**
     *  用于从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
     */
    companion object CREATOR : Parcelable.Creator<MemberBuyItem> {
        /**
         * Reads must follow the write order exactly; each !! throws a NullPointerException if the
         * parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): MemberBuyItem {
            return MemberBuyItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<MemberBuyItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    //将对象中的数据写入到Parcel容器中
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Swapping two writes of the same type, say title and price, would not fail but would
        // silently swap those values when read back.
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(sub_title)
        dest.writeString(button)
        dest.writeString(description)
        dest.writeInt(coupon_id)
        dest.writeString(coupon)
        dest.writeString(tag)
        dest.writeInt(product_id)
        dest.writeString(ios_id)
        dest.writeInt(is_click)

    }

}
