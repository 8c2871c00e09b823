package ixrarex.payment;

import android.content.Intent;

/**
 * Describes an activity result's intent for the log; built only when the message is logged.
 */
public final class IntentLogger implements Describable {
    public final Intent intent;

    public IntentLogger(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String describe() {
        return "Intent: " + intent;
    }
}
