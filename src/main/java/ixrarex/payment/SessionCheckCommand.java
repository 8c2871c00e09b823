package ixrarex.payment;

/**
 * The card flow's session check step: the core asks the server for its session's state, or starts
 * a session when it has none ready (AppContext.ensureInitialized: json/Status, or json/Init). It runs
 * as the operation flow's start does; the session is kept as the caller hands it.
 */
public class SessionCheckCommand extends OperationAuthStartCommand {

    public final SessionStore session;

    public SessionCheckCommand(TransactionController core, SessionStore session) {
        super(core);
        this.session = session;
    }
}
