/*
 * Carries a tag's id, name and colors string as a Parcelable. The id is written first and then the
 * two strings, and Creator reads them back in that same order.
 */
package com.jz.main.data.model

data class GameHistoryTag(val tag_id:Int, val tag_name:String, val tag_colors:String) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0;
    }
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(tag_id);
        dest.writeString(tag_name);
        dest.writeString(tag_colors);
    }
    class Creator : android.os.Parcelable.Creator<GameHistoryTag> {
        override fun createFromParcel(parcel: android.os.Parcel): GameHistoryTag {
            // Arguments are read in write order, id then name then colors; a null string fails the
            // !!.
            return GameHistoryTag(parcel.readInt(), parcel.readString()!!, parcel.readString()!!);
        }
        override fun newArray(size: Int): Array<GameHistoryTag?> {
            return arrayOfNulls(size);
        }
    }
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GameHistoryTag> = Creator();
    }
}
