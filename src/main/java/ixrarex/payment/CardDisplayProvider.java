/*
 * Receives UI messages from the terminal SDK and shows the read-success indicator only for
 * CARD_READ_SUCCESSFULLY, with the idle one for any other status. It logs every message as a
 * DisplayMessageEvent.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.listeners.DisplayProvider;
import com.mastercard.terminalsdk.objects.UserInterfaceData;

/**
 * Forwards display messages of the terminal SDK to the app.
 */
public class CardDisplayProvider implements DisplayProvider {
    public final SessionHolder4 flow;

    public CardDisplayProvider(SessionHolder4 flow) {
        this.flow = flow;
    }

    @Override
    public void displayMessage(UserInterfaceData data) {
        Log2.trace("displayMessage");
        if (data.getStatus() == UserInterfaceData.UIRDStatus.CARD_READ_SUCCESSFULLY) {
            CardReadIndicator.showReadSuccess();
        } else {
            CardReadIndicator.showReadIdle();
        }
        // The cast requires this exact listener type; any other implementation throws
        // ClassCastException here.
        if (data.getMessageIdentifier() == UserInterfaceData.UIRDMessageID.SEE_PHONE) {
            // The session flag is set before the reader listener gets COMPLETE_MOBILE_INSTRUCTION,
            // and the message is still logged afterwards.
            flow.session.transactionCallback.mobileInstructionShown = true;
            CardEventListener3 readerListener = ((TransactionFlowCallback) flow.session.transactionListener).this$0.readerListener;
            readerListener.handleEvent(CardEventListener3.CardEvent.COMPLETE_MOBILE_INSTRUCTION);
        }

        Log2.log(new DisplayMessageEvent(data));
    }
}
