package ixrarex.payment;

import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * Takes the answer to an operation details request: the loading indicator the request showed is
 * hidden, then the details go to the result consumer, or the failure to the failure consumer.
 */
public final class OperationDetailsLoader {
    public final OperationActivity activity;
    public final ChainableConsumer resultConsumer;
    public final ChainableConsumer failureConsumer;

    public OperationDetailsLoader(OperationActivity activity, ChainableConsumer resultConsumer, ChainableConsumer failureConsumer) {
        this.activity = activity;
        this.resultConsumer = resultConsumer;
        this.failureConsumer = failureConsumer;
    }

    public void onLoaded(Object details) {
        activity.dismissProgressDialog();
        resultConsumer.accept(details);
    }

    public void onFailed(Object failure) {
        activity.dismissProgressDialog();
        failureConsumer.accept(failure);
    }
}
