package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ru.fenvavo.basempos.signin.SignInActivity;

/**
 * A tap on a user in the users list opens the sign-in screen for that user, passed as the
 * "LastActivateUser" the activation screens read. Taps on the letter headers do nothing.
 */
public final class UserClickHandler implements OperationsListFragment.OnItemClickListener {
    public final UsersListFragment fragment;

    public UserClickHandler(UsersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        UserListAdapter adapter = fragment.usersAdapter;
        if (adapter == null || position < 0 || position >= adapter.items.size()) {
            return;
        }
        SizedItem item = adapter.items.get(position);
        if (!(item instanceof UserItem)) {
            return;
        }
        Activity activity = fragment.requireActivity();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LastActivateUser", new NameValuePair(((UserItem) item).name, null));
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
