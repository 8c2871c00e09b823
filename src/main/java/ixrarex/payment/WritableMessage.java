package ixrarex.payment;

/**
 * A protocol buffer message that can be written out: its encoded size and bytes, and builders for
 * a new message of its type or for a copy of it (whether its required fields are set is
 * StatusSource.isActive).
 */
public interface WritableMessage extends StatusSource {

    int getSerializedSize();

    ByteString toByteString();

    /** A builder for a new message of this type. */
    ExtendedCloneable newBuilder();

    /** A builder that starts from this message's fields. */
    ExtendedCloneable getHeader();
}
