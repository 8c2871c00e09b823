/*
 * Map.Entry view over an entry whose value is a LazyField. getKey passes through to the wrapped
 * entry. setValue accepts only WritableMessage values: it swaps in the new message and hands back
 * the previous one.
 */
package ixrarex.payment;

import java.util.Map;

/** Map entry whose value is held in a {@link LazyField}. */
public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {

    public Map.Entry<K, LazyField> entry;

    public LazyFieldEntry(Map.Entry<K, LazyField> entry) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField field = entry.getValue();
        if (field != null) {
            // reading a present lazy value is not available in this build
            throw new NoSuchMethodError();
        }
        return null;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Rejects any value that is not a WritableMessage, including null, before the entry is
        // touched.
        if (!(newValue instanceof WritableMessage)) {
            throw new IllegalArgumentException(
                    "LazyField now only used for MessageSet, "
                            + "and the value of MessageSet must be an instance of MessageLite");
        }
        LazyMessageHolder field = entry.getValue();
        WritableMessage message = (WritableMessage) newValue;
        WritableMessage oldValue = field.value;
        // The cached bytes are cleared so they no longer go with the replaced message; the old
        // message, possibly null, is returned as the previous value.
        field.cachedBytes = null;
        field.value = message;
        return oldValue;
    }
}
