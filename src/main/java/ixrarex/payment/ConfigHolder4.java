package ixrarex.payment;

/**
 * Keeps a fixed reference to the status callback given at construction, and hands it the answer
 * of a status request as a RawDataRequest with the same result and code.
 */
public class ConfigHolder4 implements EventListener3<PoRequest> {
    public final PaymentStatusCallback source;

    public ConfigHolder4(PaymentStatusCallback source) {
        this.source = source;
    }

    @Override
    public void onEvent(PoRequest status) {
        source.onEvent(new RawDataRequest(status.source, status.errorCode, null));
    }
}
