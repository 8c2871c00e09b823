package ixrarex.payment;

/**
 * Hands the outcome of a request, an ApiResult2, to a consumer.
 */
public final class ResponseCallbackAdapter implements EventListener3 {
    public final ChainableConsumer consumer;

    public ResponseCallbackAdapter(ChainableConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Event event) {
        consumer.accept((ApiResult2) event);
    }
}
