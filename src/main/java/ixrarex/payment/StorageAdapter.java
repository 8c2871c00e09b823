/*
 * Reads and binds settings through its data source, which must be a PreferenceStore2 or both
 * methods throw ClassCastException. load delegates to get with the key, default and type, and
 * createBinding wraps the edit callback in a StorageBinding.
 */
package ixrarex.payment;

public class StorageAdapter implements EventSource {

    public final AppConfig2 dataSource;

    public StorageAdapter(AppConfig2 dataSource) {
        this.dataSource = dataSource;
    }

    public <T> T load(String key, T def, Class<T> type) {
        return ((PreferenceStore2) dataSource).get(key, def, type);
    }

    public <T> EventSource.Observer createBinding(T m, String k, Class<T> type) {
        AppConfig2.Callback r = ((PreferenceStore2) dataSource).edit(m, k, type);
        return new StorageBinding(this, r);
    }
}
