/*
 * Runs commands from a history queue by handing each command's handler to a dispatcher, and skips
 * or cancels commands whose handler rejects the given context. executeCommand records the context
 * and listener on the shared interface state before dispatch. It counts attempts in retryCount so
 * that a failed chain can rewind the queue by that many steps.
 */
package ixrarex.payment;

public abstract class CommandRunner {

    public final InterfaceManager state;
    public final CommandDispatcher executor;
    public final TransactionController router;
    public final HistoryStack queue;
    public final SessionStore sink;
    public int retryCount = 0;

    /**
     * Adds a new Event3 to the singleton bus registry while holding the bus lock, so registrations
     * made at the same time on the same bus do not interleave.
     */
    public void registerListener() {
        EventBus bus = EventBus.getInstance();
        Event3 event = new Event3();
        synchronized (bus) {
            bus.registry.events.add(event);
        }
    }

    public final <T extends EventListener3<?>> void executeCommand(CommandExtended<T> command,
                                                                   TransactionListener5<?> executeContext, T eventListener) {
        // Counts every attempt in the current chain, including recursive skips; for example, one
        // skipped command followed by a rejected required one leaves 2, which rewind(2) below
        // undoes.
        retryCount++;

        if (command == null) {
            Log2.error("Null command");
        } else if (command.handler.canAccept(executeContext)) {
            Log2.info("Command executing.. %s", command.toString());
            state.listener = executeContext;
            retryCount = 0;
            state.eventListener = eventListener;
            executor.dispatch(command.handler, eventListener);
            return;
        } else if (!command.handler.isEmpty()) {
            // optional commands that cannot run are skipped in favour of the next one
            Log2.warn("Command isn't required and can't be executed (will be skipped) %s",
                    command.toString());
            executeCommand(queue.moveNext(), executeContext, eventListener);
            return;
        } else {
            Log2.error("Command is required and can't be executed %s", command.toString());
        }

        // Reached on a null command or a rejected required one; resetting afterwards keeps the
        // next chain's count from starting above zero.
        queue.rewind(retryCount);
        retryCount = 0;
        executeContext.onCancel();
    }

    public final void runCommand(CommandExtended<?> command) {
        executor.dispatch(command.handler, command.command);
    }

    /**
     * The class comparison is exact, so a subclass handler does not match; a null queue, an empty
     * queue or a null next entry gives false.
     */
    public boolean isCommandOfType(Class cls) {
        return queue != null && queue.size() >= 1 && queue.getNext() != null && queue
                .getNext().handler.getClass() == cls;
    }

    public CommandRunner(InterfaceManager state,
                         CommandDispatcher executor,
                         TransactionController router,
                         HistoryStack queue,
                         SessionStore sink) {

        this.state = state;
        this.executor = executor;
        this.router = router;
        this.queue = queue;
        this.sink = sink;
    }
}
