package app.ixrarex.payment;

import android.support.v4.app.Fragment;

import java.util.ArrayDeque;
import java.util.Deque;

import ixrarex.payment.ActivityContext;
import ixrarex.payment.NavigationArgs;
import ixrarex.payment.WorkflowStep;

/**
 * A stack of screens shown one at a time in the activity's fragment container. While its owner
 * has it enabled and it holds more than one entry, back pops it and shows the new top.
 */
public class BackStack {

    /**
     * Whoever uses the stack turns it on and off.
     */
    public static class Owner {
        public boolean stackEnabled;
    }

    public final ActivityContext activity;
    public final Owner owner;
    public final Deque<Fragment> entries = new ArrayDeque<>();
    /** What the workflow list hands to the screen it opens: the chosen workflow and its fields. */
    public final NavigationArgs args = new NavigationArgs();
    /** The workflow step the filling screen shows, and the values entered on it. */
    public WorkflowStep current;

    public BackStack(ActivityContext activity, Owner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * Shows the top entry; an empty stack shows nothing new.
     */
    public void apply() {
        Fragment top = entries.peek();
        if (top != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(activity.getFragmentContainerId(), top)
                    .commit();
        }
    }
}
