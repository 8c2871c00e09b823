/*
 * Click handler that clears the session store and then navigates to the controller's target.
 */
package ixrarex.payment;

import android.view.View;

public final class SessionResetClickListener implements View.OnClickListener {
  public final ScreenController owner;

  public SessionResetClickListener(ScreenController owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // The owner must be a ScreenControllerImpl, or this cast throws.
    ScreenControllerImpl owner = (ScreenControllerImpl) this.owner;
    owner.activity.get().getSessionApp().sessionStore.clear();
    owner.navigator.navigate(owner.target);
  }
}
