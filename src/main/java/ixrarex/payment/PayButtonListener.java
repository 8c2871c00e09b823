/*
 * Click handler that opens a reversal prompt. It takes the view held by the activity's presenter
 * and builds a ReversalDialogHost for PaymentMethod.M_VISA around it. It then posts a
 * ReversalDialogRunnable on that view's UI thread, with a PromptResultListener tied to the view's
 * presenter.
 */
package ixrarex.payment;

import android.view.View;

import java.util.Objects;

import ru.fenvavo.basempos.transaction.flow.MVisaPaymentActivity;

public final class PayButtonListener implements View.OnClickListener {
    public final MVisaPaymentActivity activity;

    public PayButtonListener(MVisaPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MVisaPaymentActivity activity = (MVisaPaymentActivity) ((MVisaPaymentPresenter) this.activity.presenter).view;
        ReversalDialogHost request = new ReversalDialogHost(PaymentMethod.M_VISA, activity);
        MVisaPaymentPresenter presenter = (MVisaPaymentPresenter) activity.presenter;
        // Throws NullPointerException before anything is posted if the view has no presenter.
        Objects.requireNonNull(presenter);
        request.activity.runOnUiThread(new ReversalDialogRunnable(request, new PromptResultListener(presenter)));
    }
}
