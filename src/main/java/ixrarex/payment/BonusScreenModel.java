package ixrarex.payment;

/**
 * A model that the bonus screen draws through a BonusRenderer.
 */
public interface BonusScreenModel {
}
