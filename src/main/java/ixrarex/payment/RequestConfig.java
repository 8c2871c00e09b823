/*
 * Immutable holder that bundles an activity context, a tag string, an error mapper and a card
 * transaction flow controller, all set once in the constructor.
 */
package ixrarex.payment;

public class RequestConfig {

    public final CardTransactionFlowController2 body;
    public final ActivityContext request;
    public final String tag;
    public final ErrorMapper headers;

    public RequestConfig(ActivityContext request, String tag, ErrorMapper headers, CardTransactionFlowController2 body) {
        this.request = request;
        this.tag = tag;
        this.headers = headers;
        this.body = body;
    }
}
