/*
 * Builds and shows the refund failure dialog for a RefundController. The title is fixed and the
 * body is the given error text. The dialog offers a finish action and a repeat action, each wired
 * to a listener that receives the controller. The host activity comes from the controller, and the
 * external-application state decides whether the dialog can be dismissed.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorDialogTask implements Runnable {
    public final RefundController controller;
    public final String errorCode;

    public ErrorDialogTask(RefundController refundController, String str) {
        this.controller = refundController;
        this.errorCode = str;
    }

    @Override
    public final void run() {
        RefundController refundController = this.controller;
        String str = this.errorCode;
        PaymentMethodRegistry registry = refundController.activity.getSessionApp().featureRegistry;
        boolean z = true;
        // True only when an external-application handler is registered and that application is
        // disposed. It then blocks cancelling and is passed to the exit listener.
        boolean z2 = registry.hasHandler(ActivityType.EXTERNAL_APPLICATION) && registry.getExternalApplication().isDisposed();
        ActivityContext hostActivity = refundController.activity;
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(hostActivity);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.custom_error_dialog2);
        // The dialog is cancelable only if the controller allows it and z2 is false.
        if (!refundController.cancelable || z2) {
            z = false;
        }
        dialogPlusBuilder.isCancelable = z;
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus create = dialogPlusBuilder.create();
        TextView textView = (TextView) create.findViewById(R.id.custom_dialog_title);
        TextView textView2 = (TextView) create.findViewById(R.id.custom_dialog_content);
        TextView textView3 = (TextView) create.findViewById(R.id.revertButton);
        Button button = (Button) create.findViewById(R.id.custom_dialog_accept_button);
        textView.setText(R.string.cash_refund_flow_controller_operation_execution_fail);
        ResponseCode errorCodeEnum = refundController.status;
        // INVISIBLE hides the repeat button for an unknown session or unknown status while keeping
        // its space in the layout.
        if (errorCodeEnum == ResponseCode.UNKNOWN_SESSION || errorCodeEnum == ResponseCode.UNKNOWN) {
            button.setVisibility(View.INVISIBLE);
        }
        // Code "2000" is replaced by the cancelled-by-user text; any other string is shown as
        // given.
        if (str.equals("2000")) {
            str = hostActivity.getString(R.string.cash_refund_flow_controller_operation_canceled_by_user);
        }
        textView2.setText(str);
        textView3.setText(R.string.cash_refund_flow_controller_finish_capital_letters);
        textView3.setOnClickListener(new ExitClickListener(refundController, z2, create));
        button.setText(R.string.cash_refund_flow_controller_repeat);
        button.setOnClickListener(new RefundRepeatListener(refundController));
        DialogUtils.setupHelpButton(create, hostActivity);
        Strings.showDialogOnUiThread(hostActivity, create);
    }
}
