/*
 * Dismisses the target date-filter dialog whenever the view it is attached to is clicked.
 */
package ixrarex.payment;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {

  public final DateFilterDialog target;

  @Override
  public final void onClick(View view) {
    target.dismissDialog();
  }

  public ViewClickForwarder(DateFilterDialog target) {
    this.target = target;
  }
}
