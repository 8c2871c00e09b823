/*
 * Turns clicks on the payment-method buttons into PaymentMethod values and passes them to a
 * PaymentTabHost. The button ids map to card, cash, Alipay, dynamic QR and mVisa. The container,
 * button map, binding and listener are public fields set from outside; this class itself uses only
 * the listener and the clicked view's id.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import ru.fenvavo.softpos.alfaru.R;

public class PaymentMethodSelector implements InstrumentsViews, View.OnClickListener {

    public final Context context;

    /**
     * None of the fields below is set by the constructor; they are assigned from outside.
     */
    public ViewGroup container;

    public PaymentButtonMap buttons;
    public PaymentTabHost listener;
    public InstrumentsTabBinding binding;

    public PaymentMethodSelector(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is assigned are ignored.
        if (listener == null) return;

        final int id = v.getId();
        // A click on a view whose id matches none of the five buttons does nothing.
        if (id == R.id.pay_by_card_button) listener.onPaymentButtonClick(PaymentMethod.CARD);
        else if (id == R.id.pay_by_cash_button) listener.onPaymentButtonClick(PaymentMethod.CASH);
        else if (id == R.id.pay_by_alipay_button) {
            listener.onPaymentButtonClick(PaymentMethod.ALIPAY);
        } else if (id == R.id.pay_by_dynamic_qr_button) {
            listener.onPaymentButtonClick(PaymentMethod.DYNAMIC_QR);
        } else if (id == R.id.pay_by_m_visa_button) listener.onPaymentButtonClick(PaymentMethod.M_VISA);
    }
}
