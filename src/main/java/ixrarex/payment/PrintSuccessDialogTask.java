/*
 * Builds and shows a non-cancelable DialogPlus saying that a Z report is required, with an execute
 * button and an optional close button. All text comes from the host activity's string resources.
 * The execute button hands the presenter to ExecuteClickListener, and the close button dismisses
 * the dialog. The dialog is shown through Strings.showDialogOnUiThread rather than directly.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class PrintSuccessDialogTask implements Runnable {
    public final PrintSuccessData activity;

    public PrintSuccessDialogTask(PrintSuccessData activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrintSuccessData printResultPresenter = activity;
        ActivityContext context = printResultPresenter.host;
        // Because setCancelable is false, a back press or a tap outside does not close the dialog;
        // only its buttons act on it.
        DialogPlus epsonPrintingDialog = new DialogPlusBuilder(context)
                .setContentHolder(new ViewHolder(R.layout.custom_printing_success_dialog))
                .setCancelable(false)
                .setContentBackgroundResource(R.color.dialogBackgroundColor)
                .create();
        TextView titleTextView = (TextView) epsonPrintingDialog.findViewById(R.id.custom_dialog_title);
        TextView description = (TextView) epsonPrintingDialog.findViewById(R.id.custom_dialog_content);
        Button executeButton = (Button) epsonPrintingDialog.findViewById(R.id.reversalButton);
        String title = printResultPresenter.host.getString(R.string.transaction_printer_title);
        String descriptionString = printResultPresenter.host.getString(R.string.required_report_z_description);
        titleTextView.setText(title);
        description.setText(descriptionString);
        executeButton.setText(R.string.execute_button);
        executeButton.setOnClickListener(new ExecuteClickListener(printResultPresenter));
        TextView epsonPrintingCloseButton = (TextView) epsonPrintingDialog.findViewById(R.id.closeDialogButton);
        // The close button shows only when the presenter's closeButtonVisible flag is set; GONE
        // also removes the space it would take in the layout.
        epsonPrintingCloseButton.setVisibility(printResultPresenter.closeButtonVisible ? View.VISIBLE : View.GONE);
        epsonPrintingCloseButton.setText(R.string.close_button);
        epsonPrintingCloseButton.setOnClickListener(new DismissClickListener3(epsonPrintingDialog));
        Strings.showDialogOnUiThread(printResultPresenter.host, epsonPrintingDialog);
    }
}
