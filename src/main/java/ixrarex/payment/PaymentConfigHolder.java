package ixrarex.payment;

/**
 * The interface core's command runner for the terminal's configuration (InterfaceManager.config):
 * the start's subscription step queues and runs its command through it.
 */
public class PaymentConfigHolder extends CommandRunner implements ConfigHolder10 {

    public PaymentConfigHolder(InterfaceManager state, CommandDispatcher executor, TransactionController router,
                               HistoryStack queue, SessionStore sink) {
        super(state, executor, router, queue, sink);
    }
}
