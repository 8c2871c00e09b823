package ixrarex.payment;

/**
 * The limit strategy a BoundedCounter holds. Nothing in the tree asks anything of it yet, so it
 * declares no members.
 */
public interface ItemB {
}
