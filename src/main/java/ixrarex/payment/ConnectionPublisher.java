/*
 * Turns device connection attempts into results on a status sink. connect runs every connector
 * through an observable pipeline, collects the outcomes into a device list, keeps the first
 * success and subscribes a result handler and an error handler. The subscription is then given to
 * the status sink. Failure and disconnect callbacks publish a failure result with
 * ErrorCode.UNKNOWN, while onResult forwards the first message to the error sink.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class ConnectionPublisher implements ConnectionListener {
    public final Consumer2<String> errorSink;
    public final ResultCallback2<Result<ConnectionStatus>> statusSink;
    public final List<SuccessCallback<? extends CardAppProvider>> connectors;

    public ConnectionPublisher(List<SuccessCallback<? extends CardAppProvider>> connectorList, Consumer2<String> errorConsumer, ResultCallback2<Result<ConnectionStatus>> statusEmitter) {
        this.errorSink = errorConsumer;
        this.statusSink = statusEmitter;
        this.connectors = connectorList;
    }

    @Override
    public void connect(SignDevice descriptor) {
        ArrayList devices = new ArrayList<>();

        DisconnectHelper deviceHandle;
        // A null descriptor gives a null handle, and that null is passed on to the adapter and
        // both handlers.
        if (descriptor == null) {
            deviceHandle = null;
        } else {
            deviceHandle = new DisconnectHelper(descriptor);
        }

        Observable4 results = Observable4.fromIterable(connectors)
                .flatMap(new ProcessAdapter(deviceHandle), 2)
                .collect(new SuccessCollector(devices));
        Observable4 firstSuccess = new FilterObservable<>(results, SuccessFilter.INSTANCE)
                .take(1L)
                .collect(ResponseMapper2.INSTANCE);
        // If the pipeline yields nothing, Result.success(null) stands in as the single element.
        Disposable subscription = new SingleElementResult<>(firstSuccess, Result.success(null))
                .subscribe(new ConnectionResultHandler(this, deviceHandle, devices), new ErrorConsumer(this, deviceHandle));

        statusSink.setSubscription(subscription);
    }

    @Override
    public void onFailure(SignDevice device) {
        publishError("unable to connect");
    }

    @Override
    public void onDisconnect(SignDevice device) {
        publishError("disconnected");
    }

    @Override
    public void onResult(List<String> messages) {
        // A null or empty list counts as a failed connection; otherwise only the first message
        // reaches the error sink and any others are dropped.
        if (messages == null || messages.isEmpty()) {
            publishError("unable to connect");
        } else {
            errorSink.accept(messages.get(0));
        }
    }

    /**
     * Failures are delivered as a failure Result through onSuccess, so the sink receives them as
     * values rather than as errors.
     */
    public final void publishError(String message) {
        statusSink.onSuccess(Result.failure(new ResultError(ErrorCode.UNKNOWN, message)));
    }
}
