package textdirection

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

/** The text-direction heuristics the estimators use: the first strong character decides. */
object DirectionHeuristics {
    @JvmField
    val firstStrong: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
}
