package ixrarex.payment;

public final class ForwardingRunnable implements ThrowingRunnable {
    public final LoadCallback target;

    public ForwardingRunnable(LoadCallback target) {
        this.target = target;
    }

    /**
     * Assumes target is a SignCallbackAdapter; any other LoadCallback throws ClassCastException.
     */
    @Override
    public final void run() {
        ((SignCallbackAdapter) target).onSuccess();
    }
}
