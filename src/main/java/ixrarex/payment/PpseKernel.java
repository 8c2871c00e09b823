package ixrarex.payment;

/**
 * The contactless kernel of the reader, as PpseRetryTask runs a selection on it: the wrapper holds
 * the scheme kernel it is bound to.
 */
public class PpseKernel {
    public final KernelWrapper wrapper;

    public PpseKernel(KernelWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
