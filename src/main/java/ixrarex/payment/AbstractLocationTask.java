package ixrarex.payment;

import java.util.Date;
import java.util.Objects;

public abstract class AbstractLocationTask extends BaseStateHandler<CardPaymentView> {
    /**
     * Switches to reversal of the last operation. Missing "last" values are filled from the
     * current operation: number 42 gives 41, and the id is copied as is.
     */
    @Override
    public void showError(RequestMode mode) {
        setState(OperationType.REVERSAL_OF_LAST);
        parameters.operationType = CardOperationType.REVERSAL_OF_LAST;
        // autoRequest is only ever set to true here and is never cleared.
        if (mode == RequestMode.AUTO_REQUEST) {
            parameters.autoRequest = true;
        }

        if (parameters.lastOperationNumber == null) {
            parameters.lastOperationNumber = parameters.transactionNumber - 1;
        }

        if (parameters.lastOperationId == null) {
            parameters.lastOperationId = parameters.operationId;
        }

        new AutoRequestCallback(mode, parameters, requestSettings).onResult((Location) internalHandler);
    }

    @Override
    public void notSupported() {
        LocationHelper source = dataSource;
        // Fails before any state change if no data source is set.
        Objects.requireNonNull(source);
        try {
            source.locationManager.removeUpdates(source);
        } catch (SecurityException e) {
            // location permission was revoked; there are no updates to remove
        }
        // The state becomes REGISTER only after the update removal has been tried.
        setState(OperationType.REGISTER);
        internalHandler.onRegistering();
        handlerFactory.onResult(internalHandler);
    }

    @Override
    public void showData(CardPaymentView value) {
        // A null value keeps the previous handler. The request id (as LocationSubscriber stamps
        // it) and the date are restamped on every call; location updates run until the register
        // removes them.
        if (value != null) {
            internalHandler = value;
        }

        dataSource.start();
        requestSettings.requestId = parameters.requestId;
        requestSettings.transactionDate = new Date();
        ((PaymentView) internalHandler).refresh();
    }

    public TransactionData5 requestSettings;
    public TransactionResponse2 parameters;

    public AbstractLocationTask(ModuleRegistry registry, ResultCallback5<Location, ?> result, ConfirmationFlow<CardPaymentView, RequestContext> actions, LocationHelper source) {
        // The result callback takes the view as the Location it is.
        super(registry, (ResultCallback5) result, actions, source);
    }
}
