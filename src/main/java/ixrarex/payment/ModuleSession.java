package ixrarex.payment;

/**
 * The session an operation runs in (TransactionResponse2.session), with its settings.
 */
public class ModuleSession {
    public final ModuleConfig config;

    public ModuleSession(ModuleConfig config) {
        this.config = config;
    }
}
