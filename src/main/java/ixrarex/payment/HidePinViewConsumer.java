/*
 * Hides the button, the title and any extra button registered for a payment method in the
 * selector's handler map.
 */
package ixrarex.payment;

import android.view.View;

public final class HidePinViewConsumer implements ChainableConsumer {
  
  public HidePinViewConsumer(PaymentMethodSelector presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public final void accept(Object t) {
    // A key with no handler is ignored.
    PaymentMethodSelector selector = presenter;
    // t must be a PaymentMethodType; any other type throws ClassCastException.
    PaymentMethodType key = (PaymentMethodType) t;
    if (selector.paymentHandlers.get(key) != null) {

      ButtonHolder holder = selector.paymentHandlers.get(key);
      holder.button.setVisibility(View.GONE);
      holder.title.setVisibility(View.GONE);
      View extraButton = holder.extraButton;
      // Not every holder has an extra button, so it is hidden only when present.
      if (extraButton != null) {
        extraButton.setVisibility(View.GONE);
      }

    }
  }
  
  public final PaymentMethodSelector presenter;
}
