/*
 * Supplies the result field of the fragment's session state, looked up again on each get call.
 */
package ixrarex.payment;

public final class SessionDataProvider implements Supplier2 {
    public final IntroductionPayoutFragment fragment;

    @Override
    public final Object get() {
        return fragment.getSessionState().result;
    }

    public SessionDataProvider(IntroductionPayoutFragment fragment) {
        this.fragment = fragment;
    }
}
