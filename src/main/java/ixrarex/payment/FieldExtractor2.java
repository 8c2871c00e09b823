/*
 * Stateless mapper, shared as INSTANCE, that casts its input to ApplicationId and returns its
 * registeredAppProviderId.
 */
package ixrarex.payment;

public final class FieldExtractor2 implements Mapper {
    public static final FieldExtractor2 INSTANCE = new FieldExtractor2();

    @Override
    public final Object map(Object value) {
        return ((ApplicationId) value).registeredAppProviderId;
    }
}
