/*
 * Shows the user list with a search box, loading once per resume. onResume resets the core client
 * and shows progress. It sets a limit of 1000 and offset 0 in the payment request's session store,
 * then queues and executes one ListUsersHandler command with a UsersCallback. setOptions runs a
 * ShowItemsTask on the UI thread, onCompleted shows the empty state, and onResult shows a repeat
 * dialog. onCreateView finds the views before onViewCreated wires the adapter, touch listener and
 * search.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class UsersListFragment extends BaseFragment implements SearchView.OnQueryTextListener, OptionsCallback<Notification2> {
    /**
     * Latest search results, kept as a copy separate from the adapter's own copy.
     */
    public List<SizedItem> filteredUsers = new ArrayList<>();
    public List<UserItem> users = new ArrayList<>();
    /**
     * Set when a load starts and cleared in onPause, so the next resume loads the list again.
     */
    public boolean loadRequested = false;
    public SearchView searchView;
    public RelativeLayout usersListHolder;
    public RelativeLayout noUsersHolder;
    public RelativeLayout notFoundHolder;
    public TextView noUsersText;
    public RecyclerView usersList;
    public UserListAdapter usersAdapter;

    public String lastName;
    public final UserFilter userFilter = new UserFilter();

    @Override
    public void onResume() {
        ((BaseToolbarActivity) requireActivity()).clearLeftMenu();
        ((BaseToolbarActivity) requireActivity()).showBackMenu();
        ((BaseToolbarActivity) requireActivity()).showTitle(getString(R.string.show_users_fragment_users_list));
        super.onResume();
        if (!loadRequested) {
            ((ActivityContext) requireActivity()).getSessionApp().coreClient.reset();
            loadRequested = true;
            ((ActivityContext) requireActivity()).showProgressDialog();
            ExtendedPaymentRequest request = ((InterfaceManager) ((ActivityContext) requireActivity()).getSessionApp().coreClient.base).paymentRequest;
            SessionStore limitConfig = request.sink;
            // The list is requested from offset 0 with at most 1000 users, both stored in the
            // session store handed to the command below.
            limitConfig.putOrRemove(limitConfig.extraValues, "listLimitUsers", 1000);
            SessionStore offsetConfig = request.sink;
            offsetConfig.putOrRemove(offsetConfig.extraValues, "listOffsetUsers", 0);
            // Resetting the queue, taking its entry and executing it happen under the request's
            // lock, so other code synchronizing on the same request can't interleave.
            synchronized (request) {
                HistoryStack queue = request.queue;
                CommandExtended[] entries = new CommandExtended[1];
                TransactionController connection = request.router;
                SessionStore commandConfig = request.sink;
                UsersCallback callback = new UsersCallback(this);
                entries[0] = new CommandExtended<>(new ListUsersHandler(connection, commandConfig), callback);
                queue.reset(entries);
                CommandExtended entry = request.queue.moveNext();
                request.executeCommand(entry, this, entry.command);
            }

            // Arguments are read only when a load starts; lastName stays null without them.
            if (getArguments() != null) {
                lastName = getArguments().getString("UserLastName");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        loadRequested = false;
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard opened by the search box; searchView must already be set by
        // onCreateView.
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The filter needs the activity before its first use on the next lines.
        userFilter.activity = requireActivity();
        usersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter starts from users filtered with a null query and the flag false; searches
        // pass true.
        usersAdapter = new UserListAdapter(requireActivity(), userFilter.filter(users, null, false));
        usersList.setAdapter(usersAdapter);
        // Item taps are detected by UserItemTouchListener and passed to a UserClickHandler bound
        // to this fragment.
        usersList.addOnItemTouchListener(new UsersListFragment.UserItemTouchListener(requireActivity(), usersList, new UserClickHandler(this)));
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Lowercased with the default locale before matching, so the filter always gets a
        // lowercase query.
        newText = newText.toLowerCase();
        List<SizedItem> fUsers = userFilter.filter(users, newText, true);
        filteredUsers = new ArrayList<>(fUsers);
        UserListAdapter adapter = this.usersAdapter;
        adapter.items = new ArrayList<>(fUsers);
        adapter.notifyDataSetChanged();
        // No match shows the not-found view and hides the list with INVISIBLE, so the list keeps
        // its layout space.
        if (fUsers.isEmpty()) {
            notFoundHolder.setVisibility(View.VISIBLE);
            usersList.setVisibility(View.INVISIBLE);
        } else {
            notFoundHolder.setVisibility(View.INVISIBLE);
            usersList.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to SearchView's default handling.
        return false;
    }

    @Override
    public void onResult(Integer code) {
        ((ActivityContext) requireActivity()).showRepeatDialog(code);
    }

    @Override
    public void onCompleted(Notification2 result) {
        ((ActivityContext) requireActivity()).dismissProgressDialog();
        // This path only ever shows the empty state; the list holder is hidden whatever the result
        // holds.
        usersListHolder.setVisibility(View.INVISIBLE);
        noUsersHolder.setVisibility(View.VISIBLE);
        noUsersText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_show_users, container, false);
        // The Russian string is the screen name sent to the analytics tracker.
        AnalyticsTracker.trackScreen("Список пользователей");
        usersListHolder = view.findViewById(R.id.users_list_holder);
        noUsersHolder = view.findViewById(R.id.no_users_holder);
        noUsersText = view.findViewById(R.id.no_users_tv);
        usersList = view.findViewById(R.id.users_list);
        searchView = view.findViewById(R.id.search);
        notFoundHolder = view.findViewById(R.id.not_found);
        return view;
    }

    @Override
    public void setOptions(List<UserItem> result) {
        ((ActivityContext) requireActivity()).dismissProgressDialog();
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; the progress dialog is dismissed on the calling thread first.
        requireActivity().runOnUiThread(new ShowItemsTask(this, result));
    }

    /**
     * Reports list item clicks by feeding intercepted touches to a GestureDetector; both a tap and
     * a long press call the same onItemClick.
     */
    public static class UserItemTouchListener implements RecyclerView.OnItemTouchListener {
        public OperationsListFragment.OnItemClickListener listener;
        public GestureDetector gestureDetector;

        public UserItemTouchListener(Context context, final RecyclerView recyclerView, OperationsListFragment.OnItemClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector's onTouchEvent report the tap's up event,
                    // which is what triggers the click in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is reported here, because onInterceptTouchEvent only clicks
                    // when the detector returns true.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent rvMotionEvent) {
            View child = rv.findChildViewUnder(rvMotionEvent.getX(), rvMotionEvent.getY());
            // The detector is consulted only when a child lies under the touch and a listener is
            // set, since && stops at the first false test.
            if (child != null && listener != null && gestureDetector.onTouchEvent(rvMotionEvent)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so the RecyclerView keeps scrolling and its children still get
            // their touches.
            return false;
        }

        /**
         * Not called, since onInterceptTouchEvent always returns false.
         */
        @Override
        public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
