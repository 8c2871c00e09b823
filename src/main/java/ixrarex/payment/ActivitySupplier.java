package ixrarex.payment;

public final class ActivitySupplier implements Supplier2 {
    public final IntroductionPayoutFragment fragment;

    @Override
    public final Object get() {
        // The result of u0() is cast to ActivityContext; any other type throws ClassCastException.
        return (ActivityContext) fragment.u0();
    }

    public ActivitySupplier(IntroductionPayoutFragment fragment) {
        this.fragment = fragment;
    }
}
