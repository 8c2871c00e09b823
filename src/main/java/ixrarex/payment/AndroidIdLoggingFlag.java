/*
 * Reports, as validity, the boolean flag measurement.log_androidId_enabled, read through a content
 * URI built by FlagBuilder, with false as its declared default.
 */
package ixrarex.payment;

public final class AndroidIdLoggingFlag implements Validatable {
    public static final Flag<Boolean> LOG_ANDROID_ID_ENABLED = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement")).booleanFlag("measurement.log_androidId_enabled", false);

    @Override
    public final boolean isValid() {
        return LOG_ANDROID_ID_ENABLED.get().booleanValue();
    }
}
