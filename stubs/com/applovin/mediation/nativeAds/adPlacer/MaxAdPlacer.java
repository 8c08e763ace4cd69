// Stand-in for the AppLovin MAX SDK's native ad placer, named only by the app's merged runnables.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** An SDK-internal call; nothing to do here. */
    public static void b(MaxAdPlacer placer) {
    }
}
