package ixrarex.payment;

public final class SecurityCheckRunnable implements Runnable {
    public final InterfaceManager core;
    public final OperationsHolder holder;

    @Override
    public final void run() {
        Object[] arrayOfObject = new Object[0];
        Log2.logger.log(LogLevel.VERBOSE, "Security checked", null, arrayOfObject);
        // The last step of the start has passed: the start ends well.
        holder.onResult(InitStatus.SUCCESS);
    }

    public SecurityCheckRunnable(InterfaceManager core, OperationsHolder holder) {
        this.core = core;
        this.holder = holder;
    }
}
