package ixrarex.payment;

public final class ActivitySupplier implements Supplier2 {
    public final IntroductionPayoutFragment fragment;

    @Override
    public final Object get() {
        // The host activity is cast to ActivityContext; any other type throws ClassCastException.
        return (ActivityContext) fragment.requireActivity();
    }

    public ActivitySupplier(IntroductionPayoutFragment fragment) {
        this.fragment = fragment;
    }
}
