package ixrarex.payment;

/**
 * Hands the terminal users that the users request returns to the users list: a successful answer
 * fills the list, any other is reported to it as the failed load.
 */
public class UsersCallback implements ItemSource, EventListener3<ProductsRequest> {
    public final UsersListFragment fragment;

    public UsersCallback(UsersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(ProductsRequest response) {
        if (response.source == AuthResult2.SUCCESSFUL) {
            fragment.setOptions(response.items);
        } else {
            fragment.onCompleted(new Notification2<>(response.source, response.errorCode, response.dataCode));
        }
    }
}
