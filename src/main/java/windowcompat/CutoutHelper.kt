package windowcompat

import android.os.Build
import android.view.WindowManager

/** Lets a window lay out into the display cutout on the short edges (API 28+). */
object CutoutHelper {
    @JvmStatic
    fun applyCutout(params: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
