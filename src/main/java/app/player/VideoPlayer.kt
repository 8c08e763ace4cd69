package app.player

/**
 * The feed's counters: [viewIndex] pages seen since the last in-feed ad, [had] ads shown in that
 * stretch, [showReminderTime] when the reward reminder last showed (ms; 0 = may show again).
 */
object VideoPlayer {
    @JvmStatic var viewIndex = 0
    @JvmStatic var had = 0
    @JvmStatic var showReminderTime = 0L
}
