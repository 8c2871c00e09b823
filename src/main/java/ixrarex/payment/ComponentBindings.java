/*
 * Holds a parent component and an AppBase host, plus three references taken from the host once, at
 * construction time.
 */
package ixrarex.payment;

public class ComponentBindings {

    public final ParentComponent parent;
    public final AppBase host;
    public final TransactionData5 settings;
    public final PaymentMethod storage;
    public final BaseTransactionPresenter network;

    public ComponentBindings(
            ParentComponent parent,
            AppBase host
    ) {
        this.parent = parent;
        this.host = host;
        // These copies are read only here, so later reassignments of host.sessionManager or
        // host.sessionState are not seen. host and its sessionManager must be non-null.
        this.settings = host.sessionManager;
        this.storage = settings.moneyInteractionType;
        this.network = host.sessionState;
    }
}
