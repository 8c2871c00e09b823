/*
 * Before the sorted map is made immutable, each entry whose key reports isZero has its list value
 * wrapped read-only, in both the array part and the overflow part.
 */
package ixrarex.payment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A FieldSet's map. Making it immutable also makes the List of every repeated field (isZero)
 * read-only.
 */
public class UnmodifiableFieldMap<FieldDescriptorType extends Arithmetic<FieldDescriptorType>>
        extends SortedArrayMap<FieldDescriptorType, Object> {

    public UnmodifiableFieldMap(int maxSize) {
        super(maxSize, null);
    }

    @Override
    public void makeImmutable() {
        // This is skipped once the map is immutable, so a second call neither wraps lists again
        // nor sets values on a locked map.
        if (!immutable) {
            for (int i = 0; i < getEntryCount(); i++) {
                lockList(getEntry(i));
            }
            for (Map.Entry<FieldDescriptorType, Object> entry : getOverflowEntries()) {
                lockList(entry);
            }
        }
        super.makeImmutable();
    }

    @SuppressWarnings("unchecked")
    public static <K extends Arithmetic<K>> void lockList(Map.Entry<K, Object> entry) {
        if (entry.getKey().isZero()) {
            // The cast expects the value of such a key to be a List.
            entry.setValue(Collections.unmodifiableList((List<Object>) entry.getValue()));
        }
    }
}
