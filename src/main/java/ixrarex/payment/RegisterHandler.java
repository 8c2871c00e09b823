/*
 * Sends a request built by a subclass when a result arrives. onResult takes the message from
 * createRequest and the expected class from getResponseClass. It wraps the callbacks as
 * ResultConsumer2 inside ResponseHandler4 inside RegisterResponseListener and sends through the
 * shared RequestManager. When countProvider is present, the retry limit makes it send with
 * explicit RequestOptions.
 */
package ixrarex.payment;

public abstract class RegisterHandler<Handler extends Location, RegisterResponse extends OperationModel> implements ResultCallback5<Handler, RegisterResponse> {

    public final TransactionResponse2 dispatcher;
    public final ReceiptHeader countProvider;
    public final TransactionData5 session;

    public RegisterHandler(TransactionResponse2 dispatcher, TransactionData5 session, ReceiptHeader countProvider) {
        this.dispatcher = dispatcher;
        this.countProvider = countProvider;
        this.session = session;
    }

    @Override
    public void onResult(Handler request) {
        Class<RegisterResponse> clazz = getResponseClass();
        Integer retries = getRetryLimit();
        // A null limit means the manager's plain send; otherwise the options pass the limit along
        // with the default retryEnabled flag.
        RequestOptions options = retries == null ? null
                : new RequestOptions(RequestManager.instance.defaultOptions.retryEnabled, retries, 5);
        ResultConsumer2 callback = new ResultConsumer2(this, request);
        ResponseHandler4 listener = new ResponseHandler4<>(request, session, dispatcher, callback);
        BaseMessage query = createRequest();
        RegisterResponseListener proxy = new RegisterResponseListener(listener);
        if (options != null) {
            RequestManager.instance.sendRequest(query, clazz, proxy, options);
        } else {
            RequestManager.instance.send(query, clazz, proxy);
        }
    }

    public Integer getRetryLimit() {
        ReceiptHeader countProvider = this.countProvider;
        if (countProvider == null)
            return null;
        // Without a countProvider there is no limit; otherwise the value is drawn from a
        // RetryCountSupplier over it.
        return HexUtils2.coalesceOrDefault(null, new RetryCountSupplier(countProvider));
    }

    public abstract BaseMessage createRequest();

    public abstract Class<RegisterResponse> getResponseClass();

    public abstract OperationFactory<Handler, RegisterResponse> getCallback();

}
