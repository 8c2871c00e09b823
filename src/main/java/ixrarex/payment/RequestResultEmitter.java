package ixrarex.payment;

public interface RequestResultEmitter<T extends BaseRequest<? extends ErrorModel>> extends ResultEmitter<T> {
}
