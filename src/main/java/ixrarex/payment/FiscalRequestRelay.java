package ixrarex.payment;

/**
 * Turns each TerminalRequest into a ParamRequest for the wrapped listener.
 */
public class FiscalRequestRelay extends BaseHandlerHolder<ResultListener8> implements EventListener {

    @Override
    public void handle(TerminalRequest request) {
        handler.onResult(new ParamRequest(request.operation, request.params, request.payload));
    }

    public FiscalRequestRelay(ResultListener8 listener) {
        super(listener);
    }
}
