/*
 * Success listener that, once an awaited void result arrives, calls c on the FirebaseCrash
 * instance with the two flags captured at construction.
 */
package ixrarex.payment;

import com.google.firebase.crash.FirebaseCrash;

public final class CrashReportCallback implements OnResultListener {
    public final FirebaseCrash crash;
    public final boolean forceSend;
    public final boolean includeStack;

    public CrashReportCallback(final FirebaseCrash crash, final boolean forceSend, final boolean includeStack) {
        this.crash = crash;
        this.forceSend = forceSend;
        this.includeStack = includeStack;
    }

    @Override
    public final void onSuccess(final Object o) {
        final FirebaseCrash crash = this.crash;
        final boolean forceSend = this.forceSend;
        final boolean includeStack = this.includeStack;
        // Void has no instances, so the result must be null or this cast throws
        // ClassCastException; beyond that check the value plays no part.
        final Void result = (Void) o;
        crash.c(forceSend, includeStack);
    }
}
