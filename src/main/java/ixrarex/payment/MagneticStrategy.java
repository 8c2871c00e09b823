package ixrarex.payment;

/**
 * The card scenario of a cancellation (CardReaderStrategyFactory2's CANCEL): a PaymentOperation,
 * whose signature rule covers CANCEL on a device in mode. A cancel run with no card reader chosen
 * (the listed payment's cancel, TransactionManagerImpl.showCardInfo, whose steps have no reader or
 * card read step) reads no card: it is cancelled at once, as FinalStepFlow's is, and
 * ReversalOperation registers it without a device (AutoRequestCallback).
 */
public class MagneticStrategy extends PaymentOperation {

    public MagneticStrategy(ModuleRegistry registry, DisconnectHelper device, TransactionResponse2 config, TransactionData5 data, LocationHelper params) {
        super(registry, device, config, data, params);
    }

    @Override
    public void showData(TransactionView request) {
        if (deps != null) {
            super.showData(request);
            return;
        }
        internalHandler = request;
        // The reversal register names the cancelled operation by the run's reference (AutoRequestCallback).
        transaction.rrn = settings.rrn;
        cancelOrReverse(false, RequestMode.FULL);
    }
}
