package com.zenvovia.now.data

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class PushItem(
    var pushType: String ,
    var title: String,
    var content: String?,
    val videoId: Long = 0,
    val videoThumb: String = "",
    val videoUrl: String? = "",
    val sdkType: Int = 0,
    @Transient var bitmap: Bitmap? = null
)
