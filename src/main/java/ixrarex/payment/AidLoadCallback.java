/*
 * Loads contactless AID entries into the terminal when a value arrives. The accepted object is
 * ignored. The loader, AID list, reader configuration and callback all come from the wrapped
 * result receiver. The entries are built for the configured reader type and name. Then the code
 * either reports that no AIDs are present or runs a write task on the terminal loader's executor.
 * Success, error and absent-AID reports all reach the same listener.
 */
package ixrarex.payment;

import java.util.List;

public final class AidLoadCallback implements ChainableConsumer {
    public final ResultSource3 wrapper;

    public AidLoadCallback(ResultSource3 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void accept(Object obj) {
        // The wrapper must be a PaymentKeysLoader.ResultReceiver, or this cast throws
        // ClassCastException.
        PaymentKeysLoader.ResultReceiver receiver = (PaymentKeysLoader.ResultReceiver) this.wrapper;
        PaymentKeysLoader loader = receiver.loader;
        List aids = receiver.aids;
        KeyLoadConfig config = receiver.config;
        LoadCallback callback = receiver.callback;
        AidLoaderApi aidLoaderApi = loader.aidLoader;
        ReaderType readerType = config.readerType;
        String readerName = config.readerName;
        InterfaceType interfaceType = InterfaceType.CONTACTLESS;
        List<TransactionParams2> entries = new AidListBuilder(aids, interfaceType).build(readerType, readerName);
        AidLoadListener listener = new AidLoadListener(loader, callback);
        TerminalAidLoader terminalLoader = (TerminalAidLoader) aidLoaderApi;
        // The builder returning null counts as no AIDs, and nothing is written to the terminal.
        if (entries == null) {
            terminalLoader.reportError(AidErrorCode.AIDS_ABSENT_ERROR, AidErrorStage.LOAD_AID_ERROR, listener);
        } else {
            AidWriteTask task = new AidWriteTask(terminalLoader, entries);
            AidSuccessHandler onSuccess = new AidSuccessHandler(terminalLoader, listener);
            AidErrorHandler onError = new AidErrorHandler(terminalLoader, listener);
            terminalLoader.executor.execute(task, new ResultHandlers(onSuccess, onError));
        }
    }
}
