/*
 * Shows a blocking failure dialog for a card reversal when run, usually as a posted task. It first
 * gives the controller a fresh processor from its operation step. It then builds a PendingRequest
 * whose callback runs controller.execute() again. The dialog shows the message with a finish
 * action and, when the app allows it, a repeat action.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorDialogTask3 implements Runnable {
    public final CardReversalController owner;
    public final String message;
    public final PaymentError request;

    public ErrorDialogTask3(CardReversalController controller, String str, PaymentError paymentError) {
        this.owner = controller;
        this.message = str;
        this.request = paymentError;
    }

    @Override
    public final void run() {
        CardReversalController controller = this.owner;
        String str = this.message;
        PaymentError paymentError = this.request;
        // The processor is created and stored in controller.subscription before the dialog exists,
        // so it is in place whichever button the user later presses.
        StepFactory.Step step = controller.operationFactory.operationStep();
        Disposables2 disposable = new Disposables2(controller);
        controller.subscription = ((OperationStep) step).createProcessor(disposable);
        // The request captures the message as passed in, which may be null. The fallback text
        // below only changes what the dialog displays.
        PendingRequest pendingRequest = new PendingRequest(controller.activity, str, paymentError.category, () -> controller.execute());
        str = str == null ? pendingRequest.handler.getResources().getString(R.string.wrong_api_called) : str;
        ErrorDialogBinding binding = ErrorDialogBinding.inflate(pendingRequest.handler.getLayoutInflater());
        DialogPlusBuilder builder = new DialogPlusBuilder(pendingRequest.handler);
        builder.holder = new ViewHolder(binding.root);
        // The dialog is not cancelable, so a cancel gesture won't dismiss it and the user has to
        // act through its buttons.
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        DialogPlus dialog = builder.create();
        Button button = binding.repeatButton;
        binding.titleText.setText(R.string.operation_execution_fail);
        binding.messageText.setText(str);
        binding.finishButton.setText(R.string.complete);
        binding.finishButton.setOnClickListener(new SessionLogoutClickListener(pendingRequest));
        // Repeat is offered only when the app config enables retry and the request's response is
        // not UNKNOWN_SESSION. Otherwise the button is hidden.
        if (pendingRequest.handler.getSessionApp().getAppConfig().enableRetry
                && pendingRequest.response != ResponseCode.UNKNOWN_SESSION) {
            button.setText(R.string.operation_repeat);
            button.setOnClickListener(new RepeatListener(pendingRequest));
        } else {
            // Invisible rather than gone, so the button keeps its layout space.
            button.setVisibility(View.INVISIBLE);
        }
        DialogUtils.setupHelpButton(dialog, pendingRequest.handler);
        Strings.showDialogOnUiThread(pendingRequest.handler, dialog);
    }
}
