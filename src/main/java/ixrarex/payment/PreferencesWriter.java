package ixrarex.payment;

public final class PreferencesWriter {
    public final RegisterRequestFragment host;

    /**
     * Stores newValue under settingKey as a String and commits it at once.
     */
    public final void saveSetting(String settingKey, String newValue, FormField component) {

        AppSession app = host.activity.getSessionApp();

        // The casts throw ClassCastException if the session storage uses another adapter or store
        // type.
        StorageAdapter adapter = (StorageAdapter) app.storage.getAdapter();
        PreferenceStore2 source = (PreferenceStore2) adapter.preferences;
        ((PreferenceEdit) source.edit(newValue, settingKey, String.class))
                .editor.commit();

    }

    public PreferencesWriter(RegisterRequestFragment host) {
        this.host = host;
    }
}
