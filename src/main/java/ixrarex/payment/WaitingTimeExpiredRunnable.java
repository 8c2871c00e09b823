/*
 * Tells the session's message listener that the waiting time has expired, using a localized string
 * resolved from the session's activity at run time; the activity must be available when this runs.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class WaitingTimeExpiredRunnable implements ThrowingRunnable {

    public final OperationSession host;

    @Override
    public final void run() {
        OperationSession sessionCompleterAdapter = this.host;

        String userMessage = sessionCompleterAdapter.getActivity().getString(R.string.operation_waiting_time_expired_see_transactions_list);
        sessionCompleterAdapter.messageListener.accept(userMessage);
    }

    public WaitingTimeExpiredRunnable(OperationSession sessionCompleterAdapter) {
        this.host = sessionCompleterAdapter;
    }
}
