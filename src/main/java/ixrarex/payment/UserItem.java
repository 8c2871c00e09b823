package ixrarex.payment;

/**
 * A terminal user row in the users list: the name shown, and whether the user is activated.
 * Its size is 1, which UserListAdapter tells apart from the headers' 0.
 */
public class UserItem extends SizedItem {
    public String name;
    public boolean activated;

    @Override
    public int size() {
        return 1;
    }
}
