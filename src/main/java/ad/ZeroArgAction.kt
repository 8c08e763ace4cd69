package ad

/** An action with no arguments and no result (VideoPauseView's dismiss callback). */
fun interface ZeroArgAction {
    operator fun invoke()
}
