package ixrarex.payment;

/**
 * The object a HolderWrapper carries on behalf of its holder.
 */
public interface HolderDelegate {
}
