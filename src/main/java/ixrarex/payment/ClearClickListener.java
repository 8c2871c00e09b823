package ixrarex.payment;

import android.view.View;

/**
 * The workflow form's clear button: every field loses its value and its correction mark.
 */
public final class ClearClickListener implements View.OnClickListener {

    public final WorkflowFragment fragment;

    public ClearClickListener(WorkflowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        for (InputField field : fragment.fields) {
            field.setValue(null);
            field.show();
        }
    }
}
