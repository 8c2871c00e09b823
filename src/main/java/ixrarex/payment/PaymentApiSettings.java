package ixrarex.payment;

/**
 * The payment API's stored settings: the credentials its requests are signed with and the page of
 * results they ask for.
 */
public class PaymentApiSettings {
    public final ApiCredentials credentials;
    public final PagingParams pagination;

    public PaymentApiSettings(ApiCredentials credentials, PagingParams pagination) {
        this.credentials = credentials;
        this.pagination = pagination;
    }
}
