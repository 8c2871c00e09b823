package ixrarex.payment;

import android.view.View;

public final class HideKeyboardClickListener implements View.OnClickListener {

    public final RegisterRequestFragment fragment;

    public HideKeyboardClickListener(RegisterRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any click on the attached view hides the keyboard for the fragment's activity.
        AppUiUtils.hideKeyboard(this.fragment.activity);
    }
}
