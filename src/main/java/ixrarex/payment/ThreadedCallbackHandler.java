/*
 * Wraps a ContentSource. When a response is successful and monitoring is enabled, it starts a
 * background thread to run a monitoring request. It then passes every response to the delegate.
 */
package ixrarex.payment;

public class ThreadedCallbackHandler<WrappedHandlerData extends BaseRequest<? extends ResultPayload>>
        implements ContentSource<WrappedHandlerData> {
    public final ContentSource<WrappedHandlerData> delegate;
    public final String tag;
    public final MonitoringConfig config;

    public ThreadedCallbackHandler(ContentSource<WrappedHandlerData> delegate, MonitoringConfig config, String tag) {
        this.delegate = delegate;
        this.config = config;
        this.tag = tag;
    }

    /**
     * Repeat notices are only logged and are not passed to the delegate.
     */
    @Override
    public void onRepeat(int repeatCount) {
        Log2.log("onRepeat");
    }

    @Override
    public void onResponse(WrappedHandlerData holder) {
        // holder must be non-null, because its status is read before anything else.
        if (holder.status == AuthResult2.SUCCESSFUL) {
            MonitoringConfig config = this.config;
            RequestOwner logger = new RequestOwner(config);
            String tag = this.tag;
            if (config != null && config.isEnabled()) {
                RequestRunnable request = new RequestRunnable(logger, tag);
                // Each successful response gets a new thread, so the delegate call below never
                // waits for the monitoring request.
                new Thread(request).start();
            }
        }
        // Runs for every status, after any monitoring thread has been started.
        delegate.onResponse(holder);
    }
}
