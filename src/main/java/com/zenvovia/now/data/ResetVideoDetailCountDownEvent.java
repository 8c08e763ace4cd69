/*
 * No fields or logic; an instance signals purely through its class.
 */
package com.zenvovia.now.data;

public final class ResetVideoDetailCountDownEvent {
    public ResetVideoDetailCountDownEvent() {
    }
}
