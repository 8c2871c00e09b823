/*
 * Answers a request for one page of users. addItem builds a UsersPage from the paging values
 * stored in the session and the current merchant id, maps it to request data and sends a
 * ListUsersRequest through RemoteApi. The response is routed back to the request's ItemSource.
 * canAccept takes only OptionsCallback messages.
 */
package ixrarex.payment;

import java.util.Objects;

public class ListUsersHandler implements PaymentListener3 {
  public final SessionStore session;
  public final TransactionController repository;

  public ListUsersHandler(TransactionController repository, SessionStore session) {
    this.repository = repository;
    this.session = session;
  }

  @Override
  public void addItem(EventListener3 request) {
    // The request must be an ItemSource, or this cast throws ClassCastException.
    ItemSource callback = (ItemSource) request;

    UsersPage.Builder builder = new UsersPage.Builder();
    Integer limit;
    if (session.extraValues.get("listLimitUsers") != null) {
      limit = (Integer) session.extraValues.get("listLimitUsers");
    } else {
      limit = null;
    }
    // A missing key falls back to 0, so with no listLimitUsers value the limit sent is 0.
    builder.limit = limit != null ? limit.intValue() : 0;
    builder.merchantId = MerchantIdHolder.getInstance().getMerchantId();
    Integer offset;
    if (session.extraValues.get("listOffsetUsers") != null) {
      offset = (Integer) session.extraValues.get("listOffsetUsers");
    } else {
      offset = null;
    }
    builder.offset = offset != null ? offset.intValue() : 0;
    UsersPage request0 = new UsersPage(builder, null);
    UsersService usersService = repository.services.usersService;
    ListUsersRequestData requestData = new ListUsersRequestMapper().map(request0);
    ItemSourceCallback itemSourceCallback = new ItemSourceCallback(callback);
    // usersService is only checked for null; the request itself goes out through
    // RemoteApi.instance.
    Objects.requireNonNull(usersService);
    RemoteApi.instance.send(
        new ListUsersRequest(requestData.merchantId, requestData.offset, requestData.limit),
        UsersResponse.class, new UsersResponseHandler(itemSourceCallback));
  }

  @Override
  public boolean isEmpty() {
    // isEmpty always reports true.
    return true;
  }

  @Override
  public boolean canAccept(TransactionListener5 m) {
    return m instanceof OptionsCallback;
  }
}
