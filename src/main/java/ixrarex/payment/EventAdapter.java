package ixrarex.payment;

public class EventAdapter extends Adapter<Request<Notification2>> implements EventHandler {

    public EventAdapter(Request<Notification2> listener) {
        super( listener );
    }

    @Override
    public void handleEvent(Event event) {
        // Any event that is not an ApiResultEvent throws ClassCastException. Only source, error
        // code and data code are forwarded.
        ApiResult2 apiResult2 = ( ApiResultEvent ) event;
        ( ( Request ) target ).onResult(
                new Notification2<>( apiResult2.source, apiResult2.errorCode, apiResult2.dataCode ) );
    }
}
