package ixrarex.payment;

import android.view.View;

/**
 * Hides the button of each payment method it is given (one not available now); a method the tab
 * has no button for is skipped.
 */
public class ScreenRefreshHandler implements ChainableConsumer<PaymentMethod> {
    public final InstrumentsViews views;

    public ScreenRefreshHandler(InstrumentsViews views) {
        this.views = views;
    }

    @Override
    public void accept(PaymentMethod method) {
        // views must be the tab's PaymentMethodSelector, or the cast throws.
        PaymentButton button = ((PaymentMethodSelector) views).buttons.get(method);
        if (button != null) {
            button.primaryView.setVisibility(View.GONE);
        }
    }
}
