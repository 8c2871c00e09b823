package ixrarex.payment;

import java.io.IOException;

/**
 * Writes a message's fields for the schemas; a MessageSet extension goes out as one item group
 * holding its type id and its message.
 */
public interface MessageWriter extends MarkerInterface3 {
    void writeMessageSetItem(int fieldNumber, Object value) throws IOException;
}
