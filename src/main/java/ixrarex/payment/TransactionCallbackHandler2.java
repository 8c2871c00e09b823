/*
 * Turns the result of a payment request into view updates and, for a successful card payment, into
 * the follow-up step on the terminal or in the stored last transaction. handleEvent first reports
 * the card data or a server error, then stops with an error dialog on any status other than
 * SUCCESSFUL. On success it applies the detailed result. For card payments it then completes at
 * once, configures the connected reader, answers the terminal connection or updates
 * LastTransactionStore. Progress values go straight to the view.
 */
package ixrarex.payment;

import java.util.Objects;

public class TransactionCallbackHandler2 extends ResultUpdater {

    public final CardPaymentView callback;
    public final FlowPolicy policy;
    public final TransactionResponse2 config;

    @Override
    public void handleEvent(TypedRequest typedRequest) {

        // Every status other than WITH_EXCEPTION passes through onCardData here, SUCCESSFUL
        // included, before the checks below. Only WITH_EXCEPTION takes the error branches.
        if (typedRequest.status != AuthResult2.WITH_EXCEPTION) {
            callback.onCardData(typedRequest);
        } else if (typedRequest.response != null) {
            // The server error is built from the request's message and code, plus the response's
            // result code and string when a response exists. The view then receives
            // PaymentError.SERVER_ERROR.
            PaymentError.ofServerWithExtras(typedRequest.message, typedRequest.code, typedRequest.response.getResultCode(), typedRequest.response.getResultStr());
            callback.onRequestSent(PaymentError.SERVER_ERROR);
        } else {
            PaymentError.ofServer(typedRequest.message, typedRequest.code);
            callback.onRequestSent(PaymentError.SERVER_ERROR);
        }

        // Any result other than success also records the basic result (when a response exists),
        // hides progress and shows the error dialog, and then stops. This includes the exception
        // cases above.
        if (typedRequest.status != AuthResult2.SUCCESSFUL) {
            applyBasicResult(typedRequest.response);
            callback.hideProgress();
            if (typedRequest.response != null) {
                PaymentError.ofServerWithExtras(typedRequest.message, typedRequest.code, typedRequest.response.getResultCode(), typedRequest.response.getResultStr());
            } else {
                PaymentError.ofServer(typedRequest.message, typedRequest.code);
            }
            callback.onCompleteRequest(PaymentError.SERVER_ERROR, new SessionError(this.model, null));
            return;
        }

        // On success model.transactionState must be set, or this throws NullPointerException
        // before anything is applied. typedRequest.response is also read below without a null
        // check.
        Objects.requireNonNull(this.model.transactionState);
        applyDetailedResult(typedRequest.response);

        // Non-card payments skip the card handling and go to the final branch.
        if (this.model.moneyInteractionType == PaymentMethod.CARD) {
            FlowPolicy retryPolicy = this.policy;
            TransactionResponse4 transaction = typedRequest.response.getTransactionResponse();
            TransactionData5 transactionModel = this.model;
            TransactionResponse2 settings = this.config;
            CardPaymentView listener = this.callback;
            FlowPolicy retryPaymentFlowFactory = retryPolicy;
            // Request modes complete at once without going through the card reader. The view's
            // showError(session) takes the transaction data (onTransactionDataReceived) and its
            // onStart completes; onRequestSent and onCompleteRequest are its error callbacks.
            if (retryPaymentFlowFactory.mode == RequestMode.REQUEST || retryPaymentFlowFactory.mode == RequestMode.AUTO_REQUEST) {
                listener.showError(transactionModel);
                listener.onStart();
            } else {
                EntryMode paymentMethod = settings.paymentMethod;
                // The reader is used only when a transaction device exists and reports itself
                // connected; otherwise the stored last transaction is updated instead.
                if (settings.transactionDevice != null && settings.transactionDevice.isConnected()) {
                    // Entry modes other than contact and contactless EMV reconfigure the reader
                    // with false, and ReaderCompletionAction continues the flow from there.
                    if (paymentMethod != EntryMode.CONTACT_EMV && paymentMethod != EntryMode.CONTACTLESS_EMV) {
                        settings.transactionDevice.configure(false, new ReaderCompletionAction(retryPaymentFlowFactory, settings, listener, transactionModel));
                    } else {
                        // For EMV, the terminal connection receives an AuthResponse carrying the
                        // transaction's TLV as RRN, its auth code and the model's
                        // skipCompleteTransaction. RRN and auth code are null when the response
                        // holds no transaction.
                        String RRN = transaction != null ? transaction.getTlv() : null;
                        String authorizationCode = transaction != null ? transaction.getAuthCode() : null;
                        boolean skipCompleteTransaction = transactionModel.skipCompleteTransaction;
                        CompletionStatus responseValue = CompletionStatus.COMPLETE;
                        TerminalCallbacks terminalListener = settings.transactionDevice.connection;
                        AuthResponse response = new AuthResponse();
                        response.authCode = authorizationCode;
                        response.details = null;
                        // The status comes from mapping CompletionStatus.COMPLETE through
                        // CompletionStatusMapper.
                        response.status = (AuthStatus) new CompletionStatusMapper().map(responseValue);
                        response.skipComplete = skipCompleteTransaction;
                        response.rrn = RRN;
                        terminalListener.onError(response);
                    }
                } else {
                    LastTransactionStore repository = LastTransactionStore.getInstance();
                    RecordStatus state = RecordStatus.SUCCESS;
                    Log2.debug("setLastTransaction");
                    // Only an existing stored record is changed. Its detail status becomes SUCCESS
                    // under the repository's lock and is saved afterwards; a null detail stays
                    // null.
                    if (repository.info != null) {
                        synchronized (repository) {
                            SerializableRecord holder = repository.info;
                            RecordDetail record = holder.detail;
                            if (record != null) {
                                record.status = state;
                            }
                            holder.detail = record;
                        }
                        repository.saveLastTransaction();
                    }
                    listener.showError(transactionModel);
                    listener.onStart();
                }
            }
        } else {
            this.callback.showError(this.model);
            TransactionResponse2 data = this.config;
            // For non-card payments, the operational day and transaction number are copied from
            // config into the model before the transaction is shown.
            this.model.operationalDayNumber = data.operationalDayNumber;
            this.model.transactionNumber = data.transactionNumber;
            this.callback.showTransaction(false, this.model);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress values are passed to the view unchanged.
        callback.onStep(progress);
    }

    public TransactionCallbackHandler2(
            FlowPolicy policy,
            TransactionData5 model,
            TransactionResponse2 data,
            CardPaymentView callback) {
        // super(model) makes the model available as this.model for the result handling above.
        super(model);
        this.callback = callback;
        this.config = data;
        this.policy = policy;
    }
}
