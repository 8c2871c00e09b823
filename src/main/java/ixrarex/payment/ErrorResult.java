package ixrarex.payment;

public class ErrorResult extends ApiResult2 {

    // Only the result is passed on; both identifiers are dropped.
    public ErrorResult(AuthResult2 result, String transactionId, String replyCode){
        super(result, (String) null, (String) null);
    }

}
