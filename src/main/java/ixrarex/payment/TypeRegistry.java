/*
 * Holds a shared default RegistryKey and two empty marker interfaces.
 */
package ixrarex.payment;

public class TypeRegistry {
    public static final RegistryKey defaultKey = new EmptyCallback2();

    public interface Codec<R extends Payload, T> {
    }

    public interface RegistryKey {
    }
}
