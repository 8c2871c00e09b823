/*
 * Converts terminal events into a ParamRequest for a ResultListener8 handler; status changes go to
 * the base holder's dispatch.
 */
package ixrarex.payment;

public class FiscalRequestRelay extends BaseHandlerHolder<ResultListener8> implements EventListener {

    @Override
    public void onEvent(Event event) {
        // Events that are not a TerminalRequest fail this cast; status, code and message are
        // copied into a fresh ParamRequest.
        TerminalRequest request = (TerminalRequest) event;
        handler.onEvent(new ParamRequest(request.status, request.code, request.message));
    }

    @Override
    public void onStatusChanged(int status) {
        dispatch(status);
    }

    public FiscalRequestRelay(ResultListener8 listener) {
        super(listener);
    }
}
