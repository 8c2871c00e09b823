/*
 * Hides the host activity's soft keyboard on a click from any view except the binding's
 * destinationField, using the decor view's window token.
 */
package ixrarex.payment;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final ActivationFragment activationFragment;
    public final ActivityContext activity;

    public HideKeyboardClickListener(ActivationFragment activationFragment, ActivityContext hostActivity) {
        this.activationFragment = activationFragment;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivationFragment fragment = this.activationFragment;
        ActivityContext hostActivity = this.activity;
        // A click on destinationField itself keeps the keyboard open; any other view id hides it.
        if (view.getId() != fragment.viewBinding.destinationField.getId()) {
            ((InputMethodManager) hostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(hostActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
