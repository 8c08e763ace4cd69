// Stand-in for a Firebase Cloud Messaging internal: an intent being processed by the
// messaging service and the task that completes when it is done.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public a0_2(Intent intent) {
        this.a = intent;
    }
}
