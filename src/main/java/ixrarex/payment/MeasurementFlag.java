/*
 * Reports validity from a boolean flag read through the measurement content URI, built with true
 * as its default.
 */
package ixrarex.payment;

public final class MeasurementFlag implements Checkable {
    public static final Flag<Boolean> LOG_EVENT_FLAG = (new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))).booleanFlag("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isValid() {
        return LOG_EVENT_FLAG.get().booleanValue();
    }
}
