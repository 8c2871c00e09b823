/*
 * Shows a non-cancelable error dialog for a failed reversal step: it builds a DialogPlus from the
 * custom_error_dialog2 layout, sets the title, the given message and two buttons, adds the help
 * button, and shows it on the UI thread through the flow's controller. The finish button is wired
 * to CancelDialogClickListener and the repeat button to ReversalRetryListener; for an
 * UNKNOWN_SESSION source the repeat button is hidden.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorDialogTask2 implements Runnable {
    public final FlowContext flowContext;
    public final String message;

    public ErrorDialogTask2(FlowContext flowContext, String message) {
        this.flowContext = flowContext;
        this.message = message;
    }

    public final void run() {
        DialogPlus build;
        FlowContext flowContext = this.flowContext;
        String message = this.message;
        DialogPlusBuilder builder = new DialogPlusBuilder(flowContext.controller);
        builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        // Not cancelable, so back or an outside tap does not close it; the user leaves through the
        // dialog's buttons.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        build = builder.create();
        // The views are found on the built dialog, so these lookups must come after create().
        TextView textView = (TextView) build.findViewById(R.id.custom_dialog_title);
        TextView textView2 = (TextView) build.findViewById(R.id.custom_dialog_content);
        TextView textView3 = (TextView) build.findViewById(R.id.revertButton);
        Button button = (Button) build.findViewById(R.id.custom_dialog_accept_button);
        textView.setText(R.string.alipay_reversal_flow_controller_operation_execution_fail);
        if (ResponseCode.UNKNOWN_SESSION.equals(flowContext.source)) {
            // For an unknown-session source the repeat button is hidden but keeps its space.
            button.setVisibility(View.INVISIBLE);
        }
        textView2.setText(message);
        textView3.setText(R.string.alipay_reversal_flow_controller_finish_capital_letters);
        textView3.setOnClickListener(new CancelDialogClickListener(flowContext, build));
        // The repeat button is still labelled and wired when hidden; INVISIBLE views neither show
        // nor receive clicks.
        button.setText(R.string.alipay_reversal_flow_controller_repeat);
        button.setOnClickListener(new ReversalRetryListener(flowContext));
        DialogUtils.setupHelpButton(build, flowContext.controller);
        // Everything above only builds views; the dialog appears only when this call posts it to
        // the UI thread.
        Strings.showDialogOnUiThread(flowContext.controller, build);
    }
}
