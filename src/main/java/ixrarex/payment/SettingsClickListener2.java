/*
 * Hides the soft keyboard for the fragment's activity on every click; the clicked view itself is
 * not used.
 */
package ixrarex.payment;

import android.view.View;

public final class SettingsClickListener2 implements View.OnClickListener {

    public final RegisterRequestFragment fragment;

    public SettingsClickListener2(RegisterRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.hideKeyboard(this.fragment.activity);
    }
}
