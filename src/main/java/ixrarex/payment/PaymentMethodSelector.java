package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Turns clicks on the payment method buttons into PaymentMethod choices for the listener.
 */
public class PaymentMethodSelector implements InstrumentsViews, View.OnClickListener {

    public final Context context;

    public ViewGroup container;

    public HashMap<PaymentMethod, PaymentMethodHandler> paymentHandlers;
    public PaymentButtonListener paymentListener;
    public PaymentScreen screen;

    public PaymentMethodSelector(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (paymentListener == null) return;

        final int id = v.getId();
        // The listener must be a PaymentMethodPresenter, or the cast throws. A click on a view
        // whose id matches none of the five buttons does nothing.
        if (id == R.id.pay_by_card_button) ((PaymentMethodPresenter) paymentListener).onPaymentButtonClick(PaymentMethod.CARD);
        else if (id == R.id.pay_by_cash_button) ((PaymentMethodPresenter) paymentListener).onPaymentButtonClick(PaymentMethod.CASH);
        else if (id == R.id.pay_by_alipay_button) {
            ((PaymentMethodPresenter) paymentListener).onPaymentButtonClick(PaymentMethod.ALIPAY);
        } else if (id == R.id.pay_by_dynamic_qr_button) {
            ((PaymentMethodPresenter) paymentListener).onPaymentButtonClick(PaymentMethod.DYNAMIC_QR);
        } else if (id == R.id.pay_by_m_visa_button) ((PaymentMethodPresenter) paymentListener).onPaymentButtonClick(PaymentMethod.M_VISA);
    }
}
