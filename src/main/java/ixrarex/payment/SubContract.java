package ixrarex.payment;

/**
 * Extends BaseContract and adds no members.
 */
public interface SubContract extends BaseContract {
}
