package ixrarex.payment;

/**
 * Between the users page a list asks for and the data the users request sends; the fields pass
 * as they are.
 */
public class ListUsersRequestMapper extends Converter6<UsersPage, ListUsersRequestData> {

    @Override
    public ListUsersRequestData map(UsersPage page) {
        return new ListUsersRequestData(page.merchantId, page.offset, page.limit);
    }

    @Override
    public UsersPage fromData(ListUsersRequestData data) {
        UsersPage.Builder builder = new UsersPage.Builder();
        builder.merchantId = data.merchantId;
        builder.offset = data.offset;
        builder.limit = data.limit;
        return new UsersPage(builder, null);
    }
}
