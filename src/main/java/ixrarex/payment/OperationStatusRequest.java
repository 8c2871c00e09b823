package ixrarex.payment;

/**
 * One request for the state of the session's current operation (OperationSession): the operation
 * is looked up on the processing server by its operational day, transaction number and mobile
 * terminal id (AppContext.startTransaction), and the callback hears the operation found, or the
 * failure. Without a current operation to ask about, the callback hears an error at once.
 */
public class OperationStatusRequest {
    public final ActivityContext activity;
    public final ReaderContract callback;

    public OperationStatusRequest(ActivityContext activity, ReaderContract callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void send() {
        AppBase app = activity.getSessionApp();
        TransactionData5 operation = app.sessionManager;
        if (operation == null || operation.operationalDayNumber == null || operation.transactionNumber == null) {
            callback.onEvent(new ServiceRequest(AuthResult2.WITH_ERROR, "No current operation", null, null));
            return;
        }
        // An operation no mobile terminal id was stamped on (a dynamic QR payment's) is asked for
        // with none (-1, as each flow starts with).
        app.coreClient.status.startTransaction(new DisplayLayout(operation.operationalDayNumber,
                operation.transactionNumber, operation.mobileTerminalId != null ? operation.mobileTerminalId : -1), callback);
    }
}
