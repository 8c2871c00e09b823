package ixrarex.payment;

/**
 * Asks the server for an operation's access configuration (GetOperationAccess) through
 * RequestManager; OperationAccessCallback saves the answer under the operation's key and passes
 * it on to callback. With cachedOnly (training mode) the saved configuration then serves the
 * operation's later requests (DirectTask).
 */
public class OperationAccessLoader implements Runnable {
    public final OperationAccessParams params;
    public final String keyA;
    public final String keyB;
    public final OperationAccessListener callback;
    public final SettingsStore settingsStore;
    public final boolean cachedOnly;

    public OperationAccessLoader(OperationAccessParams params, String keyA, String keyB,
            OperationAccessListener callback, SettingsStore settingsStore, boolean cachedOnly) {
        this.params = params;
        this.keyA = keyA;
        this.keyB = keyB;
        this.callback = callback;
        this.settingsStore = settingsStore;
        this.cachedOnly = cachedOnly;
    }

    @Override
    public void run() {
        RequestManager.instance.send(params.request, GetOperationAccessResponse.class,
                new OperationAccessResponseCallback(new OperationAccessCallback(this)));
    }
}
