/*
 * Hides the soft keyboard when a click lands on any view other than the fragment's code input
 * field.
 */
package ixrarex.payment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

public final class KeyboardHideClickListener implements View.OnClickListener {

    public final ActivationCheckFragment fragment;

    public KeyboardHideClickListener(ActivationCheckFragment activationCheckFragment) {
        this.fragment = activationCheckFragment;
    }

    @Override
    public final void onClick(View view) {
        ActivationCheckFragment activationCheckFragment = this.fragment;
        // Throws NullPointerException if the listener was built with a null fragment.
        Objects.requireNonNull(activationCheckFragment);
        // A click on the code field keeps the keyboard open; for any other view it is hidden using
        // the window token of the activity's decor view, with flags 0.
        if (view.getId() != activationCheckFragment.codeEditText.getId()) {
            InputMethodManager manager = (InputMethodManager) activationCheckFragment.requireActivity().getSystemService("input_method");
            manager.hideSoftInputFromWindow(activationCheckFragment.requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
