package functions

/** A producer with no argument (the ViewModel store, extras and factory producers of FloatWindowPrefs). */
typealias ZeroArgAction = () -> Any
