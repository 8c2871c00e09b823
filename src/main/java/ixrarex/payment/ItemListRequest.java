/*
 * A request built from a users response that also turns each user profile into an Item for the
 * items list.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class ItemListRequest extends BaseRequest<UsersResponse> {
    public List<Item> items;

    public ItemListRequest(AuthResult2 serviceKey, String name, String version, UsersResponse response) {
        super(serviceKey, version, response, name);
        final List<UserProfile> users = response.getUsers();
        // If the response has no user list, items stays null; otherwise it holds one converted
        // Item per user, in the same order.
        if (users != null) {
            final NullSafeConverter<UserProfile, Item> converter = new ResponseMapper6();
            final ArrayList<Item> items = new ArrayList<>();
            for (UserProfile user : users) {
                final Item item = converter.convert(user);
                items.add(item);
            }
            this.items = items;
        }
    }
}
