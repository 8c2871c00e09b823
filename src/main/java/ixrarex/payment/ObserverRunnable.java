/*
 * Runnable that prepares the owner's compute owner, looks up a record by the target operation's id
 * and, if one exists, applies the operation to it.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ObserverRunnable implements Runnable {

    public final OperationOwner owner;
    public final ParcelableOperation target;

    public ObserverRunnable(OperationOwner owner, ParcelableOperation target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        this.owner.computeOwner.prepare();
        ComputeOwner owner = this.owner.computeOwner;
        ParcelableOperation target = this.target;
        Objects.requireNonNull(owner);
        ParcelableRecord space = owner.findRecord(target.id);
        // If no record is found, nothing is applied and no error is raised.
        if (space != null) {
            owner.applyRecord(target, space);
        }
    }
}
