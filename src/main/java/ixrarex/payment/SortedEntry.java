/*
 * Key-value entry held by SortedArrayMap and ordered by its key's natural ordering. Equality and
 * hash follow the Map.Entry contract, so it equals any entry with equal key and value. setValue
 * first asks the owning map to confirm it may be changed.
 */
package ixrarex.payment;

import java.util.Map;

public final class SortedEntry implements Comparable, Map.Entry {
    public final SortedArrayMap owner;

    public final Comparable key;

    public Object value;

    public SortedEntry(SortedArrayMap m, Map.Entry e) {
        // The copied entry's key must be Comparable, or the cast throws ClassCastException.
        this(m, (Comparable) e.getKey(), e.getValue());
    }

    public SortedEntry(SortedArrayMap m, Comparable key, Object value) {
        this.owner = m;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Object o) {
        SortedEntry other = (SortedEntry) o;
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) { // fast-path
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                && (value == null ? other.getValue() == null : value.equals(other.getValue()));
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public Object setValue(Object newValue) {
        // ensureMutable runs before the change, so if it throws the old value stays in place.
        owner.ensureMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public String toString() {
        final String keyStr = String.valueOf(key);
        final String valueStr = String.valueOf(value);
        // Capacity is the exact output length, so the builder never grows.
        return new StringBuilder(keyStr.length() + 1 + valueStr.length())
                .append(keyStr)
                .append("=")
                .append(valueStr)
                .toString();
    }
}
