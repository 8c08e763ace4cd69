package pagectl

/** A page that androidx.activity.d_2 code 27 asks to update itself (nothing in the tree posts that code). */
fun interface PageController {
    fun update()
}
