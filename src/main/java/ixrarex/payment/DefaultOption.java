package ixrarex.payment;

/**
 * Adds no members to OperationModel; it only gives a separate type.
 */
public class DefaultOption extends PrintResult {}
