package ixrarex.payment;

import java.util.List;

/**
 * The card readers found: the outcome (kind, with a message on failure), the readers, the
 * serial numbers and the device chosen; errorCode tells a failure's cause when there is one.
 */
public class CardReadersResult {
    public final AuthResult2 kind;
    public final String message;
    public final List<ReaderInfo> readers;
    public final List<String> serials;
    public final ReaderInfo device;
    public final Integer errorCode;

    public CardReadersResult(AuthResult2 kind, String message, List<ReaderInfo> readers, List<String> serials,
                             ReaderInfo device) {
        this(kind, message, readers, serials, device, null);
    }

    public CardReadersResult(AuthResult2 kind, String message, List<ReaderInfo> readers, List<String> serials,
                             ReaderInfo device, Integer errorCode) {
        this.kind = kind;
        this.message = message;
        this.readers = readers;
        this.serials = serials;
        this.device = device;
        this.errorCode = errorCode;
    }
}
