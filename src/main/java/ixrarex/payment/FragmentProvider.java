/*
 * CallListener factory that checks each HttpCall is non-null and returns the one listener given at
 * construction for every call.
 */
package ixrarex.payment;

public final class FragmentProvider implements CallListener.CallListenerFactory {
    public final CallListener fragment;

    public FragmentProvider(CallListener callListener) {
        this.fragment = callListener;
    }

    @Override
    public final CallListener create(HttpCall call) {
        ParamChecks.checkParameterNotNull(call, "it");
        return this.fragment;
    }
}
