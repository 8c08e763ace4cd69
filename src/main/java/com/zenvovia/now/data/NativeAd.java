/*
 * Holds no data; its only member is an empty constructor.
 */
package com.zenvovia.now.data;

public final class NativeAd {
    public NativeAd() {
    }
}
