/*
 * Casts each event to ApiResult2 and passes its source and errorCode, wrapped in a
 * PaymentResultRequest, to the OutcomeDispatcher's onCompleted.
 */
package ixrarex.payment;

public class EventForwarder implements EventListener3 {
    
    public final OutcomeDispatcher host;

    public EventForwarder(OutcomeDispatcher componentManager) {
        this.host = componentManager;
    }

    @Override
    public void onEvent(Event event) {
        ApiResult2 apiResult = (ApiResult2) event;
        host.onCompleted(new PaymentResultRequest(apiResult.source, apiResult.errorCode));
    }
}
