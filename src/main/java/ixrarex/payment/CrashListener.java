/*
 * Listens for events and, for events with origin 3 while a callback is present, reads the name,
 * the timestamp in milliseconds and the params bundle from the event. It then runs a
 * CrashEventTask with them on the executor, off the caller's thread.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crash.FirebaseCrash;

import java.util.concurrent.ExecutorService;

public final class CrashListener implements EventHub.Listener {
    public final Context context;
    public final ExecutorService executor;
    public final FirebaseCrash.a callback;

    public CrashListener(Context context, ExecutorService executor, FirebaseCrash.a callback) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onEvent(int origin, Bundle bundle) {
        if (origin == 3 && callback != null) {
            String string = bundle.getString("name");
            long timestamp = bundle.getLong("timestampInMillis");
            Bundle params = bundle.getBundle("params");
            executor.execute(new CrashEventTask(context, callback, string, timestamp, params));
        }
    }
}
