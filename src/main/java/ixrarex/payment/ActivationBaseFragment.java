package ixrarex.payment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import ru.fenvavo.softpos.alfaru.R;

public abstract class ActivationBaseFragment<T extends Lifecycle2 & ResultListener6 & TerminalEventListener> extends ActivationErrorDialogFragment<T> implements ActivationScreenView {
    public BaseToolbarActivity host;
    public Button nextButton;
    public EditText passwordField;
    public EditText destinationField;
    public TextView linkText;
    public TextView switchHolder;
    public TextView autoActivationHeader;
    public TextView hintText;
    public ImageView readersListButton;
    public boolean passwordRequired;
    public String login = "";

    public ActivationBaseFragment() {
        passwordRequired = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        host = (BaseToolbarActivity) requireActivity();
        host.pushSoftInputMode(32);
        DialogUtils.hideKeyboard(host);

        nextButton = view.findViewById(R.id.next_button);
        passwordField = view.findViewById(R.id.password_field);
        destinationField = view.findViewById(R.id.destination_field);
        linkText = view.findViewById(R.id.link_text);
        switchHolder = view.findViewById(R.id.switch_holder);
        autoActivationHeader = view.findViewById(R.id.auto_activation_process_header_text);
        hintText = view.findViewById(R.id.activation_hint_text);
        readersListButton = view.findViewById(R.id.show_readers_list_button);

        destinationField.clearFocus();
        destinationField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        host.clearLeftMenu();
        if (((BaseToolbarActivity) this.requireActivity()).getSessionApp().getAppConfig().showInformation) {
            host.showInformationMenu();
        }


        setupLoginFields();
        setupButtons();
        setupDestination();
    }

    @Override
    public void onCompleted(Notification2 notification) {
        Log2.info("onCompleted");
        ExternalErrorChecker externalErrorChecker = new ExternalErrorChecker(host);
        if (!externalErrorChecker.check(notification)) {
            switch (notification.result.ordinal()) {
                case 0:
                    onActivationFinished();
                    return;
                case 4:
                    onPasswordRequested();
                    return;
                default:
                    // Some result codes get a localized message instead of the server text
                    String message;
                    switch (notification.errorCode.ordinal()) {
                        case 27:
                            message = host.getString(R.string.wrong_serial_number_of_reader_and_activation_failed);
                            break;
                        case 30:
                            message = host.getString(R.string.error_network_connection);
                            break;
                        default:
                            message = notification.message;
                            break;
                    }

                    showError(message);
            }
        }
    }

    public abstract void setupLoginFields();

    public abstract void setupButtons();

    public void onPasswordRequested() {
        host.dismissProgressDialog();
        showPasswordInput();
    }

    public void onActivationFinished() {
        host.dismissProgressDialog();
        ((TerminalEventListener) presenter).onCancel();
    }

    public abstract void setupDestination();

    public void showPasswordInput() {
        passwordRequired = true;
        passwordField.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        switchHolder.setVisibility(View.VISIBLE);
        switchHolder.setText(this.requireContext().getString(R.string.fragment_activation_reader_desc_password));
        switchHolder.setTextSize(11.0F);
    }

    @Override
    public void onWrongApiCalled() {
        Log2.debug("onWrongApiCalled");
        showError(null);
    }

    public abstract void showError(String error);

    @Override
    public void onRepeat(int requestId) {
        Log2.warn("onRepeat");
    }

    @Override
    public void onLoginAndPasswordRequested() {
        Log2.info("onLoginAndPasswordRequested");
        String login = getLogin();
        if (passwordRequired) {
            char[] passwordChars = DialogUtils.toCharArray2(passwordField.getText());
            char[] bytesChars = passwordChars.clone();
            ((TerminalEventListener) presenter).onMessage(login, GuardedBytes.wrap(DialogUtils.toBytes(bytesChars)));
            Arrays.fill(passwordChars, '\u0000');
            requireActivity().runOnUiThread(new ActivationUiRunnable(this));
        } else {
            ((TerminalEventListener) presenter).onMessage(login, null);
        }
    }

    public abstract String getLogin();
}
