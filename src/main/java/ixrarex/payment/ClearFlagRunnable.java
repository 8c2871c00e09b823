/*
 * Runnable that calls the supplier and then clears the owning SoundPlayer's released flag.
 */
package ixrarex.payment;

public final class ClearFlagRunnable implements Runnable {
    public final ValueSupplier callback;
    public final SoundPlayer owner;

    @Override
    public final void run() {
        this.callback.get();
        // Runs only after get() returns, so if get() throws, released keeps its current value.
        this.owner.released = false;
    }

    public ClearFlagRunnable(SoundPlayer owner, ValueSupplier supplier) {
        this.owner = owner;
        this.callback = supplier;
    }
}
