/*
 * Screen for sending a receipt again to an email address or phone. afterCreate reads the
 * DeviceState passed in the intent, copies its identifiers, prefills the address field and wires
 * the confirm button to ResendClickListener. As a Request<Notification2>, onResult finishes on a
 * successful result and otherwise shows an error dialog with finish and repeat buttons; onError
 * and onFailure show the same dialog with no message or code. showSendFailedDialog is a cancelable
 * variant with a single continue button. Both dialogs replace the message "2000" with the
 * canceled-by-user text.
 */
package ru.fenvavo.basempos.transaction;

import ixrarex.payment.DialogUtils;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.DeviceState;
import ixrarex.payment.ExternalErrorChecker;
import app.ixrarex.payment.FinishClickListener;
import ixrarex.payment.Request;
import ixrarex.payment.ResendCheckClickListener2;
import ixrarex.payment.ResendCheckClickListener3;
import ixrarex.payment.ResendClickListener;
import ixrarex.payment.ResponseCode;
import ixrarex.payment.AuthResult2;
import ixrarex.payment.ShowDialogTask;
import ixrarex.payment.PhoneNumberTextWatcher;
import ixrarex.payment.Notification2;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public class ResendCheckActivity extends BaseToolbarActivity implements Request<Notification2> {

    public EditText emailField;
    public EditText phoneField;
    public Button confirmButton;
    /**
     * Set in afterCreate from the "TransactionObject" extra.
     */
    public DeviceState transaction;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_resend_check);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added here.
        return true;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        showTitle("");
        clearLeftMenu();
        showBackMenu();
        showLeftHint(getString(R.string.resend_check_activity_back_hint_capital_letters));
        // The extra must hold a DeviceState; its email and phone are read below.
        this.transaction = (DeviceState) getIntent().getSerializableExtra("TransactionObject");
        // The list and the result screen name the operation as transactionId and transactionNumber;
        // the resend request (PaymentCommand) reads its id and number.
        transaction.id = transaction.transactionId;
        transaction.number = transaction.transactionNumber;
        emailField = findViewById(R.id.emailForm);
        phoneField = findViewById(R.id.phoneForm);
        confirmButton = findViewById(R.id.confirm_button);

        // The phone field is hidden unless the logTransactions config flag is set.
        if (getSessionApp().getAppConfig().logTransactions) {
            phoneField.setVisibility(View.VISIBLE);
        }

        // Email takes precedence over phone, and either one goes into emailField. For example,
        // with a null email and a set phone, the phone number is placed in the email field with
        // the cursor after its last character.
        String address = transaction.email;
        if (address == null) {
            address = transaction.phone;
        }
        if (address != null) {
            emailField.setText(address);
            emailField.setSelection(address.length());
        } else {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With no address to prefill, the soft keyboard is forced open so the user can type
            // one.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // The watcher is attached to the phone field only.
        this.phoneField.addTextChangedListener(new PhoneNumberTextWatcher(phoneField));
        this.confirmButton.setOnClickListener(new ResendClickListener(this));
    }

    public final void showErrorDialog(String resultMessage, ResponseCode code) {
        // When ExternalErrorChecker handles the code, no dialog is shown.
        if (new ExternalErrorChecker(this).check(code)) {
            return;
        }
        String message;
        // A network error always shows the network text, even when resultMessage is set; otherwise
        // a null message falls back to the wrong_api_called text.
        if (code == ResponseCode.NETWORK_CONNECTION_ERROR) {
            message = getString(R.string.error_network_connection);
        } else {
            message = resultMessage;
            if (message == null) {
                message = getResources().getString(R.string.wrong_api_called);
            }
        }
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        // Not cancelable, so the dialog closes only through its buttons or the help button's own
        // handling.
        dialogPlusBuilder.isCancelable = false;
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus detailsDialog = dialogPlusBuilder.create();
        TextView title_text = (TextView) detailsDialog.findViewById(R.id.custom_dialog_title);
        TextView content_text = (TextView) detailsDialog.findViewById(R.id.custom_dialog_content);
        TextView cancel_button = (TextView) detailsDialog.findViewById(R.id.revertButton);
        Button positive_button = (Button) detailsDialog.findViewById(R.id.custom_dialog_accept_button);
        title_text.setText(R.string.resend_check_activity_operation_execution_error);
        if (code == ResponseCode.UNKNOWN_SESSION) {
            // For an unknown session the repeat button is hidden but keeps its space, leaving the
            // finish button as the way out.
            positive_button.setVisibility(View.INVISIBLE);
        }

        // message is never null here, so the string switch cannot throw; "2000" is replaced by the
        // canceled-by-user text, and any other value is shown as it is.
        switch (message) {

            case "2000": {
                content_text.setText(getString(R.string.resend_check_activity_operation_canceled_by_user));
                break;
            }
            default:
                content_text.setText(message);
                break;
        }
        cancel_button.setText(R.string.resend_check_activity_finish_capital_letters);
        // The finish listener receives the response code, which may be null when the dialog comes
        // from onError or onFailure.
        cancel_button.setOnClickListener(new FinishClickListener(this, code));
        positive_button.setText(R.string.resend_check_activity_repeat);
        positive_button.setOnClickListener(new ResendCheckClickListener3(this));

        DialogUtils.setupHelpButton(detailsDialog, this);

        // Shown through runOnUiThread, so request callbacks on other threads can call this method.
        runOnUiThread(new ShowDialogTask(this, detailsDialog));
    }

    public final void showSendFailedDialog(String declineReason) {
        // A null reason is replaced before the switch below, which would otherwise throw on null.
        if (declineReason == null) {
            declineReason = getResources().getString(R.string.wrong_api_called);
        }
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.custom_error_dialog3);
        // Unlike showErrorDialog, this dialog can be dismissed with back or by touching outside
        // it.
        dialogPlusBuilder.isCancelable = true;
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus detailsDialog = dialogPlusBuilder.create();
        TextView title_text = (TextView) detailsDialog.findViewById(R.id.custom_dialog_title);
        TextView content_text = (TextView) detailsDialog.findViewById(R.id.custom_dialog_content);
        Button positive_button = (Button) detailsDialog.findViewById(R.id.custom_dialog_accept_button);
        title_text.setText(R.string.resend_check_activity_failed_to_send_receipt);

        switch (declineReason) {

            case "2000": {
                content_text.setText(getString(R.string.resend_check_activity_operation_canceled_by_user));
                break;
            }
            default:
                content_text.setText(declineReason);
                break;
        }
        positive_button.setText(R.string.resend_check_activity_continue);
        positive_button.setOnClickListener(new ResendCheckClickListener2(this));

        DialogUtils.setupHelpButton(detailsDialog, this);

        runOnUiThread(new ShowDialogTask(this, detailsDialog));

    }

    @Override
    public void onResult(Notification2 result) {
        // The external error checker sees the result first; if it handles the result, nothing else
        // happens.
        if (new ExternalErrorChecker(this).check(result)) {
            return;
        }
        // Only SUCCESSFUL closes the screen, after the progress dialog is dismissed; any other
        // result shows the error dialog with the result's message and error code.
        if (result.result == AuthResult2.SUCCESSFUL) {
            dismissProgressDialog();
            finish();
        } else {
            showErrorDialog(result.message, result.errorCode);
        }
    }

    /** The resend button's handler (ResendClickListener): checks the typed address and sends again. */
    public void onResendClicked() {
        // A fresh listener runs the same click path as the confirm button.
        new ResendClickListener(this).onClick(confirmButton);
    }

    public void onError() {
        // With both arguments null, the dialog shows the wrong_api_called text and keeps the
        // repeat button visible.
        showErrorDialog(null, null);
    }

    public void onFailure() {
        showErrorDialog(null, null);
    }

    public void onRepeat(int waitTime) {
        // waitTime is passed unchanged to the base class's repeat dialog.
        showRepeatDialog(waitTime);
    }

    @Override
    public void onBackPressed() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the email field's window token before the default back
        // handling closes the screen.
        inputMethodManager.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
        super.onBackPressed();
    }
}
