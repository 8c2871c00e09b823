/*
 * Reads one boolean flag, built once in the static block from the measurement content URI with a
 * default of false, and returns its current value on each isEnabled call.
 */
package ixrarex.payment;

public final class DeeplinkFlagReader implements FlagSource {
    public static final Flag<Boolean> deeplinkEnabled;

    static {
        FlagBuilder builder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        deeplinkEnabled = builder.booleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow", false);
    }

    @Override
    public final boolean isEnabled() {
        return deeplinkEnabled.get().booleanValue();
    }
}
