package ixrarex.payment;

import java.nio.charset.StandardCharsets;

/**
 * The authorization step that signs the terminal in with the login (the reader's serial) and the
 * operator password of the session (json/AuthByReader); the terminal settings it answers with are
 * kept by SignInResultSaver. Optional: it is skipped when the core is already signed in, when an
 * activation code waits to be confirmed, or when no login or password was given.
 */
public class SessionCheckCommand implements PaymentListener3 {
    public final TransactionController router;
    public final SessionStore sink;

    public SessionCheckCommand(TransactionController router, SessionStore sink) {
        this.router = router;
        this.sink = sink;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof PaymentView3 && !router.isReady() && sink.getActivationCode() == null
                && sink.getLogin() != null && sink.getPassword() != null;
    }

    @Override
    public void addItem(EventListener3 request) {
        PaymentView3 callback = (PaymentView3) request;
        String password = new String(sink.getPassword().getBytes(), StandardCharsets.UTF_8);
        RequestManager.instance.send(new AuthByReaderRequest(sink.getLogin(), password), TerminalConfig2.class,
                new ActivationCallback(new SignInResultSaver(router, callback)));
    }
}
