package ad

/** A callback that takes nothing: the pause ad's dismiss callback. */
fun interface ZeroArgAction {
    fun invoke()
}
