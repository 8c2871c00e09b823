/*
 * Groups an activity context, a string key, a response code and a card transaction flow
 * controller. Only the context can be replaced after construction.
 */
package ixrarex.payment;

public class RequestHolder2 {

    public ActivityContext config;
    public final String key;

    public final ResponseCode source;
    public final CardTransactionFlowController2 timeout;

    public RequestHolder2(ActivityContext config, String key, ResponseCode source, CardTransactionFlowController2 timeout) {
        this.config = config;
        this.key = key;
        this.source = source;
        this.timeout = timeout;
    }
}
