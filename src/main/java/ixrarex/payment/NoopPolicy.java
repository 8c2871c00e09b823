/*
 * BasePolicy bound to an owner; isEnabled returns false regardless of the owner's state.
 */
package ixrarex.payment;

/**
 * Policy that is never enabled.
 *
 */
public final class NoopPolicy extends BasePolicy {

    public NoopPolicy(ComputeOwner owner) {
        super(owner);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
