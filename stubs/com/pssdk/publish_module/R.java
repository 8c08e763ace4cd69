// Stand-in for the short-drama SDK's resource class (com.pssdk.publish_module.R), named by the SDK
// copy EpisodeAdapter. The SDK's item layout is not here; a plain framework item view takes its place.
package com.pssdk.publish_module;

public final class R {
    public static final class layout {
        public static final int pssdk_play_detail_item = android.R.layout.simple_list_item_1;
    }
}
