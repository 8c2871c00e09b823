/*
 * An interface that ties EventListener3 to ProtoMessage types and adds no methods.
 */
package ixrarex.payment;

public interface SchemaInterface<T extends ProtoMessage> extends EventListener3<T> {
}
