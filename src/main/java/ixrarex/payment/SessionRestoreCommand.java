package ixrarex.payment;

import java.util.Objects;

/**
 * The authorization step that restores the login of the user last activated on this terminal
 * when none has been entered, so the sign-in that follows uses it. Optional: it is skipped when a
 * login is already in the session or no user was activated.
 */
public class SessionRestoreCommand implements PaymentListener3 {
    public final TransactionController router;
    public final SessionStore sink;

    public SessionRestoreCommand(TransactionController router, SessionStore sink) {
        this.router = router;
        this.sink = sink;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        if (!(request instanceof PaymentView3) || sink.getLogin() != null || AppCore.getInstance() == null) {
            return false;
        }
        ActivatedUserInfo activated = AppCore.activatedUser;
        synchronized (activated) {
            return activated.activated && activated.user != null && activated.user.second != null;
        }
    }

    @Override
    public void addItem(EventListener3 request) {
        PaymentView3 callback = (PaymentView3) request;
        Objects.requireNonNull(AppCore.getInstance());
        ActivatedUserInfo activated = AppCore.activatedUser;
        String login;
        synchronized (activated) {
            login = activated.user.second;
        }
        sink.putOrRemove(sink.sessionValues, "login", login);
        callback.onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL, null, null));
    }
}
