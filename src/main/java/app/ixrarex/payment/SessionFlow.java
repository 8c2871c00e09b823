package app.ixrarex.payment;

import ixrarex.payment.ExternalErrorChecker;

/**
 * What the splash screen does once it may run: it sets up the app's core (AppBase.initialize),
 * which hands on to the callbacks when it is ready.
 */
public final class SessionFlow {
    public final ExternalErrorChecker errorChecker;
    public final SessionCallbacks callbacks;

    public SessionFlow(ExternalErrorChecker errorChecker, SessionCallbacks callbacks) {
        this.errorChecker = errorChecker;
        this.callbacks = callbacks;
    }

    public void start() {
        callbacks.app.initialize(callbacks);
    }
}
