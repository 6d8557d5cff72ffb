/*
 * Carries one game record between Android components by flattening it into a Parcel and rebuilding
 * it from one. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in exactly that order. Any field that is added, removed or reordered
 * must change on both sides together, or every later value is misread. Nested pictures and tags
 * are written by their own writeToParcel and read by their own CREATOR.
 */
package com.jz.main.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The pics, tags and time fields default to null, and the data-class equality also compares those
 * lists element by element.
 */
data class GameHistoryItem(
    val id: Int,
    val name: String,
    val name_en: String?,
    val name_py: String?,
    val status: Int,
    val online_time: String?,
    val title: String?,
    val summary: String?,
    val desc: String?,
    val keywords: String?,
    val free_time: Int,
    val company: String?,
    val website: String?,
    val publish_date: String?,
    val contact: String?,
    val video_width: Int,
    val video_height: Int,
    val video_bitrate: Int,
    val game_type: Int,
    val max_player: Int,
    val cpu_load: Int,
    val gpu_load: Int,
    val memory_load: Int,
    val process_mode: Int,
    val profile_type: Int,
    val control_type: Int,
    val use_client_resolution: Int,
    val game_extra_id: Int,
    val position: Int,
    val pics: List<GameHistoryPic>? = null,
    val tags: List<GameHistoryTag>? = null,
    val time: Double? = null,
    val landscape_or_portrait: Int,
    val gs_start_game_limit: Int,
    val score: String?,
    val score_media: String?,
    val language: String?
) : Parcelable {
    // Lists are read as a presence flag, then a size, then the items themselves
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { GameHistoryPic.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { GameHistoryTag.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The fields are written in constructor order. The name field is non-null here because the
     * reader applies !! to it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(name_en)
        parcel.writeString(name_py)
        parcel.writeInt(status)
        parcel.writeString(online_time)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(desc)
        parcel.writeString(keywords)
        parcel.writeInt(free_time)
        parcel.writeString(company)
        parcel.writeString(website)
        parcel.writeString(publish_date)
        parcel.writeString(contact)
        parcel.writeInt(video_width)
        parcel.writeInt(video_height)
        parcel.writeInt(video_bitrate)
        parcel.writeInt(game_type)
        parcel.writeInt(max_player)
        parcel.writeInt(cpu_load)
        parcel.writeInt(gpu_load)
        parcel.writeInt(memory_load)
        parcel.writeInt(process_mode)
        parcel.writeInt(profile_type)
        parcel.writeInt(control_type)
        parcel.writeInt(use_client_resolution)
        parcel.writeInt(game_extra_id)
        parcel.writeInt(position)
        // For example, two pics write 1, then 2, then each picture's fields, while null writes
        // only 0. An empty list writes 1 and 0, so it comes back as an empty list rather than
        // null.
        if (pics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pics.size)
            pics.forEach {
                // The caller's flags are passed through unchanged to each nested item.
                it.writeToParcel(parcel, flags)
            }
        }

        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A Parcel double cannot hold null, so a 0/1 flag comes first and the reader skips
        // readDouble when the flag is 0.
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(time)
        }
        // These trailing fields are read correctly only if each optional block above consumes
        // exactly what it wrote.
        parcel.writeInt(landscape_or_portrait)
        parcel.writeInt(gs_start_game_limit)
        parcel.writeString(score)
        parcel.writeString(score_media)
        parcel.writeString(language)
    }

    /**
     * It returns 0 because none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the platform looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GameHistoryItem> {
        override fun createFromParcel(parcel: Parcel): GameHistoryItem {
            return GameHistoryItem(parcel)
        }

        /**
         * It returns an array of nulls of the requested size, which the platform fills in
         * afterwards.
         */
        override fun newArray(size: Int): Array<GameHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

}
