/*
 * Registers two flags under the measurement content URI once, at class load: a boolean flag that
 * defaults to false and a long flag. check() reports the boolean flag's value.
 */
package ixrarex.payment;

public final class AppLaunchOrderingFlag implements ConditionCheck {

    public static final Flag<Boolean> appLaunchOrderingFix;

    static {
        final FlagBuilder builder =
                new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));

        appLaunchOrderingFix =
                builder.booleanFlag("measurement.app_launch.event_ordering_fix", false);

        builder.longFlag("measurement.id.app_launch.event_ordering_fix", 0L);
    }

    @Override
    public final boolean check() {
        return appLaunchOrderingFix.get().booleanValue();
    }
}
