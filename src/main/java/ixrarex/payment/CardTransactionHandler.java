/*
 * Turns card-reader callbacks into updates of the shared transaction (TransactionResponse2) and
 * its state (TransactionData5), then drives the view. onReceiveCardData shows a MIFARE result at
 * once; for other cards it applies the card data and checks a built payment configuration for an
 * error before the reader goes on. onRequiredOnlineVerification applies the card response, decides
 * approval from the BIN ranges and the tip, and shows the read result. onCompleteTransaction
 * records the final verification fields and chooses whether the reader is reconfigured before
 * completion runs. applyCardData and applyCardResponse are the shared writers, and both ignore a
 * null card.
 */
package ixrarex.payment;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public class CardTransactionHandler implements CardTransactionCallback {

    public final DisconnectHelper cardReader;

    public final SessionObserver provider;

    public final TransactionResponse2 transaction;

    public final ActivityAttachable<TransactionView> callbacks;

    public final TransactionView view;

    public final TransactionData5 transactionState;

    public CardTransactionHandler(ActivityAttachable<TransactionView> callbacks, TransactionView view, TransactionResponse2 transaction, DisconnectHelper cardReader, TransactionData5 transactionState, SessionObserver provider) {
        this.callbacks = callbacks;
        this.view = view;
        this.cardReader = cardReader;
        this.transaction = transaction;
        this.transactionState = transactionState;
        this.provider = provider;
    }

    @Override
    public void onCompleteTransaction(CompletionStatus status, TransactionEvent state) {
        Log2.logMethod("onCompleteTransaction");
        Log2.logLazy(state::toString);

        AdviceStatus advice = state.advice;
        CardReaderProcessState processState = state.processState;
        CardData cardData = state.cardData;

        // An offline-completed decline runs both writers here, so the transaction and state carry
        // the card's data and response fields before completion.
        if (status == CompletionStatus.DECLINE && processState.offlineTransactionCompleted) {
            applyCardData(cardData);
            applyCardResponse(cardData);
        }

        // Without card data, the final verification fields in the state keep their earlier values.
        if (cardData != null) {
            if (processState.offlineTransactionCompleted) {
                transactionState.transactionState.offlineCompleted = true;
            }

            transactionState.authorisationResponseCode = cardData.authorizationResponseCode;
            transactionState.cdaResult = cardData.cdaResult;
            transactionState.kernelVerificationResult = cardData.kernelVerificationResult;
            transactionState.terminalVerificationResults = cardData.terminalVerificationResults;
            transactionState.transactionStatusInformation = cardData.transactionStatusInformation;
        }

        // A reversal counts only for a decline whose advice asks for one.
        boolean isSupportedReversal = status == CompletionStatus.DECLINE
                && (advice == AdviceStatus.REVERSAL_REQUIRED || advice == AdviceStatus.REVERSAL_AND_CAPTURE_REQUIRED);

        boolean isTransactionToCancel = transactionState.transactionType == CardOperationType.REVERSAL_OF_LAST || transactionState.transactionType == CardOperationType.CANCEL;

        boolean readerInModeState = cardReader != null && cardReader.isMode();
        boolean readerWorking = cardReader != null && cardReader.isConnected();

        CompleteActionHandler completeAction = new CompleteActionHandler(status,
                provider,
                state);

        // Cancel and reversal-of-last operations that have a reversal, or a reader in mode,
        // reconfigure the reader and commit through PendingCommit. Other operations that need a
        // reversal reconfigure the reader and then start completion. Everything else, including a
        // disconnected or absent reader, completes at once; for example, a declined PAYMENT with
        // REVERSAL_REQUIRED and a connected reader takes the second branch.
        if ((isSupportedReversal || readerInModeState) && isTransactionToCancel && readerWorking) {
            cardReader.configure(false, new PendingCommit(this, completeAction));
        } else if (isSupportedReversal && !isTransactionToCancel && readerWorking) {
            Log2.log("onComplete (Reversal with cardReader)");
            cardReader.configure(false, completeAction::onStart);
        } else {
            completeAction.onStart();
        }
    }

    @Override
    public void onReceiveCardData(CardData cardData) {
        // The view is closed first on every card read, whichever branch follows.
        view.close();

        // MIFARE reads skip applyCardData and the error check and are shown as a successful
        // result.
        if (cardData.cardType == CardMethod.MIFARE) {
            CardReadResult.Builder builder = new CardReadResult.Builder();
            builder.success = true;
            builder.paymentMethod = new PaymentMethodMapper().map(cardData.cardType);
            builder.mifareData = new MifareDataMapper().map(cardData.mifareData);
            CardReadResult result = new CardReadResult(builder);

            view.showResult(result, false);
        } else {
            applyCardData(cardData);

            Log2.log("The card was read");

            ModuleConfig config = transaction.session.config;

            // This configuration combines transaction fields, the module config and the server
            // time, so ErrorResolver can decide which branch the read takes.
            PaymentConfig2.Builder builder = new PaymentConfig2.Builder();
            builder.merchantId = transaction.merchantId;
            builder.appVersion = config.appVersion;
            Date date;
            // The server time is read under ServerTimeHolder's lock, the same lock any writer
            // synchronized on it must hold.
            synchronized (ServerTimeHolder.getLock()) {
                date = ServerTimeHolder.serverTime;
            }
            builder.date = date;
            builder.doPinAfter = transaction.isPinRequired();
            builder.paymentMethod = transaction.paymentMethod;
            builder.scaMethod = config.scaMethod;
            builder.nfcMethod = config.nfcMethod;
            builder.pan = transaction.pan;
            builder.paymentPan = transaction.paymentPan;
            builder.operationType = transaction.operationType;
            builder.stanId = transaction.stan;
            PaymentConfig2 request = new PaymentConfig2(builder, null);

            ErrorResolver resolver = new ErrorResolver(request);

            // A non-null error disconnects the reader before showing it, and the error is resolved
            // again when the action runs. Without an error, the reader goes on with the card data.
            if (resolver.resolveError() != null) {
                cardReader.disconnectWithTimeout(new AbstractAction() {
                    @Override
                    public void perform() {
                        view.declineWith((PaymentError) resolver.resolveError(), new SessionError(transactionState, null));
                    }
                }, null);
            } else {
                cardReader.connection.onFinish();
            }
        }
    }

    @Override
    public void onRequiredOnlineVerification(CardData response, boolean doExecute) {
        Log2.logMethod("onRequiredOnlineVerification");

        applyCardResponse(response);

        TransactionResponse2 t = transaction;

        boolean isExcessive = false;

        List<StringPair2> ranges = t.binRanges;
        String pan = t.pan;

        if (pan != null && ranges != null) {
            // Every non-digit becomes '0' so BigInteger accepts the PAN; for example, "4111**1111"
            // is read as 4111001111.
            pan = pan.replaceAll("\\D", "0");
            BigInteger bigPan = new BigInteger(pan);

            // the PAN lies inside one of the configured ranges
            for (StringPair2 pair : ranges) {
                // Bounds are inclusive and compared as numbers, and a pair with a null bound is
                // skipped. PAN 411111 lies in the range 400000 to 499999, and the first matching
                // range ends the search.
                if (pair.value != null && pair.key != null && bigPan.compareTo(new BigInteger(pair.key)) >= 0 && bigPan.compareTo(new BigInteger(pair.value)) <= 0) {
                    isExcessive = true;
                    break;
                }
            }
        }

        Long tip = t.tip;
        Long amount = t.amount;

        // The amount must be at least the tip: amount 500 with tip 300 passes, amount 200 does
        // not, and a null tip fails.
        boolean isGreaterThenAuth = tip != null && amount >= tip;

        // The flag is stored on the transaction and also copied into the read result below.
        t.approved = isExcessive && isGreaterThenAuth;

        CardReadResult.Builder builder = new CardReadResult.Builder();
        builder.availableOfflineSpendingAmount = t.availableOfflineSpendingAmount;
        builder.merchantId = t.merchantId;
        builder.cardSchemeCode = t.cardSchemeCode;
        builder.paymentSystemName = t.paymentSystemName;
        builder.paymentMethod = t.paymentMethod;
        builder.currency = t.currency;
        builder.cardMethod = t.cardMethod;
        builder.approved = t.approved;
        builder.track1 = t.track1;
        builder.pan = t.pan;
        builder.mifareData = new MifareDataMapper().map(t.mifareData);
        builder.track2Equivalent = t.track2Equivalent;
        builder.amount = t.amount;
        builder.entryMethod = t.entryMode;
        builder.cardSchemeCode = t.cardSchemeCode;
        CardReadResult result = new CardReadResult(builder);

        view.showResult(result, doExecute);
    }

    /**
     * Copies the card identity fields; called on a card read and on an offline-completed decline.
     */
    public final void applyCardData(CardData card) {
        if (card == null) return;

        TransactionResponse2 t = transaction;

        // A missing fallback flag counts as false.
        t.cardEntryFlag = card.fallback != null ?
                card.fallback : false;
        t.cardMethod = card.cardMethod;
        t.accountNumber = card.accountNumberValue;
        // trackLen is decimal text, and null gives 0.
        t.trackLength = card.trackLen != null ? Integer.parseInt(card.trackLen) : 0;
        t.track2Equivalent = card.track2Equivalent;
        t.hasPayload = card.hasPayload;
        t.track1 = card.track1;
        t.paymentMethod = new PaymentMethodMapper().map(card.cardType);
        t.mifareData = card.mifareData;
        t.currency = card.currency;
        t.availableOfflineSpendingAmount = card.availableOfflineSpendingAmount;

        transactionState.terminalVerificationResults = card.terminalVerificationResults;
        transactionState.transactionStatusInformation = card.transactionStatusInformation;
        transactionState.applicationId = card.applicationID;
        transactionState.applicationLabel = card.applicationLabel;
        transactionState.terminalId = card.terminalID;
        transactionState.cardMethod = card.cardType;
        transactionState.mifareData = card.mifareData;

        // The raw PAN goes to both transaction and state. paymentPan changes only for a PAYMENT,
        // so other operations keep the one set earlier.
        t.pan = transactionState.pan = card.rawPan;

        if (transactionState.transactionType == CardOperationType.PAYMENT) {
            t.paymentPan = card.rawPan;
        }

        t.merchantId = transactionState.merchantId = card.merchantId;
        t.cardSchemeCode = transactionState.cardSchemeCode = card.cardSchemeCode;

        PaymentSystem paymentSystem = card.paymentSystem;
        // Without a payment system, both name fields become null.
        String paymentSystemName = paymentSystem != null ? paymentSystem.name : null;

        transactionState.cardPaymentSystemType = paymentSystemName;
        t.paymentSystemName = paymentSystemName;
        transactionState.cdaResult = card.cdaResult;
        transactionState.kernelVerificationResult = card.kernelVerificationResult;

        Log2.log(paymentSystemName);
    }

    /**
     * Copies the PIN, track, CVM and SCA results; called on online verification and on an
     * offline-completed decline.
     */
    public final void applyCardResponse(CardData card) {
        if (card == null) return;

        TransactionResponse2 t = transaction;

        t.pinData = card.pinData;
        t.pinToken = card.pinToken;
        t.track2Equivalent = card.track2Equivalent;
        t.track1 = card.track1;
        t.transactionResult = card.config;
        t.cardEntryFlag = card.fallback != null ? card.fallback : false;

        transactionState.terminalVerificationResults = card.terminalVerificationResults;
        transactionState.transactionStatusInformation = card.transactionStatusInformation;

        // The transaction and the state share the same mapped CVM value.
        CvmType3 outcomeCvm = new OutcomeCvmMapper().apply(card.outcomeCvm);
        t.outcomeCvm = outcomeCvm;
        transactionState.outcomeCvm = outcomeCvm;

        ReaderUtils r = new ReaderUtils(card);

        // Two ReaderUtils over the same card feed the transaction's consumer and then the state's
        // consumer.
        DialogUtils.applyValue(r, new TransactionDataConsumer(t));

        ReaderUtils lr = new ReaderUtils(card);

        DialogUtils.applyValue(lr, new StringConsumer4(transactionState));

        t.sca = card.sca;

        transactionState.sca = card.sca;
        transactionState.cdaResult = card.cdaResult;
        transactionState.kernelVerificationResult = card.kernelVerificationResult;
    }
}
