package ixrarex.payment;

/**
 * The PIN entry service that runs on a remote server: PinEntryController sends its requests over
 * the client's connection.
 */
public class RemotePinEntryService implements PinEntryService {
    public final PinEntryClient client;

    public RemotePinEntryService(PinEntryClient client) {
        this.client = client;
    }
}
