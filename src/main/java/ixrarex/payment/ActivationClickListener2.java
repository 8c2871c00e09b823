package ixrarex.payment;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public final class ActivationClickListener2 implements View.OnClickListener {

    public final RegisterRequestFragment fragment;

    public ActivationClickListener2(RegisterRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Marks every invalid field; only the first one gets showError(true), the rest false.
        List<FormField> fields = this.fragment.formController.fields;
        if (fields != null) {
            boolean firstError = true;
            for (FormField field : fields) {
                if (!field.isValid()) {
                    if (firstError) {
                        field.markInvalid(true);
                        firstError = false;
                    } else {
                        field.markInvalid(false);
                    }
                }
            }
        }

        DialogUtils.hideKeyboard(this.fragment.activity);
        FormField groupView = null;
        // Any invalid field aborts the send and shows an error dialog.
        List<FormField> checkedFields = this.fragment.formController.fields;
        if (checkedFields != null) {
            Iterator<FormField> it = checkedFields.iterator();
            while (it.hasNext()) {
                FormField part = it.next();
                if (!part.isValid()) {
                    groupView = part;
                    break;
                }
            }
        }
        if (groupView != null) {
            // This hides and clears the processing status left by an earlier tap.
            if (this.fragment.statusView.getVisibility() == View.VISIBLE) {
                this.fragment.statusView.setVisibility(View.GONE);
            }
            this.fragment.statusView.setText("");
            this.fragment.activity.showDialog(this.fragment.activity.getString(R.string.activation_register_request_status_error), this.fragment.activity.getString(R.string.activation_register_request_status_bad_field), true, null);
            return;
        }
        Integer text = R.string.activation_register_request_status_sent_processing;
        if (this.fragment.statusView.getVisibility() != View.VISIBLE) {
            this.fragment.statusView.setVisibility(View.VISIBLE);
        }
        String str = "";
        if (text != null) {
            str = this.fragment.activity.getString(text.intValue());
        }

        this.fragment.statusView.setText(str);
        // Once the processing status is shown, the send button is hidden.
        this.fragment.sendButton.setVisibility(View.GONE);
    }
}
