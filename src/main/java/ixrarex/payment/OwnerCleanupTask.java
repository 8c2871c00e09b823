/*
 * Ends the external session if one is active. A null owner makes run throw NullPointerException
 * first.
 */
package ixrarex.payment;

import java.util.Objects;

public final class OwnerCleanupTask implements Runnable {

    public final ReportPresenter owner;

    public OwnerCleanupTask(ReportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        if (SessionHelper.isSessionActive()) {
            SessionHelper.finishExternalSession();
        }
    }
}
