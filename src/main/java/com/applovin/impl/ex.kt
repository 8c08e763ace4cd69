package com.applovin.impl

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs the result of the push-topic subscription made at start-up (AppStartupTask). */
class ex : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Log.d("GpFirebaseTAG", "subscribeToTopic success")
        } else {
            Log.w("GpFirebaseTAG", "subscribeToTopic failed", task.exception)
        }
    }
}
