package ixrarex.payment;

/**
 * Base of the nodes of loaded content; NamedChild is the one kept under a name by its loader.
 */
public abstract class ContentNode {
}
