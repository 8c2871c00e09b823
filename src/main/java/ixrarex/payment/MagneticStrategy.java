package ixrarex.payment;

/**
 * The card scenario of a cancellation (CardReaderStrategyFactory2's CANCEL): a PaymentOperation,
 * whose signature rule covers CANCEL on a device in mode.
 */
public class MagneticStrategy extends PaymentOperation {

    public MagneticStrategy(ModuleRegistry registry, DisconnectHelper device, TransactionResponse2 config, TransactionData5 data, LocationHelper params) {
        super(registry, device, config, data, params);
    }
}
