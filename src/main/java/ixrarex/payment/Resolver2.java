/*
 * Generic subtype of BaseResolver that declares no members of its own.
 */
package ixrarex.payment;

public interface Resolver2<T> extends BaseResolver<T> {
}
