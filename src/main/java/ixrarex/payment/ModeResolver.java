package ixrarex.payment;

/**
 * The PIN policy of a built-in reader: the PIN is entered on the device itself, so PIN entry is
 * always possible and the terminal's PIN mode alone decides.
 */
public class ModeResolver implements PinStrategyFactory {
    @Override
    public TransactionParams3 create(PinMode pinMode, boolean willType) {
        return new StrategyFactory().create(pinMode, true);
    }
}
