/*
 * Turns CallbackBase results into ServerRequest events on the wrapped PaymentCoreCallback, marking
 * each as SUCCESSFUL, WITH_ERROR or WITH_EXCEPTION; progress codes pass through unchanged.
 */
package ixrarex.payment;

public class PaymentCallback4 extends CallbackBase {


    public PaymentCallback4(PaymentCoreCallback callback) {
        super(callback);
    }

    @Override
    public void onProgress(int progressCode) {
        ((PaymentCoreCallback) listener).onProgress(progressCode);
    }


    /**
     * The response must be a SimpleRequest2; its result code, its result string and the response
     * itself all go into the event.
     */
    @Override
    public void onError(NamedContract response) {
        ((PaymentCoreCallback) listener).onEvent(new ServerRequest(
                AuthResult2.WITH_ERROR,
                ((SimpleRequest2) response).getResultCode(),
                ((SimpleRequest2) response).getResultStr(), (SimpleRequest2) response));
    }

    @Override
    public void onSuccess(NamedContract response) {
        ((PaymentCoreCallback) listener).onEvent(new ServerRequest(
                AuthResult2.SUCCESSFUL,
                ((SimpleRequest2) response).getResultCode(),
                ((SimpleRequest2) response).getResultStr(), (SimpleRequest2) response));

    }

    /**
     * Exceptions carry no response object, so the code comes from matching the message to a
     * ResponseCode.
     */
    @Override
    public void onException(ExceptionResult response) {

        ResponseCode reasonCode = ResponseCode.fromString(response.getMessage());
        // An unknown or unmatched message gives a null code; a match gives its numeric code as a
        // string, so code 5 becomes "5".
        if (reasonCode == null || reasonCode == ResponseCode.UNKNOWN) {
            ((PaymentCoreCallback) listener).onEvent(new ServerRequest(
                    AuthResult2.WITH_EXCEPTION, null, response.getMessage(), null));
        } else {
            ((PaymentCoreCallback) listener).onEvent(new ServerRequest(
                    AuthResult2.WITH_EXCEPTION, Integer.toString(reasonCode.code), response.getMessage(), null));
        }
    }
}
