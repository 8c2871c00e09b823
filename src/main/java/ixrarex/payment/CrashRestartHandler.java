package ixrarex.payment;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashRestartHandler implements ObjectConsumer {
    public final CrashActivity activity;

    public CrashRestartHandler(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        CrashActivity activity = this.activity;
        LayoutConstraints constraints = (LayoutConstraints)value;
        // The button is disabled and then hidden in the constraint set; 8 is View.GONE.
        activity.binding.restartButton.setEnabled(false);
        constraints.setVisibility(activity.binding.restartButton.getId(), 8);
    }
}
