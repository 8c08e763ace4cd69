// Stand-in for the short-drama SDK's detail page callback (core.detail.DetailCallback), passed through
// by the SDK copy EpisodeAdapter; no member is called.
package com.bytedance.sdk.shortplay.core.detail;

public interface DetailCallback {
}
