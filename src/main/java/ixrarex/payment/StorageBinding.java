package ixrarex.payment;

/**
 * A preference written through a StorageAdapter: the adapter and the store's pending edit.
 */
public class StorageBinding implements EventSource.Observer {

    public final StorageAdapter adapter;
    public final AppConfig2.Callback edit;

    public StorageBinding(StorageAdapter adapter, AppConfig2.Callback edit) {
        this.adapter = adapter;
        this.edit = edit;
    }
}
