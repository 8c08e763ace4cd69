package textdirection

/** Estimates the direction of text: 0 right-to-left, 1 left-to-right, 2 undetermined. */
interface DirectionAlgorithm {
    fun estimateTextDirection(sequence: CharSequence, count: Int): Int
}
