/*
 * Mapper that unwraps a Supplier by calling get, mapping null to null. INSTANCE is one shared
 * instance with no state.
 */
package ixrarex.payment;

public final class ReferenceUnwrapper implements Mapper {
    public static final ReferenceUnwrapper INSTANCE = new ReferenceUnwrapper();

    @Override
    public final Object map(Object obj) {
        Supplier provider = (Supplier) obj;
        return provider == null ? null : provider.get();
    }
}
