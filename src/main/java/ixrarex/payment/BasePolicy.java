package ixrarex.payment;

/**
 * A policy bound to its compute owner; subclasses say whether it is in force.
 */
public abstract class BasePolicy {
    public final ComputeOwner owner;

    public BasePolicy(ComputeOwner owner) {
        this.owner = owner;
    }

    public abstract boolean isEnabled();
}
