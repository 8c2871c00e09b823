package ixrarex.payment;

/**
 * Root marker of TypedInterface; it declares no members.
 */
public interface BaseInterface {
}
