/*
 * Edits a ConstraintSet for a CrashActivity held from construction. Visibility is set through the
 * set by view id rather than on the view itself, so it takes effect only once the set is applied.
 */
package ixrarex.payment;

import android.support.constraint.ConstraintSet;
import android.view.View;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashRestartHandler implements ChainableConsumer<ConstraintSet> {
    public final CrashActivity activity;

    /**
     * The activity is kept for the handler's lifetime and read on every accept.
     */
    public CrashRestartHandler(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ConstraintSet value) {
        CrashActivity activity = this.activity;
        ConstraintSet constraints = value;
        // The button is disabled and then hidden in the constraint set.
        activity.binding.primaryButton.setEnabled(false);
        constraints.setVisibility(activity.binding.primaryButton.getId(), View.GONE);
    }
}
