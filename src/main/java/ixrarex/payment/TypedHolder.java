package ixrarex.payment;

/**
 * Response holder whose model type is bounded by SessionBase. All four values go to BaseRequest
 * unchanged.
 */
public class TypedHolder<T extends SessionBase> extends BaseRequest<T> {
    public TypedHolder(AuthResult2 code, String message, T model, String bonus) {
        super(code, message, model, bonus);
    }
}
