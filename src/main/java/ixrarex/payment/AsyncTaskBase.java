package ixrarex.payment;

/**
 * A background component of a ComputeOwner. It must be initialized once before use; checkState
 * guards the calls that need it.
 */
public abstract class AsyncTaskBase {
    public final ComputeOwner owner;
    public boolean initialized;

    public AsyncTaskBase(ComputeOwner owner) {
        this.owner = owner;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public final void checkState() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Whether the component's work may be run again after a failure. */
    public abstract boolean isRetryable();
}
