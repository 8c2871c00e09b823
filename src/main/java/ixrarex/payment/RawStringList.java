/*
 * A raw List that adds nested-item access, lookup by index, a copy method and ByteString appends.
 */
package ixrarex.payment;

import java.util.List;

public interface RawStringList extends List {
    List<?> getNestedItems();

    Object getItemAt(int index);

    RawStringList copy();

    void addEntry(ByteString entry);
}
