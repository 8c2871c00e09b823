/*
 * Click handler for the crash screen: any click restarts the application through RxPlugins, using
 * the activity held by the crash screen's presenter.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashReportClickListener implements View.OnClickListener {
  
  public CrashReportClickListener(CrashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    // The presenter must be a TransactionRequester, or the cast throws ClassCastException.
    RxPlugins.restartApplication(((TransactionRequester)activity.presenter).activity);
  }
  
  public final CrashActivity activity;
  
}
