/*
 * Narrows ResultEmitter to requests whose session type extends SessionBase, adding no methods.
 */
package ixrarex.payment;

public interface RequestResultEmitter<T extends BaseRequest<? extends SessionBase>> extends ResultEmitter<T> {
}
