package ixrarex.payment;

public final class MeasurementFlags3 implements Validatable4 {
    public static final Flag<Boolean> UPLOAD_DSID_ENABLED;

    static {
        // Reads the flag from the measurement content provider, defaulting to false; isValid
        // returns its current value.
        FlagBuilder flagBuilder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        UPLOAD_DSID_ENABLED = flagBuilder.booleanFlag("measurement.upload_dsid_enabled", false);
        flagBuilder.longFlag("measurement.id.upload_dsid_enabled", 0L);
    }

    @Override
    public final boolean isValid() {
        return UPLOAD_DSID_ENABLED.get().booleanValue();
    }
}
