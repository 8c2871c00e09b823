package ixrarex.payment;

import android.os.Bundle;

/**
 * Told each analytics event as it is logged: where it came from, its name, its parameters and
 * when it was logged (ms).
 */
public interface AnalyticsEventListener {

    void onEvent(String origin, String name, Bundle params, long timestamp);
}
