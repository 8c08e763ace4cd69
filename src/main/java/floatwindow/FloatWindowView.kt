package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import anim.FloatWindowAnimation

/**
 * A system overlay window (needs the overlay permission) holding one layout. It starts untouchable;
 * callers clear FLAG_NOT_TOUCHABLE and call updateLayoutParams to take taps.
 */
class FloatWindowView(val context: Context) {

    lateinit var contentView: View

    /** The window's root, holding contentView so that the entry animation runs on a view with a parent view. */
    private val root by lazy { android.widget.FrameLayout(context) }

    val layoutParams = WindowManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        PixelFormat.TRANSLUCENT
    )

    private var animation: FloatWindowAnimation? = null
    private var shown = false

    private val windowManager: WindowManager
        get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun setLayout(layoutId: Int) {
        contentView = LayoutInflater.from(context).inflate(layoutId, root, false)
        root.addView(contentView)
    }

    /** Applies layoutParams to the window if it is shown; before show they are used by show. */
    fun updateLayoutParams() {
        if (shown) windowManager.updateViewLayout(root, layoutParams)
    }

    fun setAnimation(animation: FloatWindowAnimation) {
        this.animation = animation
    }

    fun show() {
        if (shown) return
        windowManager.addView(root, layoutParams)
        shown = true
        showing.add(this)
    }

    /** Plays the entry animation set by setAnimation, if any. */
    fun playAnimation() {
        if (!shown) return
        animation?.let { contentView.startAnimation(it.create()) }
    }

    fun dismiss() {
        handler.removeCallbacksAndMessages(this)
        if (!shown) return
        windowManager.removeView(root)
        shown = false
        showing.remove(this)
    }

    companion object {
        private val showing = mutableSetOf<FloatWindowView>()

        /** Main-thread handler; tasks for a window are posted with the window as token. */
        @JvmField
        val handler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun isAnyShowing(): Boolean = showing.isNotEmpty()
    }
}
