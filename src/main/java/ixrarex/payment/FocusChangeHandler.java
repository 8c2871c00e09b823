/*
 * Hides the soft keyboard for the owner's code field when the watched view gains focus; losing
 * focus does nothing.
 */
package ixrarex.payment;

import android.view.View;

import java.util.Objects;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

  public final ManagerCodeFragment owner;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    ManagerCodeFragment dialogFragment = this.owner;
    // A handler built with a null owner fails here with NullPointerException on the first focus
    // change.
    Objects.requireNonNull(dialogFragment);
    if (hasFocus) {
        ActivityContext activity = dialogFragment.host;
      DialogUtils.hideKeyboardFor(activity, dialogFragment.codeField);
    }
  }

  public FocusChangeHandler(ManagerCodeFragment dialogFragment) {
    this.owner = dialogFragment;
  }
}
