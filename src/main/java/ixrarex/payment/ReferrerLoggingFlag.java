/*
 * Exposes a measurement boolean flag, registered with false, as isValid, asking the flag again on
 * every call.
 */
package ixrarex.payment;

public final class ReferrerLoggingFlag implements Verifiable {
    public static final Flag<Boolean> ENABLED = (new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))).booleanFlag("measurement.referrer.enable_logging_install_referrer_cmp_from_apk", false);

    @Override
    public final boolean isValid() {
        return ENABLED.get().booleanValue();
    }
}
