/*
 * Exceptions that report bytes which cannot be decoded as a message; each static factory builds a
 * new one whose text names one kind of failure, for the parser to throw. As an IOException, it can
 * be caught along with other read errors.
 */
package ixrarex.payment;

import java.io.IOException;

/**
 * The bytes given to a message (CodedInput) are not a valid encoding of it.
 */
public class MessageParseException extends IOException {

    public MessageParseException(String message) {
        super(message);
    }

    /** A length-delimited field whose declared length differs from the bytes it holds. */
    public static MessageParseException invalidLength() {
        return new MessageParseException("The length prefix of a field did not match the bytes that follow it.");
    }

    /**
     * The input ran out before the field being read was complete.
     */
    public static MessageParseException truncatedMessage() {
        return new MessageParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static MessageParseException negativeSize() {
        return new MessageParseException("A field had a negative size.");
    }

    /**
     * A 64-bit value needs at most ten 7-bit varint groups, so an eleventh byte cannot be valid.
     */
    public static MessageParseException malformedVarint() {
        return new MessageParseException("A varint was longer than 10 bytes.");
    }

    /**
     * Field numbers start at 1, so a tag of zero cannot name a field.
     */
    public static MessageParseException invalidTag() {
        return new MessageParseException("Protocol message contained an invalid tag (zero).");
    }

    public static MessageParseException invalidEndTag() {
        return new MessageParseException("Protocol message end-group tag did not match the expected tag.");
    }

    /**
     * The tag's low bits name a wire type that the format does not define.
     */
    public static MessageParseException invalidWireType() {
        return new MessageParseException("Protocol message tag had an invalid wire type.");
    }
}
