// Stand-in for ByteDance AppLog's aggregated metrics (com.bytedance.applog): nothing is aggregated
// here, so its upload parameters are empty.
package com.bytedance.applog.aggregation;

import org.json.JSONObject;

public final class Metrics {
    public JSONObject toParams() {
        return new JSONObject();
    }
}
