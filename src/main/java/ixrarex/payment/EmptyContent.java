/*
 * A SessionConfig2 subtype that adds no fields or methods.
 */
package ixrarex.payment;

public class EmptyContent extends SessionConfig2 {
}
