/*
 * Empty class with no members; it only declares a type.
 */
package ixrarex.payment;

public class ReservedPlaceholder {}
