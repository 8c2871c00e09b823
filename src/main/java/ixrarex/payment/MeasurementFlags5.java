/*
 * Exposes three boolean flags, each defaulting to false, that are built against the measurement
 * content URI. Each StateQuery method returns the current value of one flag.
 */
package ixrarex.payment;

public final class MeasurementFlags5 implements StateQuery {
    public static final Flag<Boolean> installsEnabled;
    public static final Flag<Boolean> thirdPartyStoreEventsEnabled;
    public static final Flag<Boolean> upgradesEnabled;

    /**
     * isReady reads the third-party store events flag, isLocked reads the upgrades flag and
     * isVisible reads the installs flag.
     */
    @Override
    public final boolean isReady() {
        return thirdPartyStoreEventsEnabled.get().booleanValue();
    }

    @Override
    public final boolean isLocked() {
        return upgradesEnabled.get().booleanValue();
    }

    @Override
    public final boolean isVisible() {
        return installsEnabled.get().booleanValue();
    }

    static {
        // The flags are built once, when the class is initialized, so every instance reads the
        // same flag objects.
        FlagBuilder flagBuilder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        installsEnabled = flagBuilder.booleanFlag("measurement.log_installs_enabled", false);
        thirdPartyStoreEventsEnabled = flagBuilder.booleanFlag("measurement.log_third_party_store_events_enabled", false);
        upgradesEnabled = flagBuilder.booleanFlag("measurement.log_upgrades_enabled", false);
    }
}
