package ixrarex.payment;

/**
 * Immutable holder pairing a host and a result target under a key.
 */
public class ResultEntry {
    public final HostActivity name;
    public final ResultTarget target;
    public final String key;

    public ResultEntry(HostActivity name, ResultTarget target, String key) {
        this.name = name;
        this.target = target;
        this.key = key;
    }
}
