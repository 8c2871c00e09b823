package ixrarex.payment;

/**
 * The amount the payout screen has selected, read again on each get.
 */
public final class FragmentSupplier implements Supplier2<AmountHolder> {
    public final IntroductionPayoutFragment fragment;

    public FragmentSupplier(IntroductionPayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final AmountHolder get() {
        return fragment.getSelectedAmount();
    }
}
