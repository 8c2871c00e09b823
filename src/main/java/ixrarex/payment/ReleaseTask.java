/*
 * Runnable that, when run, calls release on whatever owner.mainActivity.get() returns at that
 * moment.
 */
package ixrarex.payment;

public final class ReleaseTask implements Runnable
{
    public final OperationCallback2 owner;

    @Override
    public final void run()
    {
        owner.mainActivity.get().release();
    }

    public ReleaseTask(OperationCallback2 owner)
    {
        this.owner = owner;
    }
}
