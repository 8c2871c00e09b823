/*
 * On each event, clears the flow's card transaction flag, reports SERVER_EXCHANGING, then hands
 * the event's payload to the core client's view.
 */
package ixrarex.payment;

public final class ServerExchangeHandler implements Listener4 {
    public final CardTransactionFlowController2 flow;

    public ServerExchangeHandler(CardTransactionFlowController2 flow) {
        this.flow = flow;
    }

    @Override
    public final void onEvent(Event2 event) {
        flow.setCardTransactionFlag(false);
        flow.sendStatus(ReaderStatus.SERVER_EXCHANGING);
        flow.getController().coreClient.getView().sendData(event.payload);
    }
}
