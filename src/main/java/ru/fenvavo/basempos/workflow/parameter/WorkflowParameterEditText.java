/*
 * Text field that shows an error only while its bound WorkflowParameter reports itself invalid,
 * and clears it as soon as the text is edited. The constructor attaches a watcher whose
 * onTextChanged calls setError(null), which reaches the two-argument override below. That override
 * stores the message in errorText and shows the icon as the right-hand drawable, and getError
 * reads errorText back.
 */
package ru.fenvavo.basempos.workflow.parameter;

import app.ixrarex.payment.WorkflowParameter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class WorkflowParameterEditText extends AppCompatEditText {

    public WorkflowParameter workflowParameter;
    public CharSequence errorText;

    public WorkflowParameterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new ErrorClearingWatcher(this));
    }

    /**
     * Must be called before any non-null error is set, because setError only reads
     * workflowParameter for non-null errors. Null errors short-circuit first, so editing before
     * binding does not fail.
     */
    public void setEditWorkflowParameterView(WorkflowParameter workflowParameter) {
        this.workflowParameter = workflowParameter;
    }

    @Override
    public CharSequence getError() {
        return errorText;
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        if(error!=null && !workflowParameter.isValid()) {
            this.errorText = error;
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else {
            this.errorText = null;
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public class ErrorClearingWatcher implements TextWatcher {

        public EditText editText;

        public ErrorClearingWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            editText.setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
