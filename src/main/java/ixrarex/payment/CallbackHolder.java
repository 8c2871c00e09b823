/*
 * Holds one AmexKernelContract delegate, fixed at construction.
 */
package ixrarex.payment;

public class CallbackHolder {

    public final AmexKernelContract delegate;

    public CallbackHolder(AmexKernelContract delegate) {
        this.delegate = delegate;
    }

}
