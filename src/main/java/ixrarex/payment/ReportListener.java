package ixrarex.payment;

/**
 * Outcome of a report operation (ReportCallbacks): its result, a refusal because the user is not
 * signed in, a cancel, or an error code.
 */
public interface ReportListener {

    void onCompleted(TransactionResult2 result);

    void onNotAuthorized();

    void onCancel();

    void onError(int errorCode);
}
