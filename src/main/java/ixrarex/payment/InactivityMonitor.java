/*
 * Closes an activity after five minutes without a reset, and stops that countdown while the device
 * is plugged in. A background task sleeps and then finishes the activity; resetTimeout cancels any
 * running task and starts a new one. The battery receiver calls resetTimeout on battery power and
 * cancelTimeout when charging. Both methods are synchronized, so only one task is tracked at a
 * time.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.util.Log;

public final class InactivityMonitor {

    public static final String TAG = InactivityMonitor.class.getSimpleName();

    public final Activity activity;
    public final BroadcastReceiver batteryReceiver;
    public AsyncTask<Object, Object, Object> timeoutTask;
    public boolean charging;

    public InactivityMonitor(Activity activity) {
        this.activity = activity;
        this.batteryReceiver = new BatteryReceiver();
        this.charging = false;
        this.resetTimeout();
    }

    public final synchronized void cancelTimeout() {
        if (this.timeoutTask != null) {
            // cancel(true) interrupts the sleeping thread; the InterruptedException is swallowed,
            // so a cancelled task returns without finishing the activity.
            this.timeoutTask.cancel(true);
            this.timeoutTask = null;
        }
    }

    public synchronized void resetTimeout() {
        this.cancelTimeout();
        this.timeoutTask = new TimeoutTask();
        this.timeoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final class BatteryReceiver extends BroadcastReceiver {

        public BatteryReceiver() { }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // EXTRA_PLUGGED is 0 on battery; a missing extra yields -1 and also counts as
                // unplugged, restarting the countdown.
                boolean unplugged = (plugged <= 0);

                if (unplugged) {
                    resetTimeout();
                } else {
                    cancelTimeout();
                }
            }
        }
    }

    public final class TimeoutTask extends AsyncTask<Object, Object, Object> {

        public TimeoutTask() { }

        @Override
        public Object doInBackground(Object... objects) {
            try {
                // Five minutes: 5 × 60 × 1000 = 300000 ms.
                Thread.sleep(5 * 60 * 1000);
                Log.i(InactivityMonitor.TAG, "Finishing activity due to inactivity");
                activity.finish();
            } catch (InterruptedException ignored) {
            }

            return null;
        }
    }
}
