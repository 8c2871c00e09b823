package ixrarex.payment;

/**
 * Outcome of an SDK call as handed to the screens: the result kind, the server's message and its
 * error code. The code arrives as text and is looked up with ResponseCode.fromString, so a missing
 * or unknown code reads as UNKNOWN.
 *
 * @param <Data>  the request's data type
 * @param <Error> the request's error type
 */
public class Notification2<Data, Error> extends TransactionResult2 {

    public final AuthResult2 result;
    public final String message;
    public final ResponseCode errorCode;

    public Notification2(AuthResult2 result, String message, String code) {
        // An SDK outcome carries no card data: the EMV part of the result stays empty.
        super(null, null, null, null);
        this.result = result;
        this.message = message;
        this.errorCode = ResponseCode.fromString(code);
    }

}
