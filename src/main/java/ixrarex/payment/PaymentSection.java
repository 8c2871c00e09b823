/*
 * Declares a Section subtype that adds no members of its own.
 */
package ixrarex.payment;

public interface PaymentSection extends Section {
}
