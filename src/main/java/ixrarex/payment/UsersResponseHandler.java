package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The users request's callback: the users the server answers with become the list's rows (the
 * full name, or the login when there is none, and whether the user is activated); an error or an
 * exception reaches the ContentSource with no rows, with the server's text and code.
 */
public class UsersResponseHandler extends CallbackBase {

    public UsersResponseHandler(ContentSource<ProductsRequest> source) {
        super(source);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        UsersResponse response = (UsersResponse) contract;
        List<UserItem> items = new ArrayList<>();
        if (response.getUsers() != null) {
            for (UserProfile profile : response.getUsers()) {
                UserItem item = new UserItem();
                item.name = DialogUtils.isFilled(profile.getFullName()) ? profile.getFullName() : profile.getLogin();
                item.activated = Boolean.TRUE.equals(profile.getAuth());
                items.add(item);
            }
        }
        deliver(new ProductsRequest(AuthResult2.SUCCESSFUL, response.getResultStr(), response.getResultCode(), items));
    }

    @Override
    public void onError(NamedContract contract) {
        UsersResponse response = (UsersResponse) contract;
        deliver(new ProductsRequest(AuthResult2.WITH_ERROR, response.getResultStr(), response.getResultCode(),
                new ArrayList<UserItem>()));
    }

    /** The code is kept only when the message names a known response code other than UNKNOWN. */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String responseCode = (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
        deliver(new ProductsRequest(AuthResult2.WITH_EXCEPTION, result.getMessage(), responseCode,
                new ArrayList<UserItem>()));
    }

    @Override
    public void onProgress(int progress) {
        ((ContentSource) listener).onRepeat(progress);
    }

    @SuppressWarnings("unchecked")
    public void deliver(ProductsRequest result) {
        ((ContentSource<ProductsRequest>) listener).onResponse(result);
    }
}
