/*
 * Declares an empty public class with no fields or methods.
 */
package ixrarex.payment;

public class Placeholder8{}
