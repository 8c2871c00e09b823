/*
 * Shows a loaded user list in a fragment. It reveals the list holder, hides the empty placeholder,
 * stores the full list, filters it, and hands a copy of the filtered result to the adapter before
 * refreshing it. Because it touches views, it has to run on the UI thread.
 */
package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ShowItemsTask implements Runnable {
    public final UsersListFragment fragment;
    public final List items;

    public ShowItemsTask(UsersListFragment usersListFragment, List list) {
        this.fragment = usersListFragment;
        this.items = list;
    }

    public final void run() {
        UsersListFragment usersListFragment = this.fragment;
        List list = this.items;
        usersListFragment.usersListHolder.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the placeholder's layout space, unlike GONE.
        usersListFragment.noUsersHolder.setVisibility(View.INVISIBLE);
        // A copy, so later changes to the caller's list do not alter the stored users.
        usersListFragment.users = new ArrayList(list);
        List filtered = usersListFragment.userFilter.filter(list, null, false);
        usersListFragment.filteredUsers = new ArrayList(filtered);
        UserListAdapter termUserAdapter = usersListFragment.usersAdapter;
        Objects.requireNonNull(termUserAdapter);
        // The adapter gets its own copy, separate from filteredUsers, so changing one list does
        // not change the other.
        termUserAdapter.items = new ArrayList(filtered);
        termUserAdapter.notifyDataSetChanged();
    }
}
