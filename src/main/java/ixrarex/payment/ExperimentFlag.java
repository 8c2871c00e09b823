/*
 * Reports whether experiment reporting is enabled by reading one shared boolean flag from the
 * measurement content URI, built with true.
 */
package ixrarex.payment;

public final class ExperimentFlag implements FeatureToggle {

    public static final Flag<Boolean> flag = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement")).booleanFlag("measurement.experiment.enable_experiment_reporting", true);

    @Override
    public final boolean isEnabled() {
        return this.flag.get().booleanValue();
    }

}
