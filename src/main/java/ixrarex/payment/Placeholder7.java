/*
 * An empty class with no fields or methods.
 */
package ixrarex.payment;

public class Placeholder7 {}
