package ixrarex.payment;

/**
 * What a payment API request carries: the stored login and password, the request's own id and
 * the page asked for (offset and limit, null when not set).
 */
public class PaymentRequestBody {
    public final String login;
    public final String password;
    public final String requestId;
    public final Integer offset;
    public final Integer limit;

    public PaymentRequestBody(String login, String password, String requestId, Integer offset, Integer limit) {
        this.login = login;
        this.password = password;
        this.requestId = requestId;
        this.offset = offset;
        this.limit = limit;
    }
}
