/*
 * Parcelable record of an index, selection flag, id and freeEpisodes count; writeToParcel and
 * CREATOR must keep the same field order, because Parcel reads values back by position.
 */
package com.zenvovia.now.data

import android.os.Parcel
import android.os.Parcelable

data class VideoDetailBean(
    val index: Int,
    var isSelect: Boolean,
    var id: Long,
    val freeEpisodes: Int
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        // isSelect is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeLong(id)
        dest.writeInt(freeEpisodes)
    }

    companion object CREATOR : Parcelable.Creator<VideoDetailBean> {
        override fun createFromParcel(parcel: Parcel): VideoDetailBean {
            return VideoDetailBean(
                index = parcel.readInt(),
                isSelect = parcel.readInt() != 0,
                id = parcel.readLong(),
                freeEpisodes = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
