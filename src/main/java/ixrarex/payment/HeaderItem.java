package ixrarex.payment;

/**
 * A section header row in the users list: the title shown above the users under it. Its size is
 * 0, which UserListAdapter tells apart from the users' 1.
 */
public class HeaderItem extends SizedItem {
    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int size() {
        return 0;
    }
}
