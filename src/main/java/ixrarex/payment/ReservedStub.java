/*
 * Empty class with no fields or methods; instances carry no state.
 */
package ixrarex.payment;

public class ReservedStub {
}
