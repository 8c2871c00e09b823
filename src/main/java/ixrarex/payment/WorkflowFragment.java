/*
 * Screen for one workflow step. It builds an input field for each field config of the back stack's
 * current step, shows the enabled ones, and keeps entered values when the view is recreated.
 * onCreateView inflates the layout and finds the views, and onViewCreated points navigator at the
 * activity's back stack and builds the fields. onViewStateRestored reapplies values saved on the
 * current step, and onDestroyView writes them back there. The continue and clear buttons get
 * listeners that are given this fragment.
 */
package ixrarex.payment;

import app.ixrarex.payment.BackStack;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

public class WorkflowFragment extends OperationFragment {

    public TextView titleView;
    public LinearLayout fieldContainer;
    public Button continueButton;
    public Button clearButton;
    public List<InputField> fields;

    @Override
    public void onDestroyView() {
        // Keep the entered values so they can be restored later
        WorkflowStep current = navigator.current;
        HashMap<String, FieldValue> inputFieldValues = new HashMap<>();
        if (fields != null) {
            for ( InputField inputField : fields ) {
                FieldConfig fieldConfig = inputField.requirement;
                // A field with no config or no name is skipped here, so its value is neither saved
                // nor restored.
                String name = fieldConfig == null || fieldConfig.name == null ?
                        null : fieldConfig.name;
                if ( name != null ) {
                    FieldValue inputFieldValue = new FieldValue();
                    inputFieldValue.value = inputField.getValue();
                    inputFieldValue.editable = inputField.isEditable();
                    // If two fields share a name, the later one overwrites the earlier entry.
                    inputFieldValues.put( name, inputFieldValue );
                }
            }
        }

        // The whole map is replaced, so it is empty when fields is null or none have names.
        current.savedValues = inputFieldValues;
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless getActivity() returns an OperationActivity.
        BackStack backStack = ( (OperationActivity ) getActivity() ).backStack;
        navigator = backStack;
        titleView.setText(backStack.current.header.title);
        // New field objects are built each time the view is created, so earlier input comes back
        // only through savedValues.
        fields = new ArrayList<>();

        List<FieldConfig> requirements = navigator.current.fields;

        if (requirements != null) {
            for (FieldConfig field : requirements) {
                InputField inputField;
                // A null config or a missing inputType falls back to a text field, as do TEXT and
                // any other type.
                if (field == null || field.inputType == null) {
                    inputField = new TextInputField(field);
                } else
                    switch (field.inputType) {
                        case NUMBER:;
                            inputField = new NumberInputField(field);
                            break;
                        case CUSTOM:;
                            inputField = new CustomInputField(field);
                            break;
                        case TEXT:;
                        default:;
                            inputField = new TextInputField(field);
                    }
                fields.add(inputField);
            }

            for (InputField field : fields) {
                // Disabled fields get no view but stay in fields, so they still take part in
                // saving and restoring values.
                if (field.isEnabled())
                    fieldContainer.addView(field.createView(getActivity()));
            }
        }

     continueButton.setOnClickListener(new FillingClickListener(this));
        clearButton.setOnClickListener( new ClearClickListener( this ));
        refreshToolbar(false);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so fields and navigator are already set when the loop
        // runs.
        if (navigator.current.savedValues != null) {
            for (InputField field : fields) {
                FieldConfig fc2 = field.requirement;
                String n = fc2 == null || fc2.name == null ? null : fc2.name;
                if (n != null) {
                    FieldValue config = navigator.current.savedValues.get(n);
                    if (config != null) {
                        field.setValue(config.value);
                        // The saved editable flag chooses between reset and show after the value
                        // is set.
                        if (config.editable) {
                            field.reset();
                        } else {
                        field.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refreshToolbar(boolean flag) {
        // Casting null does not throw, so the null check handles a detached fragment; an attached
        // activity of another type throws ClassCastException.
        BaseToolbarActivity operationActivity = (OperationActivity) getActivity();
        if (operationActivity != null) {
            operationActivity.showTitle("");
            operationActivity.clearLeftMenu();
            operationActivity.showBackMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false inflates without attaching to the container, which only supplies layout
        // parameters; the fragment system adds the view.
        View root = inflater.inflate( R.layout.fragment_workflow_filling, container, false);
        titleView = root.findViewById(R.id.workflow_title_tv);
        fieldContainer = root.findViewById(R.id.workflow_field_container);
        continueButton = root.findViewById(R.id.continue_button);
        clearButton = root.findViewById(R.id.clear_button);
        return root;
    }
}
