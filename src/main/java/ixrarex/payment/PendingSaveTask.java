/*
 * Runnable that first flushes the compute owner, then looks up a stored snapshot by the
 * operation's id. If a snapshot exists, the operation is preloaded with it; otherwise nothing more
 * happens.
 */
package ixrarex.payment;

public final class PendingSaveTask implements Runnable {
    public final OperationOwner owner;
    public final ParcelableOperation mapSave;

    public PendingSaveTask(OperationOwner owner, ParcelableOperation mapSave) {
        this.owner = owner;
        this.mapSave = mapSave;
    }

    @Override
    public final void run() {
        owner.computeOwner.flush();
        ComputeOwner store = owner.computeOwner;
        ParcelableOperation operation = mapSave;
        StoredOperation snapshot = store.findStored(operation.id);
        if (snapshot != null) {
            store.preloadWithSnapshot(operation, snapshot);
        }
    }
}
