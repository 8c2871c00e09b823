package ixrarex.payment;

/**
 * The interface core's runner of reader operations (InterfaceManager.paymentSection): a card
 * payment, the terminal keys run and the status run that CardReaderPresenter queues as steps and
 * starts, as the core's other runners (AuthController, TransactionManagerImpl) do theirs.
 */
public class PaymentSectionRunner extends CommandRunner implements PaymentSection {

    public PaymentSectionRunner(InterfaceManager state,
                                CommandDispatcher executor,
                                TransactionController router,
                                HistoryStack queue,
                                SessionStore sink) {
        super(state, executor, router, queue, sink);
    }
}
