package app.ixrarex.payment;

import android.app.Activity;

import ixrarex.payment.Action3;
import ixrarex.payment.AppBase;
import ixrarex.payment.AssetConfigSource;
import ixrarex.payment.ExternalErrorChecker;
import ixrarex.payment.LicenseCallback;
import ixrarex.payment.SessionRouter;
import ixrarex.payment.TagInterface;

/**
 * Runs when the app's core is ready after the splash screen: until the licence page was accepted
 * (ShowLicense false, ShowLicenseClickListener) the splash shows it (the page shipped with the
 * app, license.html); otherwise the router opens the screen the terminal's state calls for
 * (activation, sign-in or the main screen).
 */
public final class SessionCallbacks implements Action3 {
    public final AppBase app;
    public final TagInterface view;
    public final ExternalErrorChecker errorChecker;

    public SessionCallbacks(AppBase app, TagInterface view, ExternalErrorChecker errorChecker) {
        this.app = app;
        this.view = view;
        this.errorChecker = errorChecker;
    }

    @Override
    public void execute() {
        ((Activity) view).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Boolean.FALSE.equals(app.coreClient.getStorage().load("ShowLicense", null, Boolean.class))) {
                    SessionRouter.navigate(app, false, false);
                } else {
                    new LicenseCallback(errorChecker, view).showMessage(new AssetConfigSource(app::getContext).read("license.html"));
                }
            }
        });
    }
}
