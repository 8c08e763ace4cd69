// Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar (its component factory lambda, private
// in the real library): the analytics connector here is a plain object that logs its creation.
package com.google.firebase.analytics.connector.internal;

import android.util.Log;
import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        Log.d("FirebaseAnalytics", "analytics connector created");
        return new AnalyticsConnectorRegistrar();
    }
}
