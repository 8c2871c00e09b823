package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a card payment run (CardReaderPresenter's PAYMENT), in order: the start, the
 * reader's connection and its parameters, as every reader run begins. The allowed key sets are
 * those of the terminal config (TerminalKeyType sets).
 */
public class PaymentSteps extends ArrayList<CommandExtended> {

    public final List allowedKeySets;

    public PaymentSteps(CommandRunner runner, TransactionListener5 listener, List allowedKeySets) {
        this.allowedKeySets = allowedKeySets;
        add(new CommandExtended<>(new StaticRequestAction(), null));
        add(DialogUtils.createReaderStep(runner.router, runner.sink));
        add(DialogUtils.createParametersStep(runner.router, runner.sink,
                new ReaderStepsCallback(listener, runner.state)));
    }
}
