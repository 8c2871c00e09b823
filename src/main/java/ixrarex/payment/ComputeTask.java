/*
 * Callable that, when called, looks up the stored request on its owner and returns that result's
 * value; exceptions from the lookup propagate to the caller.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class ComputeTask implements Callable
{
    public final ComputeOwner owner;
    public final ParcelableRecord request;

    public ComputeTask(ComputeOwner owner, ParcelableRecord request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        return owner.lookup(request).value();
    }
}
