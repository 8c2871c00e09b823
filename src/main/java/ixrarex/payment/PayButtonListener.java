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
        // The view is fetched back from the presenter, and the prompt is shown on that activity's
        // UI thread.
        MVisaPaymentActivity activity = (MVisaPaymentActivity) ((MVisaPaymentPresenterImpl) this.activity.presenter).view;
        PaymentMethodPrompt request = new PaymentMethodPrompt(PaymentMethod.M_VISA, activity);
        MVisaPaymentPresenter presenter = activity.presenter;
        // Fails fast with NullPointerException if the view has no presenter yet.
        Objects.requireNonNull(presenter);
        PromptResultListener handler = new PromptResultListener(presenter);
        request.activity.runOnUiThread(new PromptShowTask(request, handler));
    }
}
