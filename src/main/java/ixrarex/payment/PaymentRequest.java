package ixrarex.payment;

/**
 * What went wrong in a request to the payment core or a device: a code and the message to show.
 * It is the error half of a result (ApiResult2, TaskResult), next to the ResultPayload of a
 * success.
 */
public class PaymentRequest {

    public final String code;

    public final String message;

    /** The fiscal printer's error this request failed with; null for other requests. */
    public final FiscalPrinterError2 state;

    public PaymentRequest(String code, String message) {
        this.code = code;
        this.message = message;
        this.state = null;
    }

    /** A fiscal printer's error: its numeric code, with the text the printer gave. */
    public PaymentRequest(String message, FiscalPrinterError2 error) {
        this.code = String.valueOf(error.code);
        this.message = message;
        this.state = error;
    }
}
