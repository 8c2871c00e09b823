package ixrarex.payment;

import java.util.List;

/**
 * Hears how closing the operating day ended (ResultHandler2's ListRequest) and tells the
 * ResponseCallback3: the day's operations, the host results and the totals, or the failure's code
 * and message. A run the core can't start is an unknown failure.
 */
public class OperationResultHandler implements ListRequestCallback, TransactionListener5<Notification2> {
    public final ResponseCallback3 callback;
    public final OperationsRequestFactory requestFactory;

    public OperationResultHandler(ResponseCallback3 callback, OperationsRequestFactory requestFactory) {
        this.callback = callback;
        this.requestFactory = requestFactory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ListRequest response) {
        if (response.status == AuthResult2.SUCCESSFUL) {
            callback.onReportReceived((List<DeviceState>) response.data, response.items, response.details);
        } else {
            callback.onFailure(ResponseCode.fromString(response.code), response.message);
        }
    }

    /**
     * The close-day answer has no repeat count to show (ResultHandler2 passes none on).
     */
    @Override
    public void onItemSelected(int id) {
        Log2.debug("Close day repeat %d", id);
    }

    @Override
    public void onCompleted(Notification2 result) {
        callback.onFailure(result.errorCode, result.message);
    }

    @Override
    public void onCancel() {
        callback.onFailure(ResponseCode.UNKNOWN, null);
    }
}
