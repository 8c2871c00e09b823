package ixrarex.payment;

import android.view.View;

/**
 * Asks for the activation code again (the code screen's resend button).
 */
public final class ResendCodeClickListener implements View.OnClickListener {

    public final ActivationCheckFragment<?> fragment;

    public ResendCodeClickListener(ActivationCheckFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.reset();
    }
}
