package ixrarex.payment;

/**
 * Marks the presenter of a form whose fields LengthValidator checks.
 */
public interface FormPresenter {
}
