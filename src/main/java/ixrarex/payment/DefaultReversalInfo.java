/*
 * Subclasses ReversalInfo without adding fields or methods, so it behaves exactly like its parent.
 */
package ixrarex.payment;

public class DefaultReversalInfo extends ReversalInfo {
}
