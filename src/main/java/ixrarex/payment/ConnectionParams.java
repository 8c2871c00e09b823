package ixrarex.payment;

/**
 * A name and value tied to one reader device. All fields are final and set only in the
 * constructor.
 */
public class ConnectionParams {
    public final ReaderDevice device;
    public final String name;
    public final String value;

    public ConnectionParams(ReaderDevice device, String name, String value) {
        this.device = device;
        this.name = name;
        this.value = value;
    }
}
