/*
 * Dialog step where the user types a fiscal receipt number. bindViews wires the print and back
 * buttons and a focus listener on the number field. openNext replaces the host presenter's content
 * with a fiscal print step that uses the same controller and container.
 */
package ixrarex.payment;

import android.view.ViewGroup;
import android.widget.EditText;

import ru.fenvavo.softpos.alfaru.R;

public class FiscalReceiptNumberDialog extends DialogView {
    public EditText receiptNumberField;

    @Override
    public void bindViews() {
        bindClick(R.id.print_input_receipt_number, new RepeatTransactionClickListener(this));
        bindClick(R.id.back_input_receipt_number, new ReceiptInputBackListener(this));
        // The cast needs the view with this id to be an EditText. The field stays null until
        // bindViews runs.
        receiptNumberField = (EditText) root.findViewById(R.id.fiscal_receipt_number);
        receiptNumberField.setOnFocusChangeListener(new ReceiptNumberFocusListener(this));
    }

    @Override
    public void openNext() {
        ((FiscalDialogPresenter) this.host).holder = new FiscalPrintContent(this.host, controller, container);
    }

    public FiscalReceiptNumberDialog(DialogHost activity, FiscalDialogListener parent, ViewGroup res) {
        super(activity, parent, R.layout.fiscal_dialog_content_input, res);
    }
}
