package ixrarex.payment;

/**
 * Adds no members to PrintResult; it only gives a separate type.
 */
public class DefaultOption extends PrintResult {}
