package app.ixrarex.payment;

import ixrarex.payment.ConfirmationData;

/**
 * An event's data, read by key from whatever holds it (a push message's payload, an intent's
 * extras).
 */
public class DataWrapper implements ConfirmationData {

    /**
     * Looks a value up by key; null when there is none.
     */
    public interface Source {
        String get(String key);
    }

    public final Source source;

    public DataWrapper(Source source) {
        this.source = source;
    }

    public static DataWrapper wrap(Source source) {
        return new DataWrapper(source);
    }

    @Override
    public String get(String key) {
        return source.get(key);
    }
}
