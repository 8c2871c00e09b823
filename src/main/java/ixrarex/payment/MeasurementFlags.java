/*
 * Reads one Google measurement flag through a FlagBuilder on the measurement content URI; isValid
 * returns that flag's current value, true by default.
 */
package ixrarex.payment;

public final class MeasurementFlags implements FlagProvider {
    public static final Flag<Boolean> fetchConfigWithAdmobFlag;

    @Override
    public final boolean isValid() {
        return fetchConfigWithAdmobFlag.get().booleanValue();
    }

    static {
        FlagBuilder flagBuilder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        fetchConfigWithAdmobFlag = flagBuilder.booleanFlag("measurement.fetch_config_with_admob_app_id", true);
        flagBuilder.longFlag("measurement.id.fetch_config_with_admob_app_id", 0L);
    }
}
