/*
 * Singleton Mapper that returns its input unchanged, including null.
 */
package ixrarex.payment;

public final class IdentityMapper implements Mapper {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object map(Object object) {
        return object;
    }
}
