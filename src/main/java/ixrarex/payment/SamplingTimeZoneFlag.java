/*
 * Exposes the measurement time-zone-offset sampling flag, registered with true, as isAvailable,
 * asking the flag on every call.
 */
package ixrarex.payment;

public final class SamplingTimeZoneFlag implements Availability {
    public static final Flag<Boolean> ENABLED = (new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))).booleanFlag("measurement.sampling.time_zone_offset_enabled", true);

    @Override
    public final boolean isAvailable() {
        return ENABLED.get().booleanValue();
    }
}
