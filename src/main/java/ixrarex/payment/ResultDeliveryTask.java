/*
 * Runnable that passes the ResultData given at construction to the Dispatcher's listener through
 * onResult. The listener field is read when run executes, not at construction.
 */
package ixrarex.payment;

public final class ResultDeliveryTask implements Runnable {
    public final Dispatcher processor;
    public final ResultData data;

    @Override
    public final void run() {
        Dispatcher dispatcher = this.processor;
        ResultData resultData = this.data;
        dispatcher.listener.onResult(resultData);
    }

    public ResultDeliveryTask(Dispatcher dispatcher, ResultData resultData) {
        this.processor = dispatcher;
        this.data = resultData;
    }
}
