package ixrarex.payment;

/**
 * Told the server's answer to a request; each listener casts it to the response type it asked for.
 */
public interface TransactionsResponseListener {
    void onResponse(BaseResponse result);
}
