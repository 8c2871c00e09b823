/*
 * Drives printing through the command queue inherited from CommandRunner: each callback first
 * calls registerListener, records its inputs in the sink's transaction, session or printing
 * values, then either resets the queue with fresh command pairs or splices new ones in at the
 * current position, advances with moveNext and runs the result with executeCommand. Most print
 * requests go through enqueuePrint and differ only by OperationKind2 and data. When the queue
 * already holds commands, new ones are inserted at queue.position and the contract from
 * state.listener is used instead of the one passed in.
 */
package ixrarex.payment;

import java.util.Arrays;

public class PrinterPresenter extends CommandRunner implements PaymentCallback {

    public PrinterPresenter(InterfaceManager log, CommandDispatcher commandExecutor, TransactionController sink, HistoryStack commandStack, SessionStore storageMap) {
        super(log, commandExecutor, sink, commandStack, storageMap);
    }

    @Override
    public void notifyStarted() {
        // Resumes only when commands are queued, running the command returned by getPrevious
        // rather than advancing.
        if (queue != null && queue.size() > 0) {

            registerListener();

            runCommand(queue.getPrevious());
        }
    }

    @Override
    public void onCardRead(PrinterContract requestHandler) {
        registerListener();

        // The printing command id is cleared before a new single-command queue starts.
        sink.setPrintingCommandId(null);

        //开始
        queue.reset(new CommandExtended<>(new PrintRequestHandler2(router), null));

        // reset discards whatever was queued; moveNext yields its first command, which runs with a
        // TransactionResultHandler for this contract.
        CommandExtended h = queue.moveNext();
        executeCommand(h, requestHandler, new TransactionResultHandler(requestHandler, sink, this));
    }

    @Override
    public void onResponse(PrinterContract requestHandler, ResponseData kt) {
        registerListener();

        enqueuePrint(requestHandler, OperationKind2.FISCAL_TRANSACTION, kt, null);
    }

    @Override
    public void onSetup() {
        registerListener();

        // Locked on state so the splice at queue.position and the read of state.listener happen
        // together; the readiness command goes in ahead of the commands already there from that
        // index.
        synchronized (state) {

            // inserted at the current position of the queue
            queue.commands.addAll(queue.position, Arrays.asList(new CommandExtended<>(new ReadinessHandler(router, sink), new TransactionResultHandler((PrinterContract) state.listener, sink, this))));

            CommandExtended h = queue.moveNext();
            executeCommand(h, state.listener, h.command);
        }
    }

    @Override
    public void onTerminalEvent(PaymentEvent2 xd) {
        registerListener();
        //开始
        queue.reset(new CommandExtended<>(new PaymentRequestHandler(router, sink), new TransactionsResponseHandler(xd)));

        // Here the queued command carries a TransactionsResponseHandler for the event, and that
        // handler is passed on instead of a TransactionResultHandler.
        CommandExtended h = queue.moveNext();
        executeCommand(h, xd, h.command);
    }

    @Override
    public void onApduResponse(PrinterContract requestHandler, CorrectionData lu) {
        registerListener();

        enqueuePrint(requestHandler, OperationKind2.CORRECTION_CHECK, lu, null);
    }

    @Override
    public String getMessage() {
        registerListener();
        // No printer is set (none on the device, or unregistered: AppContext.setDeviceType): no name.
        PrinterCallback printer = router.readerOutput.session;
        return printer == null ? null : printer.getName();
    }

    @Override
    public void onStop() {
        registerListener();
        PrinterCallback printer = router.readerOutput.session;
        // Cancelling is attempted only when a printer session exists.
        if (printer != null) {
            printer.cancelPrint();
        }
    }


    @Override
    public void onProcessTransaction(PrinterContract requestHandler, TransactionRecord3 data, TransactionInfo ps) {
        registerListener();
        // ps is recorded under printerInformationData before the repeat-transaction print is
        // queued.
        sink.putOrRemove(sink.transactionValues, "printerInformationData", ps);

        enqueuePrint(requestHandler, OperationKind2.REPEAT_TRANSACTION, data, null);
    }

    @Override
    public void onFinish(PrinterContract requestHandler, PrinterType type) {
        registerListener();
        sink.putOrRemove(sink.sessionValues, "printerSeries", type);

        // Stores the printer type, then replaces the queue with a series request followed by a
        // series result command and runs the first.
        queue.reset(
                new CommandExtended<>(new SeriesRequestHandler(router, sink), null),
                new CommandExtended<>(new SeriesResultHandler(router, sink), null)
        );

        //开始
        CommandExtended h = queue.moveNext();
        executeCommand(h, requestHandler, new TransactionResultHandler(requestHandler, sink, this));
    }

    @Override
    public void onError(PrinterContract requestHandler, ErrorInfo2 data) {
        registerListener();

        enqueuePrint(requestHandler, OperationKind2.RECONCILIATION_SHORT_REPORT, data, null);
    }

    @Override
    public void onWarning(PrinterContract requestHandler, ErrorInfo2 data) {
        registerListener();

        enqueuePrint(requestHandler, OperationKind2.RECONCILIATION_FULL_REPORT, data, null);
    }

    @Override
    public void onEvent(PrinterContract requestHandler, OperationKind2 kind) {
        registerListener();

        sink.setPrintingCommandId(null);
        sink.putOrRemove(sink.transactionValues, "printingType", kind);
        // An empty queue is reset with the action command; otherwise the command is spliced in at
        // queue.position and the contract from state.listener replaces requestHandler.
        if (queue.size() < 1) {

            queue.reset(new CommandExtended<>(new ActionHandler(router, sink), new TransactionResultHandler(requestHandler, sink, this)));
        } else {

            requestHandler = (PrinterContract) state.listener;
            queue.commands.addAll(queue.position, Arrays.asList(new CommandExtended<>(new ActionHandler(router, sink), new TransactionResultHandler(requestHandler, sink, this))));
        }

        CommandExtended h = queue.moveNext();
        executeCommand(h, requestHandler, h.command);
    }

    @Override
    public void onCancel(PrinterContract printerContract) {
        registerListener();

        enqueuePrint(printerContract, OperationKind2.REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL, null, null);
    }

    @Override
    public void onReset(PrinterContract printerContract) {
        registerListener();

        enqueuePrint(printerContract, OperationKind2.REPEAT_LAST_FISCAL, null, null);
    }


    @Override
    public void onLog(String log) {
        registerListener();
        sink.putOrRemove(sink.sessionValues, "selectedPrinter", log);

        // Under the state lock, a printer contract listener gets the next queued command with no
        // handler, while any other listener is cancelled.
        synchronized (this.state) {

            TransactionListener5 listener = state.listener;

            if (listener instanceof PrinterContract) {
                executeCommand(queue.moveNext(), state.listener, null);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public void onUpdate(PrinterContract requestHandler, PrintData data) {
        registerListener();

        // Template prints carry their own command id; every other caller in this class passes
        // null.
        enqueuePrint(requestHandler, OperationKind2.TEMPLATE_PRINT, data, data.commandId);
    }

    /**
     * Shared by the print callbacks: stores the print parameters in the sink, then queues and runs
     * a print request command paired with a TransactionResultHandler.
     */
    public final void enqueuePrint(PrinterContract requestHandler, OperationKind2 type, PrinterInputData data, String commandId) {
        registerListener();

        // Each call overwrites the command id, input data, type and serial number left by the
        // previous print.
        sink.putOrRemove(sink.printingValues, "printingCommandId", commandId);
        sink.putOrRemove(sink.transactionValues, "printerInputData", data);
        sink.putOrRemove(sink.transactionValues, "printingType", type);
        // The printer's name is queried again on every print, through getMessage.
        sink.putOrRemove(sink.transactionValues, "printerSerialNumber", getMessage());

        // Mid-sequence, the print pair is inserted at queue.position, before the commands already
        // there from that index, and the contract comes from state.listener.
        if (queue.size() < 1) {

            queue.reset(new CommandExtended<>(new PrintRequestHandler(router, sink), new TransactionResultHandler(requestHandler, sink, this)));
        } else {

            requestHandler = (PrinterContract) state.listener;
            queue.commands.addAll(queue.position, Arrays.asList(new CommandExtended<>(new PrintRequestHandler(router, sink), new TransactionResultHandler(requestHandler, sink, this))));
        }

        //开始
        CommandExtended h = queue.moveNext();
        executeCommand(h, requestHandler, h.command);
    }
}
