/*
 * Holds a single FirebaseCrash reference so other code can reach the crash reporter through one
 * object.
 */
package ixrarex.payment;

import com.google.firebase.crash.FirebaseCrash;

public final class CrashReporterHolder {
    public final FirebaseCrash crashReporter;

    public CrashReporterHolder(FirebaseCrash crashReporter) {
        this.crashReporter = crashReporter;
    }
}
