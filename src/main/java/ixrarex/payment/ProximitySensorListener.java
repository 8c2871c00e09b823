/*
 * Sensor listener that turns a torch on or off from proximity readings, through the CameraManager2
 * stored in listener.
 */
package ixrarex.payment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ProximitySensorListener implements SensorEventListener {
    public final Context context;
    public Sensor sensor;
    /**
     * Stays null until assigned; readings that arrive while it is null are ignored.
     */
    public CameraManager2 listener;

    public ProximitySensorListener(Context context) {
        this.context = context;
    }

    @Override
    final public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    final public void onSensorChanged(SensorEvent event) {
        // Only the first value of the event is read.
        float distance = event.values[0];
        CameraManager2 listener = this.listener;
        if (listener != null) {
            // Switch the torch on at the lower threshold and off at the upper one.
            if (distance <= 45.0f) {
                // Readings strictly between 45 and 450 leave the torch as it is, so 100 changes
                // nothing. This gap keeps the torch from toggling at every small movement near a
                // single threshold.
                listener.setTorch(true);
            } else if (distance >= 450.0f) {
                listener.setTorch(false);
            }
        }
    }
}
