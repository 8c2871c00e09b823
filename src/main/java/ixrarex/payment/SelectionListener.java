package ixrarex.payment;

/**
 * Hears each change of a registration form field and keeps its value in the app's storage, under
 * the field's name, where the form reads it back when it is shown again.
 */
public class SelectionListener {

    public final RegisterRequestFragment fragment;

    public SelectionListener(RegisterRequestFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelected(String fieldName, String value, FormField field) {
        StorageAdapter storage = fragment.activity.getSessionApp().coreClient.getStorage();
        ((PreferenceEditor) ((PreferenceStore2) storage.dataSource).edit(value, fieldName, String.class)).editor.apply();
    }
}
