package ixrarex.payment;

/**
 * The callback of the step that sends the receipt of a selected transaction (PaymentCommand): the
 * host's answer reaches the request's listener as a Notification2.
 */
public class AcceptCallback extends Adapter<Request> implements KvListener {

    public AcceptCallback(Request listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(CommandWithArgs result) {
        view.onResult(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }

    @Override
    public void onItemSelected(int id) {
        // A request listener has no progress callback, so the progress code is only logged.
        Log2.info("AcceptCallback progress %d", id);
    }
}
