package com.zenvovia.now.ad;

import androidx.annotation.Keep;

import common.ExceptionUtils;

import vc.a_2;

/**
 * Kept so code shrinking leaves every constant and its exact name in place.
 */
@Keep
public enum BiEventName {
    ad_imp,
    ad_request,
    ad_click,
    ad_impression,
    show_fail,
    load_fail,
    scene_reach;

    private static final a_2 ENTRIES = ExceptionUtils.entriesOf(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
