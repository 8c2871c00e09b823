/*
 * Shows the same localized unknown-error text, read from the session's activity, through the
 * session's message listener whatever throwable arrives; a non-Throwable argument fails the cast.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorConsumer2 implements ThrowingConsumer {
    public final OperationSession presenter;

    @Override
    public final void accept(Object throwable) {
        OperationSession session = this.presenter;
        Throwable error = (Throwable) throwable;
        String message = session.getActivity().getString(R.string.unknown_error_description);
        session.messageListener.accept(message);
    }

    public ErrorConsumer2(OperationSession presenter) {
        this.presenter = presenter;
    }
}
