/*
 * Empty final class with no fields, constructors or methods of its own.
 */
package ixrarex.payment;

public final class EmptyHolder8 {}
