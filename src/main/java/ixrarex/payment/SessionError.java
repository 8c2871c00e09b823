package ixrarex.payment;

/**
 * What a failed card or server operation leaves besides its error: the session it failed in, so
 * that its decline slip can still be printed, and the error's details, if there are any.
 */
public class SessionError {

    /** The failed operation's session; null when the failure came before a session was made. */
    public final TransactionData5 session;

    public final String details;

    public SessionError(TransactionData5 session, String details) {
        this.session = session;
        this.details = details;
    }
}
