package ixrarex.payment;

import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Error dialog whose button finishes instead of repeating. It also keeps a revert action.
 */
public class RevertDialog extends RepeatErrorDialog {

    public Runnable revertAction;


    @Override
    public void bindDialog(DialogPlus dialog) {
        super.bindDialog(dialog);
        final TextView revertButton = (TextView) dialog.findViewById(R.id.revertButton);
        // The revertButton view from the layout is reused, with new text; it closes the dialog and
        // runs the revert action.
        revertButton.setText(R.string.fiscal_printer_controller_finish_capital_letters);
        revertButton.setOnClickListener(new DialogDismissClickListener2(new ActionDialog(revertAction), dialog));
    }

    public RevertDialog(ActivityContext activity, OperationKind2 request, String message, boolean printErrorVisible, SlipPrinter flowController, Runnable revertAction) {
        super(activity, request, message, printErrorVisible, flowController);
        // Assigned after super(...), so it replaces any layout id the parent constructor set.
        layoutRes = R.layout.custom_error_dialog2;
        this.revertAction = revertAction;
    }
}
