package ixrarex.payment;

/**
 * What an operation's start waits on while a printer is registered for it (SendRequestTask): the
 * presenter that starts it, the print context, the fiscal check's listener and whether the
 * operation has a fiscal association.
 */
public class ServiceRequestContext {
    public final BaseTransactionPresenter request;
    public final FiscalPrinterPresenter printContext;
    public final EventListener4 listener;
    public final boolean hasAssociation;

    public ServiceRequestContext(BaseTransactionPresenter request, FiscalPrinterPresenter printContext,
                                 EventListener4 listener, boolean hasAssociation) {
        this.request = request;
        this.printContext = printContext;
        this.listener = listener;
        this.hasAssociation = hasAssociation;
    }
}
