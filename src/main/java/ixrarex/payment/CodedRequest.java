package ixrarex.payment;

public class CodedRequest extends ApiResult2 {
    public final Integer statusCode;

    /**
     * Takes message before code but hands them to the superclass as code, message.
     */
    public CodedRequest(AuthResult2 source, String message, String code, Integer statusCode) {
        super(source, code, message);
        this.statusCode = statusCode;
    }
}
