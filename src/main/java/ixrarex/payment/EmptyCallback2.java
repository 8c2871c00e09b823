/*
 * An empty final class whose only role is to serve as a TypeRegistry key type.
 */
package ixrarex.payment;

public final class EmptyCallback2 implements TypeRegistry.RegistryKey {
}
