package app.ixrarex.payment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import ixrarex.payment.ActivationBaseFragment;
import ixrarex.payment.ActivityContext;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.Lifecycle2;
import ixrarex.payment.NextButtonClickListener;
import ixrarex.payment.NoOpRunnable;
import ixrarex.payment.ResultListener6;
import ixrarex.payment.TerminalEventListener;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Activation on a payment terminal (SmartPOS, SoftPOS): the terminal is its own reader, so the
 * reader serial is the device's serial number, shown and not edited, and there is no list of
 * readers to pick from.
 */
public class PosActivationFragment<T extends Lifecycle2 & ResultListener6 & TerminalEventListener>
        extends ActivationBaseFragment<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activation_reader, container, false);
    }

    @Override
    public void setupLoginFields() {
        this.switchHolder.setText(R.string.activation_main_fragment_activation);
        this.nextButton.setOnClickListener(new NextButtonClickListener(this));
        this.readersListButton.setVisibility(View.GONE);
    }

    @Override
    public void setupButtons() {
        this.autoActivationHeader.setVisibility(View.GONE);
    }

    @Override
    public void setupDestination() {
        this.login = Build.SERIAL;
        this.destinationField.setText(this.login);
        this.destinationField.setEnabled(false);
    }

    @Override
    public void showError(String errorMessage) {
        DialogUtils.showAuthorizationErrorDialog((ActivityContext) this.requireActivity(), errorMessage,
                NoOpRunnable.INSTANCE);
    }

    @Override
    public String getLogin() {
        return this.login;
    }
}
