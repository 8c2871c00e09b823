package ixrarex.payment;

import android.view.View;
import android.widget.ImageButton;

/**
 * One payment method's button on the instruments tab, with the container it sits in.
 */
public class PaymentButton {
    public final ImageButton button;
    public final View container;

    public PaymentButton(ImageButton button, View container) {
        this.button = button;
        this.container = container;
    }
}
