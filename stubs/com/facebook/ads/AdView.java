// Stand-in for the Facebook Audience Network SDK's AdView.
// The app names it only in a merged wrapper (an SDK-internal accessor); here it does nothing.
package com.facebook.ads;

import android.content.res.Configuration;

public class AdView {
    public static void access$001(AdView view, Configuration newConfig) {
    }
}
