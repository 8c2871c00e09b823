package ixrarex.payment;

public class EventAdapter extends Adapter<Request<Notification2>> implements CardView {

    public EventAdapter(Request<Notification2> listener) {
        super( listener );
    }

    @Override
    public void onEvent(Event event) {
        // Only source, error code and data code are forwarded.
        ApiResult2 apiResult2 = (ApiResult2) event;
        view.onResult(
                new Notification2<>( apiResult2.source, apiResult2.errorCode, apiResult2.dataCode ) );
    }

    @Override
    public void showResult(Notification2 result) {
        view.onResult(result);
    }

    /** The sending step shows no repeat count. */
    @Override
    public void onItemSelected(int id) {
    }
}
