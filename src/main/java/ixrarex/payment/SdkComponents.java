package ixrarex.payment;

/**
 * The SDK core and the pool its callbacks run on.
 */
public class SdkComponents {
    public final SdkCoreApi core;
    public final DelayedCallback callbackHandler;

    public SdkComponents(SdkCoreApi core, DelayedCallback callbackHandler) {
        this.core = core;
        this.callbackHandler = callbackHandler;
    }
}
