/*
 * Lists the transactions from the payment view and handles the workflow request callbacks that
 * follow a choice. onViewCreated wires up the list, its adapter and a touch listener that sends
 * taps and long presses to a SlipItemClickListener. WorkflowListCallback then shows a repeat
 * dialog or a bottom error dialog. Once readers load, it pushes a ReaderListFragment onto the
 * activity's back stack, carrying selectedWorkflow and the readers. The fragment state, chiefly
 * operationActivity and navigator, is filled in onViewCreated, and the callback and toolbar code
 * read it afterwards.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;
import java.util.Objects;

import app.ixrarex.payment.BackStack;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

public class WorkflowListFragment extends OperationFragment {

    /**
     * Transactions from the payment view, and the adapter is built from this same list.
     */
    public List<TerminalAidInfo> workflows;
    /**
     * The workflow handed to ReaderListFragment as aidInfo once readers load.
     */
    public TerminalAidInfo selectedWorkflow;
    public OperationActivity operationActivity;
    public RecyclerView workflowList;
    public WorkflowListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_workflow_list, container, false);
        // Kept so that onViewCreated, which runs after this returns, can attach the layout manager
        // and adapter.
        workflowList = view.findViewById(R.id.workflow_list);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both casts need the container activity to be an OperationActivity, and navigator, taken
        // from its backStack, is later used to push the next screen.
        navigator = ((OperationActivity) getContainerActivity()).backStack;
        operationActivity = (OperationActivity) getContainerActivity();
        workflowList.setLayoutManager(new LinearLayoutManager(operationActivity));
        workflows = operationActivity.getSessionApp().coreClient.getPaymentView().getTransactions();
        adapter = new WorkflowListAdapter(operationActivity, workflows);
        workflowList.setAdapter(adapter);
        // Item taps are handled by this touch listener, not by the adapter.
        workflowList.addOnItemTouchListener(new RecyclerClickListener(operationActivity, workflowList, new SlipItemClickListener(this)));
        refreshToolbar(false);
    }

    @Override
    public void refreshToolbar(boolean isLocationLockAllowed) {
        // operationActivity is set only in onViewCreated, so earlier calls leave the toolbar
        // unchanged.
        if (operationActivity != null) {
            operationActivity.showTitle(operationActivity.getString(R.string.workflow_list_title));
            operationActivity.clearLeftMenu();
            operationActivity.showBackMenu();
        }
    }

    /** Handles a tap or long press on the list item at position. */
    public interface OnItemLongClickListener {
        /**
         * position is the adapter position of the touched child and can be
         * RecyclerView.NO_POSITION (-1) when that child has none, for example while it is being
         * removed.
         */
        void onItemClick(View view, int position);
    }

    /** Shows progress, errors and the next screen for a workflow request. */
    public class WorkflowListCallback implements WorkflowRequestCallback {
        @Override
        public void onResult(int stringResource) {
            operationActivity.showRepeatDialog(stringResource);
        }

        @Override
        public void onFailure(Notification2 result) {
            // A true result from ExternalErrorChecker ends handling here, so no second dialog is
            // built on top of what it did.
            if (new ExternalErrorChecker(operationActivity).check(result)) {
                return;
            }

            // A SUCCESSFUL result that arrives here shows nothing.
            if (result.result == AuthResult2.SUCCESSFUL) {
                return;
            }
            WorkflowListFragment context = WorkflowListFragment.this;

            final ActivityContext activity = context.getContainerActivity();
            DialogPlusBuilder builder = new DialogPlusBuilder(activity);
            builder.holder = new ViewHolder(R.layout.custom_error_dialog2);
            // Not cancelable, so back presses and outside touches leave it open, and one of its
            // buttons must close it.
            builder.isCancelable = false;
            builder.setGravity(Gravity.BOTTOM);
            builder.contentBackgroundResource = R.color.dialogBackgroundColor;

            final DialogPlus dialog = builder.create();
            final Button okButton = (Button) dialog.findViewById(R.id.custom_dialog_accept_button);
            final TextView titleTextView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
            final TextView template = (TextView) dialog.findViewById(R.id.custom_dialog_content);
            final Button revertButton = (Button) dialog.findViewById(R.id.revertButton);

            // A network error always shows the fixed network text, even when result.message is
            // set. Otherwise the message is used, and the unknown-error text is the fallback when
            // it is null.
            if (result.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
                template.setText(R.string.error_network_connection);
            } else {
                if (result.message != null) {
                    template.setText(result.message);
                } else {
                    template.setText(R.string.unknown_error_description);
                }
            }

            titleTextView.setText(R.string.show_workflow_list_fragment_template_data_receiving_error);
            okButton.setText(R.string.continue_button_text);
            revertButton.setText(R.string.show_workflow_list_fragment_close_capital_letters);

            // For an unknown session, continue is hidden. INVISIBLE keeps its space in the layout,
            // so only the close button is left to press.
            if (result.errorCode == ResponseCode.UNKNOWN_SESSION) {
                okButton.setVisibility(View.INVISIBLE);
            }

            okButton.setOnClickListener(new DialogCloseListener(dialog));

            // Only the close button's listener receives the result, while continue's listener gets
            // just the dialog.
            revertButton.setOnClickListener(new DismissDialogClickListener(result, dialog));

            DialogUtils.setupHelpButton(dialog, context.operationActivity);

            // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so the
            // dialog is shown on the UI thread whichever thread delivers the failure.
            context.operationActivity.runOnUiThread(new ShowDialogTask(context.operationActivity, dialog));
        }

        @Override
        public void onReadersLoaded(List readers) {
            // The progress dialog is closed before the next screen is pushed.
            operationActivity.dismissProgressDialog();
            BackStack fragmentNavigator = navigator;
            TerminalAidInfo workflow = selectedWorkflow;
            // Throws NullPointerException if onViewCreated has not set navigator.
            Objects.requireNonNull(fragmentNavigator);
            ReaderListFragment fragment = new ReaderListFragment();
            // The back stack's shared args are overwritten. aidInfo and readers get the new
            // values, and both extras are cleared so values from an earlier navigation are not
            // passed on.
            NavigationArgs args = fragmentNavigator.args;
            args.aidInfo = workflow;
            args.readers = readers;
            args.extraPrimary = null;
            args.extraSecondary = null;
            // The args are filled in before the push, so they are in place when apply runs.
            fragmentNavigator.entries.push(fragment);
            fragmentNavigator.apply();
        }

        @Override
        public void onWrongApi() {
            // Only logged, and the screen does not change.
            Log2.debug("onWrongApiCalled");
        }

        @Override
        public void onCancelled() {

        }
    }

    /** Forwards taps and long presses on list items to the click handler. */
    public static class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

        public OnItemLongClickListener listener;
        public GestureDetector gestureDetector;

        /**
         * The listener must be a SlipItemClickListener; any other type makes a click throw
         * ClassCastException.
         */
        public RecyclerClickListener(Context context, final RecyclerView rv, OnItemLongClickListener listener) {
            this.listener = listener;
            // onSingleTapUp returns true, so onTouchEvent reports a completed tap as true on the
            // finger-up event. Long presses are reported by the detector itself through
            // onLongPress.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The child is looked up at the press point, and a press between items finds
                    // none and is ignored.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        ((SlipItemClickListener) listener).onItemClick(child, rv.getChildAdapterPosition(child));
                    }
                }
            });
        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, and RecyclerView sends
         * events here only after an intercept.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The child and listener checks come first, so the detector sees only events that land
            // on an item. A click is raised on the event it reports as a tap, e.g. the finger-up
            // that ends a short touch on an item.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                ((SlipItemClickListener) listener).onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so scrolling and the item's own views
            // still get the touches.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
