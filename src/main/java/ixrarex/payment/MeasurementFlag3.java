/*
 * Reports validity as the current value of a boolean measurement flag whose declared default is
 * true.
 */
package ixrarex.payment;

public final class MeasurementFlag3 implements Checkable4 {
    public static final Flag<Boolean> nullEventNameFix = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))
            .booleanFlag("measurement.collection.null_empty_event_name_fix", true);

    @Override
    public final boolean isValid() {
        return nullEventNameFix.get().booleanValue();
    }
}
