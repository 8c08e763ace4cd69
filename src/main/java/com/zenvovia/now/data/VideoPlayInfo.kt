/*
 * Mutable play state (an index, a free-episode count and an optional ShortPlay) that can pass
 * through a Parcel; writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order.
 */
package com.zenvovia.now.data

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.sdk.shortplay.api.ShortPlay

data class VideoPlayInfo(
    var playIndex: Int,
    var freeEpisodes: Int,
    var ixdaTra: ShortPlay?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match createFromParcel: playIndex, freeEpisodes, then ixdaTra.
        parcel.writeInt(playIndex)
        parcel.writeInt(freeEpisodes)
        // This works because ShortPlay is Parcelable, and the reader rebuilds it with
        // VideoPlayInfo's class loader.
        parcel.writeParcelable(ixdaTra, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through the static CREATOR field, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<VideoPlayInfo> {
        override fun createFromParcel(parcel: Parcel): VideoPlayInfo {
            // A null ixdaTra is written and read back as null.
            return VideoPlayInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(VideoPlayInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VideoPlayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
