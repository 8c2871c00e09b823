package ixrarex.payment;

/**
 * Hands the cashbox status that a handler's bind asked for to that handler's onFiscalStatus.
 */
public class FiscalResultObserver implements ThrowingConsumer<CashboxResponse> {

    public final AbstractFiscalPrintHandler handler;

    public FiscalResultObserver(AbstractFiscalPrintHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(CashboxResponse status) {
        handler.onFiscalStatus(status);
    }
}
