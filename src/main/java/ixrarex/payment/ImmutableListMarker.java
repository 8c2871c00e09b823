package ixrarex.payment;

import java.util.List;

/**
 * A list of strings whose elements may be held as raw bytes (ByteString) and decoded only when
 * read as strings.
 */
public interface ImmutableListMarker extends List {
    /** The stored elements as they are held, without decoding. */
    List<?> getNestedItems();

    /** The element at index as it is held: a String or a ByteString. */
    Object getItemAt(int index);

    void addEntry(ByteString value);

    /** A view that cannot be changed; an unchangeable list returns itself. */
    ImmutableListMarker copy();
}
