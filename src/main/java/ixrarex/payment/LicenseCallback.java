/*
 * Splash-screen license callbacks that turn results into UI on a SplashActivity. A received
 * license page opens in a LicenseFragment, and a repeat request shows the repeat dialog. A
 * completion that is neither handled by the error checker nor successful shows an error dialog.
 * Every path casts the view to SplashActivity.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import java.util.Objects;

import ru.fenvavo.basempos.splash.SplashActivity;
import ru.fenvavo.softpos.alfaru.R;

public class LicenseCallback implements MessageView<Notification2> {
    public final ExternalErrorChecker presenter;
    public final TagInterface view;

    @Override
    public void onCancel() {
        Log2.debug("onWrongApiCalled");
    }

    @Override
    public void onResult(int i) {
        // The view must be a SplashActivity. The int goes unchanged to its repeat dialog.
        Log2.info("onRepeat %s", i);
        ((SplashActivity) this.view).showRepeatDialog(i);
    }

    public LicenseCallback(ExternalErrorChecker errorDialogHandler, TagInterface tagView) {
        this.view = tagView;
        this.presenter = errorDialogHandler;
    }

    @Override
    public void showMessage(String str) {
        Log2.trace("onLicenseReceived");
        SplashActivity activity = (SplashActivity) this.view;
        Objects.requireNonNull(activity);
        LicenseFragment licenseFragment = new LicenseFragment();
        Bundle bundle = new Bundle();
        // The page is passed under the key "HtmlPage", so the fragment must read it with the same
        // key.
        bundle.putString("HtmlPage", str);
        licenseFragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // add keeps the splash content underneath. The back stack entry lets back remove the
        // license page.
        transaction.add(R.id.activity_first_fragment_container, licenseFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCompleted(Notification2 notification2) {
        Log2.trace("onCompleted");
        // When the checker returns true, nothing more is shown. A successful result also shows
        // nothing.
        if (!this.presenter.check(notification2)) {
            if (notification2.result != AuthResult2.SUCCESSFUL) {
                // Network failures show a fixed localized text. Every other failure shows the
                // notification's own message.
                if (notification2.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
                    SplashActivity activity = (SplashActivity) this.view;
                    DialogUtils.showSystemErrorDialog(activity, null, activity.getString(R.string.error_network_connection));
                } else {
                    DialogUtils.showSystemErrorDialog((SplashActivity) this.view, null, notification2.message);
                }
            }
        }
    }
}
