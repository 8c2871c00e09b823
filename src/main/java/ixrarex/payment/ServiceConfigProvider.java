/*
 * Each get returns whether the ServiceConfig from ServiceConfigSource.provider is valid, boxed as
 * an Object.
 */
package ixrarex.payment;

public final class ServiceConfigProvider implements ValueProvider {
    public static final ValueProvider INSTANCE = new ServiceConfigProvider();

    @Override
    public final Object get() {
        return ((ServiceConfig) ServiceConfigSource.provider.get()).isValid();
    }
}
