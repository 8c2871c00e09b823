/*
 * Takes a PaymentView and an EmptyResult and shows the result's message content as a base64
 * bitmap, then shows the owner's session state. Both casts are unchecked.
 */
package ixrarex.payment;

// Contains callback method to trigger once EmptyResult is received.
public final class ImageBitmapConsumer implements OperationFactory {
    public final EntityBinding owner;

    public ImageBitmapConsumer(EntityBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object target, Object value) {
        EntityBinding owner = this.owner;
        PaymentView view = (PaymentView) target;
        EmptyResult result = (EmptyResult) value;
        view.showMessage(result.getMessage().getContent(), PayloadFormat.BASE64_BITMAP);
        view.showState(owner.session);
    }
}
