package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * Shows what was filled in on the workflow step, one "name: value" line per field the form
 * showed; back returns to the form.
 */
public class FilledDataScreen extends OperationFragment {

    public LinearLayout valuesContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = new ScrollView(inflater.getContext());
        valuesContainer = new LinearLayout(inflater.getContext());
        valuesContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(valuesContainer);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navigator = ((OperationActivity) getActivity()).backStack;
        // The form this screen replaces keeps its values in the step only when its view is
        // destroyed, which the same transaction does after this view is made: the lines are
        // written once the transaction is through.
        view.post(this::showValues);
        refreshToolbar(false);
    }

    public void showValues() {
        WorkflowStep step = navigator.current;
        valuesContainer.removeAllViews();
        if (step.fields == null || step.savedValues == null) {
            return;
        }
        for (FieldConfig field : step.fields) {
            if (field == null || field.requirement == FieldConfig.RequirementLevel.DISABLED) {
                continue;
            }
            FieldValue value = step.savedValues.get(field.name);
            if (value != null) {
                TextView line = new TextView(valuesContainer.getContext());
                line.setText(field.name + ": " + (value.value != null ? value.value : ""));
                valuesContainer.addView(line);
            }
        }
    }

    @Override
    public void refreshToolbar(boolean flag) {
        BaseToolbarActivity operationActivity = (OperationActivity) getActivity();
        if (operationActivity != null) {
            operationActivity.showTitle("");
            operationActivity.clearLeftMenu();
            operationActivity.showBackMenu();
        }
    }
}
