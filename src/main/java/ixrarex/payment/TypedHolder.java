package ixrarex.payment;

/**
 * Response holder whose model type is bounded by ErrorModel. All four values go to BaseRequest
 * unchanged.
 */
public class TypedHolder<T extends ErrorModel> extends BaseRequest<T> {
    public TypedHolder(AuthResult2 code, String message, T model, String bonus) {
        super(code, message, model, bonus);
    }
}
