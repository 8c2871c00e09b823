/*
 * A Validatable whose isValid returns the current value of a boolean flag that FlagBuilder builds
 * from a content URI, with a default of true.
 */
package ixrarex.payment;

public final class DynamicFilterFlag implements Validatable5 {
    public static final Flag<Boolean> dynamicFiltersFlag = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement")).booleanFlag("measurement.audience.dynamic_filters", true);

    @Override
    public final boolean isValid() {
        return dynamicFiltersFlag.get();
    }
}
