/*
 * Serializable wrapper around one nullable string. It equals another ValueKey of exactly the same
 * class whose value matches through RxPlugins.objectsEqual.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Arrays;

public class ValueKey
        implements Serializable {
    public String value = null;

    @Override
    public int hashCode() {
        // Hashes a one-element array, which gives 31 plus the string's hash, or 31 when value is
        // null.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (ValueKey.class != obj.getClass())
            return false;
        final ValueKey other = (ValueKey) obj;
        return RxPlugins.objectsEqual(value, other.value);
    }

}
