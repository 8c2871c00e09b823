package ixrarex.payment;

/**
 * The interface core's request queue for closing the operating day (ReportPresenter2.openReport),
 * run as the printer runner runs a report (PrinterPresenter.onTerminalEvent): the queue is reset
 * to the close-day step, whose answer goes to the handler, and the step runs at once.
 */
public class NetworkWorker extends CommandRunner {

    public NetworkWorker(InterfaceManager state, CommandDispatcher executor, TransactionController router,
                         HistoryStack queue, SessionStore sink) {
        super(state, executor, router, queue, sink);
    }

    public void dispatch(OperationResultHandler handler) {
        registerListener();
        queue.reset(new CommandExtended<>(new CloseDayStep(router, handler.requestFactory), handler));

        CommandExtended h = queue.moveNext();
        executeCommand(h, handler, h.command);
    }
}
