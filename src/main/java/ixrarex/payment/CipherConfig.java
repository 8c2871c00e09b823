package ixrarex.payment;

/**
 * The settings an ArrayCopier2 is made with; the copier keeps nothing from them.
 */
public interface CipherConfig {
}
