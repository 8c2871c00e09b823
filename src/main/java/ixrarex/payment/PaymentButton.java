package ixrarex.payment;

import android.view.View;
import android.widget.ImageButton;

/**
 * One payment method's button on the instruments tab (the tab's name for the first commit's
 * ButtonHolder): the button, the container it sits in and the delimiter beside it.
 */
public class PaymentButton extends ButtonHolder {

    public PaymentButton(ImageButton button, View container, View delimiter) {
        super(button, container, delimiter);
    }
}
