package ru.fenvavo.basempos.signin;

import android.os.Bundle;

import app.ixrarex.payment.ActivationPresenter;
import ixrarex.payment.CodeLifetimeWatcher;
import ixrarex.payment.NameValuePair;
import ixrarex.payment.PinEnterFragment;
import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * The sign-in screen of a terminal activated before: the operator's PIN (PinEnterFragment), with
 * which the activation presenter signs the last activated user in. It takes the
 * "LastActivateUser" extra as the activation screen does and starts outside the users list.
 */
public class SignInActivity extends ActivationActivity {

    public static final int REQUEST_CODE = 108;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        resendTimer = new CodeLifetimeWatcher(getString(R.string.activation_activity_send_one_more_time_));
        presenter = new ActivationPresenter(this, resendTimer);
        showTitle(getString(R.string.activation_activity_activation));
        isUserFragment = false;
        presenter.lastUser = (NameValuePair) getIntent().getSerializableExtra("LastActivateUser");
        PinEnterFragment<ActivationPresenter> fragment = new PinEnterFragment<>();
        fragment.presenter = presenter;
        presenter.requireHost().showFragment(this, fragment, false);
    }
}
