/*
 * Narrows Request to Event subtypes without adding any members.
 */
package ixrarex.payment;

public interface Repository<T extends Event> extends Request<T> {
}
