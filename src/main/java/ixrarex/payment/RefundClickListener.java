/*
 * Starts a refund for the amount typed in the field. If refund confirmation is enabled in the
 * session settings and either PIN is supported or the amount differs from the original, it hides
 * the keyboard and opens a bottom confirmation dialog with subject and tax-rate spinners, whose
 * refund button runs a RefundAction. Otherwise it hands the refund straight to
 * RefundDialogFactory.routeRefund.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public final class RefundClickListener implements View.OnClickListener {
    public final EditText field;
    public final DeviceState keyValidator;
    public final ActivityContext context;
    public final boolean isPinSupported;
    public final PaymentType2 libraryType;
    public final Dialog dialog;
    public final List items;

    public RefundClickListener(EditText field, DeviceState keyValidator, ActivityContext context, boolean isPinSupported, PaymentType2 libraryType, Dialog dialog, List items) {
        this.field = field;
        this.keyValidator = keyValidator;
        this.context = context;
        this.isPinSupported = isPinSupported;
        this.libraryType = libraryType;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        // Strips separators and whitespace, so "1 234,50" becomes 123450. Empty or non-digit text
        // makes parseLong throw here.
        long amount = Long.parseLong(field.getText().toString().replaceAll("[,.\\s]", ""));
        // A custom refund is any amount that differs from the original, for example 100000 entered
        // against an original of 123450.
        boolean isCustom = amount != keyValidator.amount.longValue();
        // When confirmation is disabled, no confirmation dialog is ever shown. When it is enabled,
        // a full refund without PIN support still skips the dialog and goes straight to the route
        // call.
        boolean requiresPin = context.getSessionApp().getSettings().refundConfirmationEnabled && (isPinSupported || isCustom);
        if (requiresPin) {
            // The soft keyboard is closed so that it does not cover the bottom dialog.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            // Built now with the parsed amount, but run only when the confirm button is pressed.
            RefundAction refundAction = new RefundAction(context, amount, libraryType, dialog, keyValidator);
            Dialog confirmDialog = new Dialog(context, R.style.MyDialog);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.custom_refund_confirmation_dialog);
            confirmDialog.setCancelable(true);

            // The dialog is anchored to the bottom of the screen, fills the width and wraps its
            // content height.
            Window window = confirmDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            TextView closeButton = confirmDialog.findViewById(R.id.closeDialogButton);
            Button refundButton = confirmDialog.findViewById(R.id.performRefundButton);
            TextView subjectError = confirmDialog.findViewById(R.id.dialogSubjectSpinnerError);
            TextView taxError = confirmDialog.findViewById(R.id.dialogTaxRateSpinnerError);
            Spinner subjectSpinner = confirmDialog.findViewById(R.id.accountingSubjectSpinner);
            Spinner taxSpinner = confirmDialog.findViewById(R.id.taxRateSpinner);

            // The same OperationInfo goes to the spinner binder and to the confirm listener, so
            // the spinner selections reach the refund confirmation.
            OperationInfo operationInfo = new OperationInfo();
            SubjectSpinnerBinder spinnerBinder = new SubjectSpinnerBinder(context, subjectSpinner, taxSpinner);
            spinnerBinder.setupSpinners(operationInfo, new ValueVisibilityBinder(operationInfo, subjectError, taxError));

            closeButton.setOnClickListener(new ClickWrapper(new DialogDismissListener7(confirmDialog)));
            refundButton.setOnClickListener(new ClickWrapper(new ConfirmClickListener2(operationInfo, refundAction, confirmDialog, subjectError, taxError)));
            confirmDialog.show();
        } else {
            // items is passed on only on this direct path. The confirmation path does not use it.
            RefundDialogFactory.routeRefund(context, amount, items, libraryType, dialog, keyValidator);
        }
    }
}
