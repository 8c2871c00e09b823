package ixrarex.payment;

import android.app.Activity;
import android.text.InputType;
import android.view.View;

import app.ixrarex.payment.WorkflowParameter;
import ru.fenvavo.basempos.workflow.parameter.WorkflowParameterEditText;
import ru.fenvavo.softpos.alfaru.R;

/**
 * A workflow step's field entered as text, in a WorkflowParameterEditText hinted with the field's
 * name. Until its view exists the value is kept here. A field marked for correction (reset) shows
 * the wrong-format error for as long as it is not filled.
 */
public class TextInputField extends InputField implements WorkflowParameter {

    public WorkflowParameterEditText editText;
    public String value;
    public boolean marked;

    public TextInputField(FieldConfig requirement) {
        super(requirement);
    }

    /** The kind of keyboard the field opens. */
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public View createView(Activity context) {
        editText = new WorkflowParameterEditText(context, null);
        editText.setEditWorkflowParameterView(this);
        editText.setHint(requirement.name);
        editText.setInputType(getInputType());
        editText.setText(value);
        return editText;
    }

    @Override
    public String getValue() {
        return editText != null ? editText.getText().toString() : value;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void reset() {
        marked = true;
        if (editText != null) {
            editText.setError(editText.getContext().getString(R.string.workflow_filling_fragment_wrong_data_format));
        }
    }

    @Override
    public void show() {
        marked = false;
        if (editText != null) {
            editText.setVisibility(View.VISIBLE);
            editText.setError(null);
        }
    }

    @Override
    public void hide() {
        if (editText != null) {
            editText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        if (editText != null) {
            editText.setText(value);
        }
    }

    /** True while the field is marked for the user to correct. */
    @Override
    public boolean isEditable() {
        return marked;
    }

    @Override
    public boolean isValid() {
        return isFilled();
    }
}
