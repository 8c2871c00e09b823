package ixrarex.payment;

/**
 * Hears how a monitoring report went: the answer's status, or the error, is logged; nothing else
 * waits for it.
 */
public class MonitoringResponseObserver implements SingleObserver<ApiResult<String>> {
    public final RequestSender sender;

    public MonitoringResponseObserver(RequestSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(ApiResult<String> value) {
        Log2.debug("Monitoring report sent: %s", value.rawResponse.code);
    }

    @Override
    public void onError(Throwable throwable) {
        Log2.warn("Monitoring report failed: %s", throwable.toString());
    }
}
