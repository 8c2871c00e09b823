/*
 * Error dialog variant that offers continuing without the fiscal module. After the base
 * constructor runs, the constructor sets its own layout and title resources. bindView runs the
 * base binding, then relabels the continue button and routes its clicks through ClickWrapper to a
 * SkipFiscalModuleAction built from this dialog, which holds continueAction.
 */
package ixrarex.payment;

import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.softpos.alfaru.R;

public class FiscalModuleSkipDialog extends ErrorDialogBase {
    public Runnable continueAction;

    @Override
    public void bindView(DialogPlus dialogPlus) {
        super.bindView(dialogPlus);
        TextView textView = (TextView) dialogPlus.findViewById(R.id.continueButton);
        textView.setText(R.string.continue_without_fiscal_module);
        textView.setOnClickListener(new ClickWrapper(new SkipFiscalModuleAction(this)));
    }

    public FiscalModuleSkipDialog(ActivityContext hostActivity, boolean cancelable, Runnable positiveAction, Runnable negativeAction, Runnable continueAction) {
        super(hostActivity, cancelable, positiveAction, negativeAction);
        this.continueAction = continueAction;
        this.layoutRes = R.layout.custom_error_dialog4;
        this.titleRes = R.string.registration_printer_title;
    }
}
