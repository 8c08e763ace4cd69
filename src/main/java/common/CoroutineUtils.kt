package common

import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R

/** Sizes shared by the lists: the episode-category divider is 8 dp, in pixels. */
object CoroutineUtils {
    @JvmStatic
    fun dividerSize(): Int = DramaNowApp.instance.resources.getDimensionPixelSize(R.dimen.x8dp)
}
