/*
 * Extends IOException, so parse failures pass through the readers' IOException throws clauses;
 * each static factory builds a new instance with one fixed message, which the caller then throws.
 */
package ixrarex.payment;

import java.io.IOException;

/**
 * Thrown when a protocol message's bytes can't be parsed. The factories give the message for each
 * kind of damage.
 */
public class ProtocolException2 extends IOException {

    public ProtocolException2(String description) {
        super(description);
    }

    /**
     * For input that runs out before a field's declared bytes or varint end.
     */
    public static ProtocolException2 truncatedMessage() {
        return new ProtocolException2("While parsing a protocol message, the input ended unexpectedly in the middle of a field. "
                + "This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * For a length prefix that decodes to a negative number.
     */
    public static ProtocolException2 negativeSize() {
        return new ProtocolException2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static ProtocolException2 malformedVarint() {
        return new ProtocolException2("CodedInputStream encountered a malformed varint.");
    }

    /**
     * Zero can't be a tag, since protobuf field numbers start at 1.
     */
    public static ProtocolException2 invalidTag() {
        return new ProtocolException2("Protocol message contained an invalid tag (zero).");
    }

    public static ProtocolException2 invalidEndTag() {
        return new ProtocolException2("Protocol message end-group tag did not match expected tag.");
    }

    public static ProtocolException2 invalidWireType() {
        return new ProtocolException2("Protocol message tag had invalid wire type.");
    }
}
