package ixrarex.payment;

/**
 * Turns each TerminalRequest into a ParamRequest for the wrapped listener.
 */
public class FiscalRequestRelay extends BaseHandlerHolder<ResultListener8> implements EventListener {

    @Override
    public void onEvent(Event event) {
        TerminalRequest request = (TerminalRequest) event;
        handler.onResult(new ParamRequest(request.operation, request.params, request.payload));
    }

    @Override
    public void onStatusChanged(int status) {
        dispatch(status);
    }

    public FiscalRequestRelay(ResultListener8 listener) {
        super(listener);
    }
}
