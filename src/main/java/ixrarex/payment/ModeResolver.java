package ixrarex.payment;

/**
 * The PIN policy TerminalConfigBuilder takes for a reader that is not external: the terminal's
 * PIN mode, resolved as StrategyFactory resolves it.
 */
public class ModeResolver implements PinStrategyFactory {
    @Override
    public TransactionParams3 create(PinMode pinMode, boolean willType) {
        return new StrategyFactory().create(pinMode, willType);
    }
}
