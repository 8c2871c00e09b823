package ixrarex.payment;

public final class PreferencesWriter {
    public final RegisterRequestFragment host;

    /**
     * Stores newValue under settingKey as a String and commits it at once.
     */
    public final void saveSetting(String settingKey, String newValue, FormField component) {

        AppBase app = host.activity.getSessionApp();

        // The casts throw ClassCastException if the storage uses another store or editor type.
        StorageAdapter adapter = app.coreClient.getStorage();
        PreferenceStore2 source = (PreferenceStore2) adapter.dataSource;
        ((PreferenceEditor) source.edit(newValue, settingKey, String.class))
                .editor.commit();

    }

    public PreferencesWriter(RegisterRequestFragment host) {
        this.host = host;
    }
}
