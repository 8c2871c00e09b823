package ixrarex.payment;

/**
 * The scheme kernel a PPSE selection is bound to: the application is selected and the transaction
 * processed through it.
 */
public class KernelWrapper {
    public final AmexKernelContract binding;

    public KernelWrapper(AmexKernelContract binding) {
        this.binding = binding;
    }
}
