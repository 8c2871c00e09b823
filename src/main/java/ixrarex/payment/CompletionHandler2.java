package ixrarex.payment;

/**
 * Adapts PrintPresenter to two plain callbacks: printReport runs the given action, and
 * showPrintError passes the fiscal printer error to resultHandler. The router and the context
 * supplier go to the superclass.
 */
public class CompletionHandler2 extends PrintPresenter {

    public final Runnable action;
    public final ChainableConsumer<FiscalPrinterError2> resultHandler;

    public CompletionHandler2(NavigationRouter router, Supplier2<ActivityContext> provider, Runnable action, ChainableConsumer<FiscalPrinterError2> resultHandler) {
        super(router, provider);
        this.action = action;
        this.resultHandler = resultHandler;
    }

    @Override
    public void printReport() {
        action.run();
    }

    @Override
    public void showPrintError(final FiscalPrinterError2 errorModel) {
        resultHandler.accept(errorModel);
    }
}
