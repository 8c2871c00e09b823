/*
 * Answers an operation-access event by building a GetOperationAccessRequest from the session's
 * card reader credentials, saved invoice and transaction types. It converts that request to
 * OperationAccessParams and runs a task that reports through an OperationAccessNotifier. A
 * DirectTask is chosen when training mode is on globally but the flag stored for the params' key
 * is false. Otherwise an OperationAccessLoader runs with the reader's two keys and settings. The
 * processor accepts every message and reports itself empty.
 */
package ixrarex.payment;

public class TransactionStepProcessor implements PaymentListener3 {

    public final TransactionController stateContext;

    public final SessionStore transactionContext;

    public TransactionStepProcessor(TransactionController paymentContext, SessionStore transactionContext) {
        this.stateContext = paymentContext;
        this.transactionContext = transactionContext;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 message) {
        return true;
    }

    @Override
    public void addItem(EventListener3 event) {
        // The event must be an OperationAccessListener, or the cast throws.
        final OperationAccessListener transactionEvent = (OperationAccessListener) event;

        GetOperationAccessRequest.Builder builder = new GetOperationAccessRequest.Builder();
        builder.serial = transactionContext.getCardReaderSerialNumber().serialNumber;
        // The invoice is read from the session values under SavedTransactionMacData and must be an
        // InvoiceData.
        builder.invoice = (InvoiceData) transactionContext.transactionValues
                .get("SavedTransactionMacData");
        builder.login = transactionContext.getCardReaderSerialNumber().login;
        builder.password = transactionContext.getCardReaderSerialNumber().password;
        builder.transactionType = transactionContext.getTransactionType();
        builder.parser = new GsonParser().parse(transactionContext.getTransactionCardReaderType().type);
        GetOperationAccessRequest transactionData = new GetOperationAccessRequest(builder);

        KeyBundleSource reader = stateContext.cardReaderManager.reader;

        OperationAccessParams processedData = (OperationAccessParams) new TransactionTypeConverter2()
                .convert(transactionData);

        OperationAccessNotifier resultNotifier = new OperationAccessNotifier(transactionEvent);

        // The reader must be a KeyBundleHolder; its keys and settings come from its source.
        KeyBundleHolder holder = (KeyBundleHolder) reader;
        String keyA = holder.source.keys.getKeyA();
        String keyB = holder.source.keys.getKeyB();
        SettingsStore settingsProvider = holder.source.settings;

        FeatureFlags featuresConfig = FeatureFlags.getInstance();
        boolean trainingMode = featuresConfig.trainingModeEnabled;
        Runnable task;

        String transactionType = processedData.key;
        Boolean transactionTrainingModeStatusString;
        // The flag is read while holding the settings object's lock; that same object is passed to
        // the loader.
        synchronized (settingsProvider) {
            transactionTrainingModeStatusString = settingsProvider.flags.get(transactionType);
        }
        OptionalWrapper<Boolean> transactionTrainingModeStatus =
                transactionTrainingModeStatusString == null
                ? OptionalWrapper.EMPTY
                : new OptionalWrapper<>(transactionTrainingModeStatusString);
        // A missing flag counts as true, so only an explicit false can select DirectTask. Example:
        // global training mode on and the key's flag false gives DirectTask; with the flag absent,
        // the loader runs.
        boolean transactionTrainingMode = transactionTrainingModeStatus.orElse(Boolean.TRUE);
        if (trainingMode && !transactionTrainingMode) {
            task = new DirectTask(processedData, resultNotifier);
        } else {
            task = new OperationAccessLoader(processedData, keyA, keyB, resultNotifier, settingsProvider,
                    trainingMode);
        }

        // The task runs on the calling thread; no executor is involved.
        task.run();
    }
}
