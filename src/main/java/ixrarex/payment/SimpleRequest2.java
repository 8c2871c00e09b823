/*
 * A SessionBase subclass with no members; it is passed as the result class when workflow step
 * parameters are sent.
 */
package ixrarex.payment;

public class SimpleRequest2 extends SessionBase {
}
