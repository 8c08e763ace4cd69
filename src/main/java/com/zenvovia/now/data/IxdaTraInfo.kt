/*
 * Carries one episode's playback, unlock and display values for a short drama and makes them
 * Parcelable so they can pass between Android components. writeToParcel and
 * Creator.createFromParcel are a pair that must handle the fields in the same order and types,
 * including the flagged, size-prefixed categories list. equals and hashCode are written out over
 * the same eighteen properties, so equal instances hash alike. Most properties are var and feed
 * both, so changing an instance used as a hash key makes it unfindable.
 */
package com.zenvovia.now.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Only current has a default, 1, so every other property must be passed when constructing.
 */
data class IxdaTraInfo(
    var total: Int,// 总集数
    val id: Long,//每一集段落的ID
    var current: Int = 1, //当前集数
    var freeEpisodes: Int,//免费播放集数
    var witchEpisodes: Int,//可看到第几集
    var playletId: Long,//短剧ID
    var coverImage: String, //封面图
    var title: String,//短剧标题
    var desc: String,//描述
    var videoUrl: String?,// 视频地址
    val categories: List<CategoryBean>?,//分类
    var progressState: Int,// 进度
    val cost: Int,//消费阈值
    var collect: Int,//收藏
    var totalADUnlockCount: Int,//广告解锁总次数
    var currentADUnlockCount: Int,//当前广告解锁次数
    var sdkType: Int,//剧场的Type
    var language: String?
) : Parcelable {

    /**
     * Starts from total's hash, then for each next property multiplies the running value by 31 and
     * adds that property's hash, with a null videoUrl, categories or language adding 0.
     */
    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + current.hashCode()
        result = 31 * result + freeEpisodes.hashCode()
        result = 31 * result + witchEpisodes.hashCode()
        result = 31 * result + playletId.hashCode()
        result = 31 * result + coverImage.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + progressState.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + collect.hashCode()
        result = 31 * result + totalADUnlockCount.hashCode()
        result = 31 * result + currentADUnlockCount.hashCode()
        result = 31 * result + sdkType.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the same properties hashCode uses, keeping the two consistent; categories compare as
     * lists, element by element with CategoryBean's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxdaTraInfo) return false
        if (total != other.total) return false
        if (id != other.id) return false
        if (current != other.current) return false
        if (freeEpisodes != other.freeEpisodes) return false
        if (witchEpisodes != other.witchEpisodes) return false
        if (playletId != other.playletId) return false
        if (coverImage != other.coverImage) return false
        if (title != other.title) return false
        if (desc != other.desc) return false
        if (videoUrl != other.videoUrl) return false
        if (categories != other.categories) return false
        if (progressState != other.progressState) return false
        if (cost != other.cost) return false
        if (collect != other.collect) return false
        if (totalADUnlockCount != other.totalADUnlockCount) return false
        if (currentADUnlockCount != other.currentADUnlockCount) return false
        if (sdkType != other.sdkType) return false
        if (language != other.language) return false
        return true
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxdaTraInfo> = Creator()
    }

    class Creator : Parcelable.Creator<IxdaTraInfo> {
        /**
         * Reads values back in exactly the order writeToParcel writes them; reordering either side
         * without the other shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): IxdaTraInfo {
            val total = parcel.readInt()
            val id = parcel.readLong()
            val current = parcel.readInt()
            val freeEpisodes = parcel.readInt()
            val witchEpisodes = parcel.readInt()
            val playletId = parcel.readLong()
            val coverImage = parcel.readString()
            val title = parcel.readString()
            val desc = parcel.readString()
            val videoUrl = parcel.readString()

            // 这里需要处理 categories 的空值情况
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val categoriesSize = parcel.readInt()
                ArrayList<CategoryBean>(categoriesSize).apply {
                    repeat(categoriesSize) {
                        // Each element is read by CategoryBean's creator, so it must consume
                        // exactly what CategoryBean.writeToParcel wrote, or the fields after the
                        // list are misread.
                        add(CategoryBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val progressState = parcel.readInt()
            val cost = parcel.readInt()
            val collect = parcel.readInt()
            val totalADUnlockCount = parcel.readInt()
            val currentADUnlockCount = parcel.readInt()
            val sdkType = parcel.readInt()
            val language = parcel.readString()

            // The !! assertions throw NullPointerException if the parcel held null for coverImage,
            // title or desc.
            return IxdaTraInfo(
                total,
                id,
                current,
                freeEpisodes,
                witchEpisodes,
                playletId,
                coverImage!!,
                title!!,
                desc!!,
                videoUrl,
                categories,
                progressState,
                cost,
                collect,
                totalADUnlockCount,
                currentADUnlockCount,
                sdkType,
                language
            )
        }

        override fun newArray(size: Int): Array<IxdaTraInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeLong(id)
        parcel.writeInt(current)
        parcel.writeInt(freeEpisodes)
        parcel.writeInt(witchEpisodes)
        parcel.writeLong(playletId)
        parcel.writeString(coverImage)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(videoUrl)

        // 处理 categories 的空值
        if (categories == null) {
            // Flag 0 tells createFromParcel to restore categories as null and read no size.
            parcel.writeInt(0)
        } else {
            // Flag 1 announces that a size and that many element records follow.
            parcel.writeInt(1)
            parcel.writeInt(categories?.size ?: 0)
            categories?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(progressState)
        parcel.writeInt(cost)
        parcel.writeInt(collect)
        parcel.writeInt(totalADUnlockCount)
        parcel.writeInt(currentADUnlockCount)
        parcel.writeInt(sdkType)
        // language is written last and may be null; writeString and readString carry null through.
        parcel.writeString(language)
    }
}
