package ixrarex.payment;

/**
 * Shared steps of the operation controllers: it hands card reader requests and events to the
 * command queue of the interface it was built with.
 */
public class OperationHelper {

    public final Object owner;
    public final Object settings;
    public final InterfaceManager state;
    public final HistoryStack queue;
    // The strategy of the last card reader request; it is told the reader search result.
    public TransactionsResponseListener readerStrategy;

    public OperationHelper(Object owner, Object settings, InterfaceManager state, HistoryStack queue) {
        this.owner = owner;
        this.settings = settings;
        this.state = state;
        this.queue = queue;
    }

    /**
     * The request becomes the interface's event listener and the strategy waits for the reader
     * search result, then the next queued step runs.
     */
    public void handleCardReaderRequest(EventListener3 request, TransactionsResponseListener strategy) {
        synchronized (state) {
            state.eventListener = request;
            readerStrategy = strategy;
        }
        Log2.debug("handleCardReaderRequest");
        runNext();
    }

    /**
     * The reader type is stored for the session before the next step starts to look for it.
     */
    public void startCardReader(CardReaderTypeToUse type, TransactionsResponseListener strategy) {
        SessionStore store = state.sessionStore;
        store.putOrRemove(store.transactionValues, "transactionCardReaderTypeToUse", type);
        synchronized (state) {
            readerStrategy = strategy;
            state.eventListener = new ConnectedReaderRequest();
        }
        Log2.debug("startCardReader %s", type);
        runNext();
    }

    /**
     * The event goes to the given command, which becomes the listener of the interface.
     */
    public void handleEvent(String event, EventListener3 command) {
        if (command == null) {
            Log2.error("No command for event %s", event);
            return;
        }
        Log2.info("Event %s", event);
        synchronized (state) {
            state.eventListener = command;
        }
    }

    /**
     * The listener replaces the interface's one and the callback receives the events of the next
     * step.
     */
    public void handle(Object listener, Object callback) {
        synchronized (state) {
            if (listener instanceof TransactionListener5) {
                state.listener = (TransactionListener5) listener;
            }
            if (callback instanceof EventListener3) {
                state.eventListener = (EventListener3) callback;
            }
        }
        runNext();
    }

    public void show(String message, Object details) {
        if (details == null) {
            Log2.info("%s", message);
        } else {
            Log2.info("%s: %s", message, details);
        }
    }

    public void printLine(String text, Request request) {
        Log2.info("Print line %s (%s)", text, request);
    }

    // Dispatches the next queued step, if there is one (a step with no listener of its own hears
    // the interface's event listener: CommandDispatcher).
    private void runNext() {
        CommandExtended next = queue.moveNext();
        if (next == null) {
            Log2.error("Null command");
            return;
        }
        state.dispatcher.dispatch(next.handler, next.command);
    }

    /**
     * The reader step's request when a reader type was chosen (startCardReader): how connecting it
     * ended is the search result the strategy waits for, the connected reader being the one device
     * to use.
     */
    public class ConnectedReaderRequest implements CardReaderRequest {
        @Override
        public void onEvent(ApiResult2 result) {
            if (result.source != AuthResult2.SUCCESSFUL) {
                readerStrategy.onResponse(new ReaderResult(result.source, result.dataCode, null, null, null));
                return;
            }
            // The device goes on once it has told its information (model, firmware), which the
            // strategy loads the reader's configuration for.
            SignDevice reader = ((CommandRunner) owner).router.readerService.connector.reader.connection.reader;
            final DisconnectHelper device = new DisconnectHelper(reader);
            // It runs the session's operation: the card run finds the access the card read step
            // saves under the operation's key (TransactionTypeConverter2's, the type's code).
            CardOperationType type = state.sessionStore.getTransactionType();
            device.operation = new OperationAccessParams(type != null ? type.code : null);
            reader.requestDeviceInformation(new InfoRequest2() {
                @Override
                public void onDeviceInfo(ResponseHolder info) {
                    // The strategy moves on to the card read step, which reports to the
                    // interface's event listener: the operation access is heard here.
                    synchronized (state) {
                        state.eventListener = new OperationAccessRequest();
                    }
                    readerStrategy.onResponse(new ReaderResult(AuthResult2.SUCCESSFUL, null, java.util.Collections.<ReaderInfo>emptyList(),
                            java.util.Collections.<String>emptyList(), device, serialNumber(device)));
                }
            });
        }

        /** The devices found go to the strategy as the serials to pick from (it connects the one picked). */
        @Override
        public void onDevicesFound(java.util.List<String> devices) {
            readerStrategy.onResponse(new ReaderResult(AuthResult2.SUCCESSFUL, null, java.util.Collections.<ReaderInfo>emptyList(), devices, null));
        }

        /**
         * The connected reader's serial number (as it reports it) with the login and password the
         * terminal signed in with, which the card read step asks the operation's access with.
         */
        private SerialNumber serialNumber(DisconnectHelper device) {
            TerminalInfo info = device.getTerminalInfo();
            // As the reports' requests carry them: the password none once the sign-in has spent it.
            ApiCredentials credentials = new ApiCredentials(state.sessionStore, ((CommandRunner) owner).router.terminalState.gateway.encoder);
            return new SerialNumber(info != null ? info.getSerialNumber() : null, credentials.getLogin(), credentials.getPassword());
        }
    }

    /**
     * The card read step's listener (its GetOperationAccess answer, saved by then): with the
     * operation's access the card run starts, its events going to the flow's listener; a refused
     * or failed request ends the flow, the listener hearing the answer.
     */
    public class OperationAccessRequest implements OperationAccessListener, EventListener3<ApiResult2> {
        @Override
        public void onResponse(BaseRequest answer) {
            if (answer.status == AuthResult2.SUCCESSFUL) {
                ((CommandRunner) owner).router.runTransaction(new TransactionFactory().buildRequest(state.sessionStore),
                        (PrinterContract) state.listener);
                return;
            }
            Log2.warn("GetOperationAccess failed: %s (%s)", answer.status, answer.message);
            end(answer.status, answer.message, answer.code);
        }

        /** A later step without its own listener: a good one lets the next step run. */
        @Override
        public void onEvent(ApiResult2 result) {
            if (result.source == AuthResult2.SUCCESSFUL) {
                state.processNext();
            } else {
                end(result.source, result.dataCode, result.errorCode);
            }
        }

        @SuppressWarnings("unchecked")
        private void end(AuthResult2 status, String message, String code) {
            TransactionListener5 listener = state.listener;
            state.cancel();
            if (listener instanceof CardReadingListener) {
                // The card screen is told as the flow's other host steps tell it (OperationResultCallback).
                PaymentError.ofServer(message, code);
                ((CardReadingListener) listener).onItemDrawerDataChange(PaymentError.SERVER_ERROR, new SessionError(null, null));
            } else if (listener instanceof TransactionEvents) {
                // The card cancel's listener (TransactionEventsForwarder) shows it through its error, as its onError does.
                PaymentError.ofServer(message, code);
                ((TransactionEvents) listener).onError(PaymentError.SERVER_ERROR, new SessionError(null, null));
            } else if (listener != null) {
                listener.onCompleted(new Notification2<>(status, message, code));
            }
        }

        @Override
        public void onRepeat(int repeatCount) {
            Log2.info("GetOperationAccess repeat %d", repeatCount);
        }
    }
}
