/*
 * Defines thirteen enum constants in mixed naming styles, each name kept verbatim by @Keep;
 * getEntries returns a Kotlin EnumEntries list created once from values() at class initialization.
 */
package com.zenvovia.now.ad;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BiEventProperties {
    placementId,
    error_code,
    error_info,
    NetworkFirmId,
    NetworkPlacementId,
    Revenue,
    Currency,
    coin,
    Ecpm,
    ad_type,
    scenes_id,
    ad_channel,
    result;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
