/*
 * ApiResult2 whose constructor passes the type, transaction id and request uid to the superclass.
 */
package ixrarex.payment;

public class TerminalRequest2 extends ApiResult2 {
    public TerminalRequest2(
            AuthResult2 type
            , String transactionId
            , String requestUid
            , String processingCode
            , String errorCode
    ) {
        super(type, transactionId, requestUid);
    }
}
