/*
 * Broadcast receiver that re-reads the monitor's state source on each broadcast and caches the
 * result in the monitor's active flag. It refreshes the controller only when that flag flips, so
 * repeated unchanged broadcasts cost just one state read.
 */
package ixrarex.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MonitorReceiver extends BroadcastReceiver {
    public final ConnectivityController.ConnectivityMonitor monitor;

    public MonitorReceiver(ConnectivityController.ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityController.ConnectivityMonitor monitor = this.monitor;
        boolean active = monitor.stateSource.isActive();
        // Only notify the owner when the state actually changed
        if (active != monitor.active) {
            monitor.active = active;
            monitor.controller.refresh();
        }
    }
}
