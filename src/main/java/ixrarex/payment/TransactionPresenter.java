package ixrarex.payment;

public class TransactionPresenter extends AbstractLocationTask {

    /**
     * parameters and requestSettings are assigned only after the super constructor has returned.
     */
    public TransactionPresenter(ModuleRegistry appContext, TransactionResponse2 config, TransactionData5 requestParams, LocationHelper locationHelper) {
        super(appContext, new TransactionOperationFactory(config, requestParams, BaseStateHandler.findCachedEntry(appContext, config.cardType)), new TransactionFactory3(config, requestParams), locationHelper);
        this.parameters = config;
        this.requestSettings = requestParams;
    }

    /** A cash run has no card to read: once started, it is registered, as the other workflows' starts do. */
    @Override
    public void showData(CardPaymentView value) {
        if (value instanceof CashFlow) {
            ((CashFlow) value).workflow = this;
        }
        super.showData(value);
        notSupported();
    }
}
