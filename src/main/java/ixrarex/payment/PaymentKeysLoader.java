/*
 * Starts asynchronous loading of public keys and applications through the wrapped service, which
 * must be a TerminalService. Each load first tests its list with
 * NonEmptyListPredicate.matchesEmpty over a validator. If the test passes, it queues a task on the
 * service's executor with a result handler and an error handler that both get the same anonymous
 * result source. If it fails, it reports a loading error to the callback at once. Listeners and
 * callbacks are cast to PublicKeyLoadingCallback or AidLoadingCallback, so other implementations
 * throw ClassCastException.
 */
package ixrarex.payment;

import java.util.List;

public class PaymentKeysLoader implements EmvConfigLoader {
    public final EventMarker service;

    public PaymentKeysLoader(EventMarker service) {
        this.service = service;
    }

    /**
     * transactionResult is not read; the wrapped listener is simply told that loading completed.
     */
    @Override
    public void onCompleted(CardKey transactionResult, ListenerMarker listener) {
        ((PublicKeyLoadingCallback) listener).listener.onCompleted();
    }

    @Override
    public void loadPublicKeys(final List<PublicKeyEntry> publicKeys, final ListenerMarker callback) {
        PublicKeyValidator validator = new PublicKeyValidator();
        // If the test fails, onFailure gets PUBLIC_KEY_LOADING and no task is queued.
        if (new NonEmptyListPredicate<>(validator).matchesEmpty(publicKeys)) {
            KeyResultSource resultSource = new KeyResultSource() {
                @Override
                public void onResult(ErrorData errorData) {
                    // The numeric code is converted to an ErrorCode4 and its message is passed on;
                    // a code with no ErrorCode4 passes null to onResult.
                    ErrorCode4 errorCode = (ErrorCode4) new ErrorCodeConverter().convert(errorData.code);
                    String errorResult = errorCode != null ? errorCode.message : null;
                    ((PublicKeyLoadingCallback) callback).listener.onResult(errorResult);
                }
            };
            // The service is cast here rather than in the constructor, so a wrong service type
            // only fails when a load starts.
            TerminalService terminalService = (TerminalService) service;
            LoadPublicKeysTask task = new LoadPublicKeysTask(terminalService);
            PublicKeysResultHandler resultHandler = new PublicKeysResultHandler(terminalService, resultSource);
            PublicKeysErrorHandler errorHandler = new PublicKeysErrorHandler(terminalService, resultSource);
            // The task runs on the service's executor, and both handlers hold the same
            // resultSource.
            terminalService.executor.execute(task, new ResultHandlerPair(resultHandler, errorHandler));
        } else {
            ((PublicKeyLoadingCallback) callback).onFailure(TerminalError.PUBLIC_KEY_LOADING);
        }
    }

    @Override
    public void loadApplications(List<TransactionParams2> acquirerDefaultApplications, List<TransactionParams2> appslookAppList, TransactionDefaults format, final Marker17 callback) {
        TransactionValidator validator = new TransactionValidator();
        // Only appslookAppList is tested; if the test fails, AIDS_LOADING goes to onComplete and
        // nothing is queued.
        if (new NonEmptyListPredicate<>(validator).matchesEmpty(appslookAppList)) {
            ResultSource3 resultSource = new ResultSource3() {
                @Override
                public void onResult(ErrorData errorData) {
                    // The result stays UNKNOWN when the main code has no ErrorCode4 or maps to
                    // UNKNOWN, and only then is the extended code tried.
                    TerminalError result = TerminalError.UNKNOWN;
                    ErrorCode4 code = (ErrorCode4) new ErrorCodeConverter().convert(errorData.code);
                    if (code != null) {
                        result = ErrorCode4.mapToCommonError(code);
                    }

                    // fall back to the extended code when the main one gives no known error
                    if (result  == TerminalError.UNKNOWN) {
                        code = (ErrorCode4) new ExtendedErrorCodeConverter().convert(errorData.extendedCode);
                        result = ErrorCode4.mapToCommonError(code);
                    }

                    ((AidLoadingCallback) callback).onComplete(result);
                }
            };
            TerminalService terminalService = (TerminalService) service;
            LoadApplicationsTask task = new LoadApplicationsTask(terminalService);
            ApplicationsResultHandler resultHandler = new ApplicationsResultHandler(terminalService, resultSource);
            ApplicationsErrorHandler errorHandler = new ApplicationsErrorHandler(terminalService, resultSource);
            terminalService.executor.execute(task, new ResultHandlerPair(resultHandler, errorHandler));
        } else {
            ((AidLoadingCallback) callback).onComplete(TerminalError.AIDS_LOADING);
        }
    }
}
