/*
 * Supplier that returns the same SettingsActivity, given at construction, on every get() call.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.settings.SettingsActivity;

public final class SettingsActivityProvider2 implements Supplier2 {
    public final SettingsActivity activity;

    public SettingsActivityProvider2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return activity;
    }
}
