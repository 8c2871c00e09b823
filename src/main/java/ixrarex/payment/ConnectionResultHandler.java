package ixrarex.payment;

import java.util.List;

/**
 * The outcome of connecting the card applications to a device (ConnectionPublisher): a success
 * reaches the status sink with the device and the applications that connected; a failure with its
 * error.
 */
public final class ConnectionResultHandler implements ThrowingConsumer {
    public final ConnectionPublisher owner;
    public final DisconnectHelper device;
    public final List<CardAppProvider> providers;

    public ConnectionResultHandler(ConnectionPublisher owner, DisconnectHelper device, List<CardAppProvider> providers) {
        this.owner = owner;
        this.device = device;
        this.providers = providers;
    }

    /** The value must be a Result. */
    @Override
    public void accept(Object value) {
        Result result = (Result) value;
        if (result.status == ResultStatus.SUCCESS) {
            owner.statusSink.onSuccess(Result.success(new ConnectionStatus(device, providers)));
        } else {
            owner.statusSink.onSuccess(Result.<ConnectionStatus>failure((ResultError) result.error));
        }
    }
}
