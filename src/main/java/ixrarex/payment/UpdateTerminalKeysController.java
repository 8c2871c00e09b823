/*
 * Drives a card-reader run that is fixed to OperationKind.GET_REPORT and reports the outcome to
 * the TerminalKeysListener passed in as a TaggedMarker. A successful Notification2 sends a success
 * ResultData2 through the listener handler's callback, which is cast to ExternalAppResultSender.
 * Any other result, and every showError call, goes to the listener's onError with the code and
 * message.
 */
package ixrarex.payment;

public class UpdateTerminalKeysController extends CardReaderPresenter {

    public final TaggedMarker keysListener;

    public UpdateTerminalKeysController(ActivityContext params, NavigationRouter fragmentClass, TaggedMarker data) {
        super(params, fragmentClass, null);
        // Assigned directly after super rather than through setOperation.
        operation = OperationKind.GET_REPORT;
        keysListener = data;
    }

    @Override
    public synchronized void onResponse(Notification2 result) {
        if (result.result == AuthResult2.SUCCESSFUL) {
            // This cast, and the ones in the error paths, fail unless the constructor's data is a
            // TerminalKeysListener.
            TerminalKeysListener listener = (TerminalKeysListener) keysListener;
            ActionCallback callback = listener.handler.callback;
            ResultData2.Builder res = new ResultData2.Builder();
            res.success();
            ((ExternalAppResultSender) callback).sendResponse(new LinkedRequest(new ResultData2(res)));
        } else {
            TaggedMarker keysListener = this.keysListener;
            ResponseCode code = result.errorCode;
            ((TerminalKeysListener) keysListener).onError(code, result.message);
        }
    }

    @Override
    public void showError(String msg, ResponseCode code) {
        ((TerminalKeysListener) keysListener).onError(code, msg);
    }

    @Override
    public final void setOperation(OperationKind type) {
        // Only the key update run (GET_REPORT) is accepted. The operation is never reassigned here.
        if (type != OperationKind.GET_REPORT)
            throw new IllegalArgumentException("UpdateTerminalKeysController can't be used for other types");
    }
}
