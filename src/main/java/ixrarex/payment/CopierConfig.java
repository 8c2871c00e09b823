package ixrarex.payment;

/**
 * The settings an ArrayCopier is made with; the copier keeps nothing from them.
 */
public interface CopierConfig {
}
