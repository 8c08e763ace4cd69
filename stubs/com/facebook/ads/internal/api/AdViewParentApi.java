// Stand-in for the Facebook Audience Network SDK's AdViewParentApi, which the app's merged wrapper implements.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration newConfig);
}
