/*
 * Requires a non-null SecureMessage input, then returns a new EncryptedData built from null.
 */
package ixrarex.payment;

import java.util.Objects;

public class DefaultMapper extends NullSafeConverter2 {

    @Override
    public Object convertNonNull(Object param) {
        Objects.requireNonNull((SecureMessage) param);
        return new EncryptedData(null);
    }
}
