package ixrarex.payment;

import android.os.Bundle;

/**
 * Told of each measurement event that is logged: its origin, name, parameters and time.
 */
public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
