/*
 * Builds the result a payment activity hands back to its caller and then finishes that activity.
 * Every finish path sets RESULT_OK, so the outcome travels in the intent extras rather than in the
 * result code. The error paths mark the result as ERROR and carry either one ResponseCode or the
 * whole PaymentError. The success path marks it SUCCESS. Error and success paths both attach
 * transaction data converted by buildTransactionData. startExternalActivity registers a finish
 * listener on the activity before launching with request code 0xCF.
 */
package ixrarex.payment;

import android.content.Intent;

public class ActivityResultSender {

    /**
     * True only when the registry has an EXTERNAL_APPLICATION handler and that handler reports
     * isDisposed(). It is fixed once, in the constructor.
     */
    public final boolean supportsExternalApp;

    public ActivityResultSender(AppBase moduleHolder) {
        PaymentMethodRegistry featureRegistry = moduleHolder.featureRegistry;
        // The && short-circuits, so getExternalApplication() is never called when no such handler
        // is registered.
        supportsExternalApp = featureRegistry.hasHandler(ActivityType.EXTERNAL_APPLICATION) &&
                featureRegistry.getExternalApplication().isDisposed();
    }

    public void startExternalActivity(Intent intent, ActivityContext activity) {
        ActivityFinishListener finishListener = new ActivityFinishListener(this, activity);
        // The listener is added before the launch, so it is already in the activity's list when a
        // result comes back.
        activity.resultListeners.listeners.add(finishListener);
        activity.startActivityForResult(intent, 0xCF);
    }

    public final DeviceState buildTransactionData(TransactionData5 transactionDetails,
                                                  PaymentInstrumentType transactionRequest) {
        // Null details give a null transaction extra instead of a conversion.
        if (transactionDetails == null) {
            return null;
        }
        return DialogUtils.toTransactionData(transactionDetails, transactionRequest);
    }

    public void finishWithError(ResponseCode op, PaymentInstrumentType req, TransactionData5 resp,
                                ActivityContext activity) {
        Intent intent = new Intent();
        intent.putExtra("internalOperationResultTypeKeyApi", OperationResultType.ERROR);
        intent.putExtra("externalResultCodeDataKeyApi", op);
        intent.putExtra("externalTransactionDataKeyApi", buildTransactionData(resp, req));
        // RESULT_OK is used even for errors; the caller tells outcomes apart by
        // internalOperationResultTypeKeyApi.
        activity.setResult(ActivityContext.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Same as finishWithError, but the payment error itself goes in externalAllErrorDataKeyApi in
     * place of one code.
     */
    public void finishWithAllErrors(PaymentError result, PaymentInstrumentType req, TransactionData5 resp,
                                    ActivityContext activity) {
        Intent intent = new Intent();
        intent.putExtra("internalOperationResultTypeKeyApi", OperationResultType.ERROR);
        intent.putExtra("externalAllErrorDataKeyApi", result);
        intent.putExtra("externalTransactionDataKeyApi", buildTransactionData(resp, req));
        activity.setResult(ActivityContext.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Hands a result intent made elsewhere back to the calling application as it is.
     */
    public void finish(Intent intent, ActivityContext activity) {
        activity.setResult(ActivityContext.RESULT_OK, intent);
        activity.finish();
    }

    public void finishWithSuccess(PaymentInstrumentType req, TransactionData5 resp, ActivityContext activity) {
        Intent intent = new Intent();
        intent.putExtra("internalOperationResultTypeKeyApi", OperationResultType.SUCCESS);
        intent.putExtra("externalTransactionDataKeyApi", buildTransactionData(resp, req));
        activity.setResult(ActivityContext.RESULT_OK, intent);
        activity.finish();
    }
}
