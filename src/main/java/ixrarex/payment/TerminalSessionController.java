package ixrarex.payment;

public class TerminalSessionController extends AbstractLocationTask {
    /**
     * The cached entry is looked up by parameters.cardType before super runs, so parameters must
     * be non-null.
     */
    public TerminalSessionController(
            ModuleRegistry appContext,
            TransactionResponse2 parameters,
            TransactionData5 requestSettings,
            LocationHelper params) {
        super(
                appContext,
                new TransactionOperationFactory(
                        parameters, requestSettings, BaseStateHandler.findCachedEntry(appContext, parameters.cardType)),
                new ModelFactory(parameters, requestSettings),
                params);
        // These fields stay unset while the super constructor runs.
        this.parameters = parameters;
        this.requestSettings = requestSettings;
    }

    /** A cash expense has no card to read: once started, it is registered, as the cash payment's start
     * (TransactionPresenter) and the cash refund's (ConfiguredTransactionFlow) do. */
    @Override
    public void showData(CardPaymentView value) {
        if (value instanceof CashFlow) {
            ((CashFlow) value).workflow = this;
        }
        super.showData(value);
        notSupported();
    }
}
