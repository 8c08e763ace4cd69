package floatwindow

/** Posted right after a float window is set up: kind 1 plays its entry animation once it is shown. */
class ShowFloatWindowTask(private val view: FloatWindowView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) view.playAnimation()
    }
}
