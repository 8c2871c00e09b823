package ixrarex.payment;

/**
 * Marks the group a NamedOption belongs to.
 */
public interface OptionGroup {
}
