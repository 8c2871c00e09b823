/*
 * Loads a terminal key. execute converts the request's terminal key and hands it to the view, with
 * this object as the dialog callback. The callback that fires then decides the delivered result.
 */
package ixrarex.payment;

/**
 * Every callback except onConfirm delivers a failure with code ErrorCode.UNKNOWN.
 */
public class ResultPresenter extends ResultTask<LoadKeySuccessData> implements DialogCallback {
    public final LoadKeyDto request;

    public ResultPresenter(LoadKeyDto request) {
        this.request = request;
    }

    @Override
    public boolean canRun() {
        // Runs only when the request, its terminal key and the key type are all present.
        return request != null && request.terminalKey != null && request.terminalKey.keyType != null;
    }

    @Override
    public void onCancel() {
        deliverResult(createErrorResult("Unsupported"));
    }

    @Override
    public void onResult(ErrorInfo errorInfo) {
        final String msg;
        // For errors other than UNKNOWN the error's message is used. For UNKNOWN its label is
        // used, or an empty string when the label is null.
        if (!errorInfo.name().equals(ErrorInfo.UNKNOWN.name())){
            msg = errorInfo.message;
        } else {
            msg = errorInfo.label != null ? errorInfo.label : "";
        }
        deliverResult(createErrorResult(msg));
    }

    @Override
    public void onMessage(String message) {
        deliverResult(createErrorResult(message));
    }

    @Override
    public void prepare() {
        deliverResult(createErrorResult("Operation aborted"));
    }

    @Override
    public void execute() {
        view.process(new PaymentRequestConverter2().convert(request.terminalKey), this);
    }

    public final Result<LoadKeySuccessData> createErrorResult(String msg) {
        return Result.failure(new ResultError(ErrorCode.UNKNOWN, msg));
    }

    @Override
    public void onConfirm() {
        // Success carries the key type and the master key form of the requested key.
        deliverResult(Result.<LoadKeySuccessData>success(new LoadKeySuccessData(request.terminalKey.keyType, request.terminalKey.masterKeyForm)));
    }
}
