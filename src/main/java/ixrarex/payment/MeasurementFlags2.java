/*
 * Exposes two measurement boolean flags, both built with false from one FlagBuilder on the
 * measurement content URI when the class loads. isEnabled reads the efficient-engagement flag and
 * isAvailable reads the redundant-removal flag.
 */
package ixrarex.payment;

public final class MeasurementFlags2 implements BooleanStatus {
    public static final Flag<Boolean> efficientEngagementFlag;
    public static final Flag<Boolean> redundantRemovalFlag;

    public final boolean isEnabled() {
        return efficientEngagementFlag.get().booleanValue();
    }

    public final boolean isAvailable() {
        return redundantRemovalFlag.get().booleanValue();
    }

    static {
        FlagBuilder builder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        efficientEngagementFlag = builder.booleanFlag("measurement.collection.efficient_engagement_reporting_enabled", false);
        redundantRemovalFlag = builder.booleanFlag("measurement.collection.redundant_engagement_removal_enabled", false);
    }
}
