package ixrarex.payment;

/**
 * The common type of the screens' view interfaces that presenters talk to.
 */
public interface BaseView {
}
