// Stand-in for Firebase's FirebaseInstanceIdService: a started service that takes a new token from the intent's "token" extra and calls e() (onTokenRefresh).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public static final String EXTRA_TOKEN = "token";

    /** Called after the token changed; FirebaseInstanceId.a().b() gives the new one. */
    public void e() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            FirebaseInstanceId.a().setToken(intent.getStringExtra(EXTRA_TOKEN));
            e();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
