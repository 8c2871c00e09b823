/*
 * A BaseRequest typed to BaseResponse that also serves as an Event.
 */
package ixrarex.payment;

public class TerminalRequest extends BaseRequest<BaseResponse> implements Event {
    public TerminalRequest(AuthResult2 error, String requestTag, String message, BaseResponse requestBuilder) {
        super(error, message, requestBuilder, requestTag);
    }
}
