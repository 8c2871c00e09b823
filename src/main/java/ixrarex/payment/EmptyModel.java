package ixrarex.payment;

/**
 * Holds no state, so any two instances are interchangeable.
 */
public class EmptyModel extends BaseResponse {}
