/*
 * Supplies the settings activity it was built with; get throws NullPointerException instead of
 * returning null when that activity is null.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.basempos.settings.SettingsActivity;

/**
 * {@link SettingsActivity} provider
 */
public final class SettingsActivityProvider implements Supplier2 {

    public final SettingsActivity activity;

    public SettingsActivityProvider(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        SettingsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        return activity;
    }
}
