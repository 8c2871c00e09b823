package ixrarex.payment;

/**
 * An enum that names its own default constant.
 */
public interface SelfTyped<Self> {
    Self getDefault();
}
