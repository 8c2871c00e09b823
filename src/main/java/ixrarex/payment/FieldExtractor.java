/*
 * Mapper singleton that casts its input to LimitResponse and returns its cvmRequiredLimit.
 */
package ixrarex.payment;

public final class FieldExtractor implements Mapper {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    @Override
    public final Object map(Object obj) {
        return ((LimitResponse) obj).cvmRequiredLimit;
    }
}
