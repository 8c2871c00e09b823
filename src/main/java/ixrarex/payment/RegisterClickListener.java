/*
 * On a click, replaces the activation activity's fragment container with a new
 * RegisterRequestFragment. The swap is added to the back stack, so back pops it and brings the
 * activation fragment back.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.activation.ActivationActivity;

/**
 * Opens the online registration request form over the activation screen; back returns to it.
 */
public final class RegisterClickListener implements View.OnClickListener {

    public final ActivationFragment<?> fragment;

    public RegisterClickListener(ActivationFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivationActivity activity = fragment.getActivationActivity();
        // Each click builds a fresh form fragment.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(activity.getFragmentContainerId(), new RegisterRequestFragment())
                .addToBackStack(null)
                .commit();
    }
}
