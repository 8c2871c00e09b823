package ixrarex.payment;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashRestartRunnable2 implements Runnable {
    public final CrashActivity activity;

    public CrashRestartRunnable2(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Builds a new CrashRestartHandler for the same activity each time it runs.
        this.activity.animateConstraints(new CrashRestartHandler(this.activity));
    }
}
