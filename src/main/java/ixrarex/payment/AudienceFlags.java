/*
 * Builds two boolean flags and one long flag from one builder when the class loads, and answers
 * StateQuery2 by reading the booleans: isReady reads the first and isValid the second.
 */
package ixrarex.payment;

public final class AudienceFlags implements StateQuery2 {
    public static final Flag<Boolean> audienceSequenceFilters;
    public static final Flag<Boolean> audienceSequenceFiltersBundleTimestamp;

    @Override
    public final boolean isReady() {
        return audienceSequenceFilters.get();
    }

    @Override
    public final boolean isValid() {
        return audienceSequenceFiltersBundleTimestamp.get();
    }

    static {
        FlagBuilder b = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        audienceSequenceFilters = b.booleanFlag("measurement.audience.sequence_filters", false);
        audienceSequenceFiltersBundleTimestamp = b.booleanFlag("measurement.audience.sequence_filters_bundle_timestamp", false);
        // The returned long flag is not stored, so nothing in this class reads it.
        b.longFlag("measurement.id.audience.sequence_filters", 0L);
    }
}
