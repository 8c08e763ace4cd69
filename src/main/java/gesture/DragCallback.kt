package gesture

/** Told the position a dragged float window moved to (FloatWindowPrefs.onDrag). */
typealias DragCallback = (x: Float, y: Float) -> Unit
