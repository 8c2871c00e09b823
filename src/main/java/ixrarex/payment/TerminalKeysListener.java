package ixrarex.payment;

/**
 * Takes a failed key update back to the external application: the error code is mapped to its
 * result and sent through the action's callback.
 */
public class TerminalKeysListener implements TaggedMarker {
    public final CallbackOnlyAction handler;

    public TerminalKeysListener(CallbackOnlyAction handler) {
        this.handler = handler;
    }

    public void onError(ResponseCode code, String message) {
        Log2.debug("Terminal keys update failed: %s %s", code, message);
        ErrorDetail info = new ErrorMapper().fromStatus(code);
        ((ExternalAppResultSender) handler.callback).sendResponse(new LinkedRequest(DialogUtils.toResult(info)));
    }
}
