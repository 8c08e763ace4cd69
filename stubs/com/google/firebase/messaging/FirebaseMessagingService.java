// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service base whose
// callbacks the app overrides; messages reach it only when a caller delivers them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
