// Stand-in for the short-drama SDK's detail list item (core.detail.DetailItem), used by the SDK copy
// EpisodeAdapter: view type 2 is a placeholder, any other a player item.
package com.bytedance.sdk.shortplay.core.detail;

public interface DetailItem {
    int getType();
}
