// Stand-in for the short-drama SDK's resolution settings (core.settings.ResolutionPrefs), read by the
// SDK copy PlayerUtils. Mode 0 and level 0: no preference, so PlayerUtils picks the smallest.
package com.bytedance.sdk.shortplay.core.settings;

public final class ResolutionPrefs {
    public static int getMode() {
        return 0;
    }

    public static int getLevel() {
        return 0;
    }
}
