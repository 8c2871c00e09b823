package ixrarex.payment;

/**
 * Hands the users request's outcome to the users list's callback (an ItemSource that hears
 * ProductsRequests).
 */
public class ItemSourceCallback implements ContentSource<ProductsRequest> {
    public final ItemSource callback;

    public ItemSourceCallback(ItemSource callback) {
        this.callback = callback;
    }

    /** The callback must also be an EventListener3 of ProductsRequest, as UsersCallback is. */
    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(ProductsRequest result) {
        ((EventListener3<ProductsRequest>) callback).onEvent(result);
    }
}
