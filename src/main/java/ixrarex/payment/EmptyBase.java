/*
 * An abstract class with no members, usable only as a supertype.
 */
package ixrarex.payment;

public abstract class EmptyBase {
}
