/*
 * The Aisino controller does the card read, the first cryptogram and the completion, while the
 * superclass holds the session's context, parameters, flags and result listener. readCard reads
 * the card, setCardDataProcessResultWithAdditionalSettings starts the reader's transaction, and
 * its online request goes on through onlineVerificationResult. setOnlineVerificationResult hands
 * the host's answer to the card, and every reader outcome is reported through finish.
 */
package ixrarex.payment;

import java.util.Map;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.data.ReadCardData;
import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.handlers.CompleteTransactionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ReadCardCallbackHandler;
import ru.fenvavo.aisino_common.handlers.StatusCallback;
import ru.fenvavo.aisino_common.handlers.TransactionCallbackHandler;

/**
 * The card transaction on a built-in Aisino reader (A70 to A90): the card is read with the
 * reader's information, the accepted card runs its first cryptogram and asks to go online, and the
 * host's answer completes it on the reader.
 */
public class ReaderPresenter extends TransactionSession<DeviceState> {
    public final AisinoControllerInterface controller;
    /** The reader's information; its third value is the terminal id the read is made with. */
    public final Supplier2<ResponseHolder> readerInfo;

    public ReaderPresenter(AisinoControllerInterface controller, Supplier2<ResponseHolder> readerInfo) {
        super(CardData2::new, new SessionResultMapper(), new TerminalClock());
        this.controller = controller;
        this.readerInfo = readerInfo;
    }

    @Override
    public void readCard(TerminalContext context, KeyRequest keyRequest, CardActionHolder cardActions,
                         LimitRequest limitRequest, TransactionTag tagCreator, RequestFactory requestFactory) {
        super.readCard(context, keyRequest, cardActions, limitRequest, tagCreator, requestFactory);
        ResponseHolder info = readerInfo.get();
        // With no reader information the read is mapped with a null terminal id.
        ReadCardData data = new ReadCardMapper(info != null ? info.getThird() : null).convert(context);
        // The reader's data is cleared before each read, as it is on cancel and completion.
        controller.cleanData();
        controller.readCard(new ReadCardCallbackHandler() {
        }, new StatusCallback() {
        }, data, new ReadCardResultCallback(this));
    }

    @Override
    public void setCardDataProcessResultWithAdditionalSettings() {
        super.setCardDataProcessResultWithAdditionalSettings();
        // The reader's transaction is built from the terminal context and parameters that the
        // session holds.
        controller.startTransaction(new CommonTransactionDataBuilder().build(terminalContext, parameters), new TransactionCallbackHandler() {
            @Override
            public void onOnlineRequest(Map<String, String> emvData) {
                onlineVerificationResult(null, true);
            }

            @Override
            public void onError(CommandError error) {
                // A reader error here declines with no reversal, since the host has not been asked
                // yet.
                finish(TransactionDecision.DECLINE, AuthorizationStatus.NO_REQUIRES);
            }
        }, new StatusCallback() {
        });
    }

    /**
     * The host's answer goes to the card. A host approval the card then fails needs a reversal.
     */
    @Override
    public void setOnlineVerificationResult(AuthResponse response) {
        // With no host answer, the superclass handles the result and the card is not told.
        if (response == null) {
            super.setOnlineVerificationResult(null);
            return;
        }
        // Only a COMPLETE status counts as approved; for example, a host decline the card accepts
        // still ends as DECLINE.
        final boolean approved = response.status == AuthStatus.COMPLETE;
        controller.completeTransaction(new PaymentCompleteParser().parse(response, null), new CompleteTransactionCallbackHandler() {
            @Override
            public void onSuccess(byte[] bytes) {
                finish(approved ? TransactionDecision.COMPLETE : TransactionDecision.DECLINE, AuthorizationStatus.NO_REQUIRES);
            }

            @Override
            public void onError(CommandError error) {
                // A card failure after a host approval marks the flags for reversal; after a host
                // decline there is nothing to reverse.
                flags.reversalRequired = approved;
                finish(TransactionDecision.DECLINE, approved ? AuthorizationStatus.REVERSAL_REQUIRED : AuthorizationStatus.NO_REQUIRES);
            }
        });
    }

    @Override
    public void cancelOperation() {
        super.cancelOperation();
        controller.cleanData();
    }

    @Override
    public void completeTransaction(boolean online, AbortInfo abortInfo) {
        controller.cleanData();
        super.completeTransaction(online, abortInfo);
    }

    public final void finish(TransactionDecision decision, AuthorizationStatus status) {
        // Any decision but COMPLETE marks the session finalized.
        if (decision != TransactionDecision.COMPLETE) {
            flags.finalized = true;
        }
        // The response carries the session's flags, so a reversal marked on a card failure goes
        // out with it.
        TransactionResponse.Builder builder = new TransactionResponse.Builder(flags);
        builder.authorizationStatus = status;
        resultListener.onResult(decision, builder.build());
    }
}
