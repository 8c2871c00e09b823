package ixrarex.payment;

import android.view.View;

/**
 * Sends the typed activation code (the code screen's activate button), with the keyboard hidden.
 */
public final class ActivateClickListener implements View.OnClickListener {

    public final ActivationCheckFragment<?> fragment;

    public ActivateClickListener(ActivationCheckFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.hideKeyboard(fragment.requireActivity());
        fragment.presenter.showText(fragment.codeEditText.getText().toString());
    }
}
