/*
 * Converts each card interaction status into a CardInputEvent, passes it to the reader operation's
 * onCardInput, then logs it.
 */
package ixrarex.payment;

public class InteractionStatusListener implements CardEventListener3 {
    public final ReaderOperation view;

    public InteractionStatusListener(InteractionHost host, ReaderOperation view) {
        this.view = view;
    }

    @Override
    public void handleEvent(CardEvent interactionStatus) {
        CardInputListener.CardInputEvent event = new GsonConverter().convert(interactionStatus);

        view.onCardInput(event);
        Log2.info("onInteractionStatusChanged " + interactionStatus);
    }


}
