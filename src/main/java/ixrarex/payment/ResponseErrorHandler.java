package ixrarex.payment;

/**
 * Reads an API request's failure: the code it reports is that of a recognised ResponseCode other
 * than UNKNOWN, else none; its text is the exception's message.
 */
public class ResponseErrorHandler {

    public String codeOf(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        return (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
    }
}
