package ixrarex.payment;

/**
 * Extends MarkerContract and adds no members.
 */
public interface SubContract extends MarkerContract {
}
