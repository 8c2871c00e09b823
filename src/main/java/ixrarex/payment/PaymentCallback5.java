/*
 * Repository of DefaultRequest that adds no members of its own.
 */
package ixrarex.payment;

public interface PaymentCallback5 extends Repository<DefaultRequest> {
}
