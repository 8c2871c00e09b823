/*
 * A final class with no fields, constructors or methods beyond the defaults.
 */
package ixrarex.payment;

public final class EmptyHolder12 {}
