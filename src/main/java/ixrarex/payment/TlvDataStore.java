package ixrarex.payment;

/**
 * A request for card tag values to the PIN entry service: the service's previous response and the
 * time it came, the tag numbers to read (each once, in ascending order) and the card session's
 * cursor. Kind is what a tag value the service returns holds; ResultCode is the outcome it reports
 * (SUCCESS or ERROR, as ResultInfo.Status2).
 */
public class TlvDataStore {

    /** What a returned tag value holds; the app reads no kind of its own. */
    public enum Kind {
    }

    public enum ResultCode {
        SUCCESS,
        ERROR
    }

    public final Object response;
    public final String responseTimestamp;
    public final byte[] tagsToRequest;
    public final Object cursor;

    /**
     * The second argument is unused.
     */
    public TlvDataStore(Builder builder, Object unused) {
        this.response = builder.response;
        this.responseTimestamp = builder.responseTimestamp;
        this.tagsToRequest = builder.tagsToRequest;
        this.cursor = builder.cursor;
    }

    public static class Builder {
        public Object response;
        public String responseTimestamp;
        public byte[] tagsToRequest;
        public Object cursor;
    }
}
