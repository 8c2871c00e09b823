/*
 * Receives a ConfigurableRequest response and shows its status, message and code on the held
 * CardView as a Notification2.
 */
package ixrarex.payment;

public class CardResultHandler extends BaseHandlerHolder<CardView> implements ContentSource {

    public CardResultHandler(CardView cardView) {
        super(cardView);
    }

    @Override
    public void onResponse(Object holder) {
        // Any other response type fails this cast with ClassCastException.
        ConfigurableRequest request = (ConfigurableRequest) holder;
        handler.showResult(new Notification2<>(
                request.status,
                request.message,
                request.code));
    }

}
