// Stand-in for a video engine type (com.ss.ttvideoengine.SubDesInfoModelProvider) named by
// app/dispatch/DispatchRunnable; no member is called.
package com.ss.ttvideoengine;

public interface SubDesInfoModelProvider {
}
