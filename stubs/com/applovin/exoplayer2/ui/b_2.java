// Stand-in for a class of the AppLovin SDK's bundled ExoPlayer UI (obfuscated name as the app's merged
// runnables spell it).
package com.applovin.exoplayer2.ui;

public class b_2 {
    /** An SDK-internal call; nothing to do here. */
    public static void b(b_2 target) {
    }
}
