/*
 * Defines seven enum constants whose names are the values themselves; @Keep stops shrinkers
 * renaming them, and ENTRIES is built once from values().
 */
package com.zenvovia.now.ad;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BiEventName {
    ad_imp,
    ad_request,
    ad_click,
    ad_impression,
    show_fail,
    load_fail,
    scene_reach;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
