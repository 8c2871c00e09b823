/*
 * Empty generic type keyed on a WritableMessage container type and a value type.
 */
package ixrarex.payment;

public class ExtensionDescriptor<ContainingType extends WritableMessage, Type> {
}
