/*
 * Holds one picture record and makes it Parcelable so Android can pass it between components.
 * writeToParcel writes the six fields in declaration order, and the nested Creator, reached
 * through CREATOR, rebuilds the object by reading them back in that same order.
 */
package com.jz.main.data.model

data class GameHistoryPic(
    val id:Int,
    val img_type:Int,
    val position_type:Int,
    val url:String,
    val desc:String,
    val tag:String
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The order here must match the reads in createFromParcel; moving any field shifts later
     * values into the wrong properties.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(id);
        dest.writeInt(img_type);
        dest.writeInt(position_type);
        dest.writeString(url);
        dest.writeString(desc);
        dest.writeString(tag);
    }
    class Creator : android.os.Parcelable.Creator<GameHistoryPic> {
        override fun createFromParcel(parcel: android.os.Parcel): GameHistoryPic {
            // Any string read back as null makes the !! throw a NullPointerException.
            return GameHistoryPic(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            );
        }
        override fun newArray(size: Int): Array<GameHistoryPic?> {
            return arrayOfNulls(size);
        }
    }
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GameHistoryPic> = Creator();
    }
}
