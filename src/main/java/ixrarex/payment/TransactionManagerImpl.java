/*
 * Turns payment operations into ordered lists of CommandExtended steps that are loaded into the
 * shared HistoryStack queue, then starts the first step through the inherited executeCommand along
 * with a listener and a completion callback. Calls that start a flow reset the queue. Follow-up
 * calls (amount, contacts, goods, selections, completion) write values into the SessionStore maps
 * and then advance with moveNext, so a starting call must come before them. Many steps read their
 * input from sink rather than from arguments. Many calls hold the InterfaceManager lock while they
 * check the current state.listener type, and a listener of the wrong type gets onCancel.
 */
package ixrarex.payment;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * The queue, sink, state, router and executor fields, and the registerListener, executeCommand and
 * isCommandOfType methods, are inherited from CommandRunner. Nearly every entry point calls
 * registerListener before it does anything else.
 */
public class TransactionManagerImpl extends CommandRunner implements PaymentView4 {

    /**
     * Gets this object and the same sink, state and queue. showPaymentResult and showMessage
     * forward to it instead of building their own steps.
     */
    public final OperationHelper delegate;

    public TransactionManagerImpl(InterfaceManager state, CommandDispatcher executor, TransactionController router, HistoryStack queue, SessionStore sink) {

        super(state, executor, router, queue, sink);
        // Built after super(...) returns, so the inherited fields it receives are already
        // assigned.
        this.delegate = new OperationHelper(this, sink, state, queue);
    }

    @Override
    public void showDetails(CardEventListener listener, RequestConfig6 config) {

        // Limit, offset, filter and day-type values are written to sink before the request step is
        // queued, so the step can read them.
        applyTransactionFilter(config);

        // Replaces any earlier flow with a single step whose callback wraps the caller's listener.
        queue.reset(
                new CommandExtended<>(new MessageHandler(router, sink), new CardEventCallback(listener))
        );

        CommandExtended command = queue.moveNext();
        // The step runs with the callback held in its own command field, not with a separate
        // completion callback.
        executeCommand(command, listener, command.command);
    }

    @Override
    public void showFilter(EmailReceiptCallback listener, ConfigHolder2 holder) {
        // Only holder.type goes through the list defaults; holder.name is stored separately as the
        // target address.
        applyTransactionFilter(holder.type);

        sink.putOrRemove(sink.sessionValues, "emailToSendTransactions", holder.name);

        queue.reset(
                new CommandExtended<>(new EmailReceiptHandler(router, sink), new EventAdapter(listener))
        );

        CommandExtended command = queue.moveNext();
        executeCommand(command, listener, command.command);
    }

    @Override
    public void showReceipt(CardReaderCallback2 transaction) {
        Log2.debug("TransactionManagerImpl_getCurrentTransactionDetails");
        // Passes false for the required-status flag; showTransaction goes through the same path
        // with true.
        loadTransactionStatus(transaction, false);
    }

    @Override
    public void showError(PresenterView view) {
        registerListener();

        // Puts CardPaymentHandler in front of the 12 bonus steps from runBonusFlow, which gives a
        // 13-step queue.
        runBonusFlow(view, new CommandExtended<>(new CardPaymentHandler(router, sink), null));

        // The first step was queued with a null callback, so FlowCompletionCallback is supplied
        // here as the completion handler.
        executeCommand(queue.moveNext(), view, new FlowCompletionCallback(view));
    }

    @Override
    public void showSuccess(TransactionViewListener listener) {
        registerListener();
        // Overwrites any terminal id left in sink by requestTransactionData, showTransactionStep
        // or loadTransactionStatus before the new flow begins.
        sink.setMobileTerminalId(-1);

        CommandExtended<?> command1 = new CommandExtended<>(new PaymentCallback2(router, sink), null);

        CommandExtended<?> command2 = DialogUtils.createWorkflowRequest(router, sink);

        CommandExtended<?> command3 = DialogUtils.createCallbackStep(new OperationStepCallback(listener));

        CommandExtended<?> command4 = DialogUtils.createResultStep(sink, new RequestHandler2(listener, router, sink, state));

        CommandExtended<?> command5 = DialogUtils.createFinishStep(router);

        // The order is significant: moveNext returns command1 first, and the workflow request,
        // callback, result and finish steps wait behind it in that order.
        queue.reset(command1, command2, command3, command4, command5);
        executeCommand(queue.moveNext(), listener, new FlowCompletionCallback(listener));
    }

    @Override
    public void showFailure(TransactionViewListener listener) {
        registerListener();
        sink.setMobileTerminalId(-1);

        // Same shape as showSuccess but without the workflow-request step, so the queue holds four
        // steps.
        queue.reset(
                new CommandExtended<>(new CardDataHandler(router, sink), null),
                DialogUtils.createCallbackStep(new OperationStepCallback(listener)),
                DialogUtils.createResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createFinishStep(router)
        );

        executeCommand(queue.moveNext(), listener, new FlowCompletionCallback(listener));
    }

    @Override
    public void showWarning(TransactionCallbackAdapter adapter) {
        registerListener();
        sink.setMobileTerminalId(-1);

        // Four steps, led by ReversalRequestHandler. The callback and result steps both wrap the
        // same adapter.
        queue.reset(
                new CommandExtended<>(new ReversalRequestHandler(router, sink), null),
                DialogUtils.createCallbackStep(new OperationStepCallback(adapter)),
                DialogUtils.createResultStep(sink, new RequestHandler2(adapter, router, sink, state)),
                DialogUtils.createFinishStep(router)
        );

        executeCommand(queue.moveNext(), adapter, new FlowCompletionCallback(adapter));
    }

    @Override
    public void showConfirmation(TransactionEventListener2 listener) {
        registerListener();
        sink.setMobileTerminalId(-1);

        // Six steps. The callback step uses EventStepCallback rather than OperationStepCallback,
        // and complete and signature steps come before finish.
        queue.reset(
                new CommandExtended<>(new AlipayPaymentHandler(router, sink), null),
                DialogUtils.createCallbackStep(new EventStepCallback(listener)),
                DialogUtils.createResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink),
                DialogUtils.createFinishStep(router)
        );

        executeCommand(queue.moveNext(), listener, new FlowCompletionCallback(listener));
    }

    @Override
    public void showConfirmationWithSetup(TransactionEventListener2 listener) {
        registerListener();
        sink.setMobileTerminalId(-1);

        // Seven steps. This is the showConfirmation sequence with a workflow request inserted
        // right after the setup handler.
        queue.reset(
                new CommandExtended<>(new SetupPaymentHandler(router, sink), null),
                DialogUtils.createWorkflowRequest(router, sink),
                DialogUtils.createCallbackStep(new EventStepCallback(listener)),
                DialogUtils.createResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink),
                DialogUtils.createFinishStep(router)
        );

        executeCommand(queue.moveNext(), listener, new FlowCompletionCallback(listener));
    }

    @Override
    public void showInfo(TransactionCallbackAdapter adapter) {
        registerListener();
        sink.setMobileTerminalId(-1);

        // Five steps, matching the showSuccess layout but led by StartPaymentAction.
        queue.reset(
                new CommandExtended<>(new StartPaymentAction(router, sink), null),
                DialogUtils.createWorkflowRequest(router, sink),
                DialogUtils.createCallbackStep(new OperationStepCallback(adapter)),
                DialogUtils.createResultStep(sink, new RequestHandler2(adapter, router, sink, state)),
                DialogUtils.createFinishStep(router)
        );

        executeCommand(queue.moveNext(), adapter, new FlowCompletionCallback(adapter));
    }

    @Override
    public void showTerminalList(TerminalAidInfo workFlow, List<NameNumberPair> list) {
        registerListener();

        // Both values go into sink before the queue advances, so the next queued step can read the
        // chosen workflow and its parameters.
        sink.putOrRemove(sink.transactionValues, "paymentWorkFlow", workFlow);
        sink.putOrRemove(sink.listValues, "paymentWorkFlowParameters", list);

        // This method does not reset the queue; it continues whatever flow is already queued. The
        // lock keeps state.listener from changing between the type check and the execution.
        synchronized (state) {
            TransactionListener5 current = state.listener;
            if (current instanceof LoadableView) {
                CommandExtended command = queue.moveNext();
                // The step gets TerminalListHandler as its completion callback, not its own stored
                // one.
                executeCommand(command, state.listener, new TerminalListHandler((LoadableView) state.listener, sink, state));
            } else {
                // Any listener that is not a LoadableView cancels instead, and the queue is not
                // advanced.
                current.onCancel();
            }
        }
    }

    @Override
    public void showOperation(RequestMode mode, TransactionListener5 listener) {
        registerListener();

        // Stores the revert mode, clears the day and transaction numbers, and marks the operation
        // as REVERSAL_OF_LAST with externalLastReversalData false. showAmount sets that flag to
        // true instead.
        sink.putOrRemove(sink.sessionValues, "transactionRevertModeKey", mode);

        sink.setOperationalDayNumber(null);
        sink.setTransactionNumber(null);

        sink.putOrRemove(sink.transactionValues, "transactionType", CardOperationType.REVERSAL_OF_LAST);
        sink.putOrRemove(sink.transactionValues, "externalLastReversalData", Boolean.FALSE);

        synchronized (state) {
            // A null argument falls back to the current state.listener. If both are null, the
            // onCancel call below throws NullPointerException.
            if (listener == null) {
                listener = state.listener;
            }

            if (listener instanceof TransactionCallbacks2) {
                ServiceStopCallback adapter = new ServiceStopCallback((TransactionCallbacks2) listener);
                // Empties the command list and rewinds the position before a queue that holds only
                // the reversal step is loaded.
                queue.commands.clear();
                queue.position = 0;
                queue.reset(DialogUtils.createReversalStep(router, sink));
                // ServiceStopCallback, which wraps the listener, is the completion callback.
                executeCommand(queue.moveNext(), listener, adapter);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public void showBalance(StatusInfo barcode) {
        registerListener();

        // The barcode is stored whatever the listener type, but only a BarcodeState listener is
        // asked to process it. Unlike the other continuation calls, no onCancel is sent otherwise.
        sink.putOrRemove(sink.transactionValues, "transactionBarCode", barcode);

        synchronized (state) {
            TransactionListener5 listener = state.listener;
            if (listener instanceof BarcodeState) {
                ((BarcodeState) listener).processBarcode();
            }
        }
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        registerListener();

        synchronized (state) {
            // The flag is written inside the lock so that the step run below sees it.
            sink.putOrRemove(sink.transactionValues, "skipCompleteTransaction", enabled);

            // When the current step is not already a CompleteSkipCommand, a fresh complete step is
            // inserted at the current position, ahead of the steps still waiting.
            if (!isCommandOfType(CompleteSkipCommand.class)) {
                CommandExtended<?> command = DialogUtils.createCompleteStep(router, sink);
                // Any entry equal to the new step is removed first, so the complete step is not
                // queued twice.
                queue.remove(command);
                queue.commands.addAll(queue.position, Arrays.asList(new CommandExtended[]{command}));
            }

            // A null completion callback is passed, as in completeTransaction.
            executeCommand(queue.moveNext(), state.listener, null);
        }
    }

    @Override
    public void setTimeout(long amount) {
        registerListener();

        // The argument is stored under the transactionAmount key. The queued step then runs with
        // its own callback.
        sink.putOrRemove(sink.transactionValues, "transactionAmount", amount);

        CommandExtended command = queue.moveNext();
        executeCommand(command, state.listener, command.command);
    }

    @Override
    public void setUserContacts(String name, String card, String email) {
        registerListener();

        // Stored as given: name goes under the signature key and card under the phone key.
        sink.putOrRemove(sink.transactionValues, "transactionUserSignature", name);
        sink.putOrRemove(sink.transactionValues, "transactionUserPhone", card);
        sink.putOrRemove(sink.transactionValues, "transactionUserEmail", email);

        synchronized (state) {
            TransactionListener5 listener = state.listener;
            // Only a UserInputState listener continues the flow; any other listener gets onCancel.
            if (listener instanceof UserInputState) {
                // Unless the current step is already a SignatureCommand, the wait-for-user-data
                // flag is set and a signature step is inserted ahead of the remaining steps. Any
                // equal entry is removed first.
                if (!isCommandOfType(SignatureCommand.class)) {
                    sink.setTransactionWaitForUserData(Boolean.TRUE);
                    CommandExtended<?> command3 = DialogUtils.createSignatureStep(router, sink);
                    queue.remove(command3);
                    queue.commands.addAll(queue.position, Arrays.asList(new CommandExtended[]{command3}));
                }
                executeCommand(queue.moveNext(), state.listener, null);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public void showTransaction(CardReaderCallback2 transaction) {
        Log2.debug("TransactionManagerImpl_getCurrentTransactionStatus");
        loadTransactionStatus(transaction, true);
    }

    @Override
    public void showStatus(StatusUpdate version) {
        registerListener();

        // Three steps: the firmware-update handler, then the reader and card-read steps.
        queue.reset(
                new CommandExtended<>(new UpdateFirmwareHandler(sink), null),
                DialogUtils.createReaderStep(router, sink),
                DialogUtils.createCardReadStep(router, sink, null)
        );

        Log2.debug("TransactionManagerImpl_makeUpdateFirmware");

        // TransactionHandlerStarter is the completion callback and gets the same router, sink and
        // state.
        executeCommand(queue.moveNext(), version, new TransactionHandlerStarter(version, router, sink, state));
    }

    @Override
    public void showPaymentResult(TransactionEventListener2 listener) {
        // Precondition: state.listener must be a ResultView, or this cast throws
        // ClassCastException before the delegate is called.
        ResultEventCallback callback = new ResultEventCallback((ResultView) state.listener, router, sink, state);
        // The work is delegated; no registerListener call and no queue change happen here.
        delegate.handle(listener, callback);
    }

    @Override
    public void showContent() {
        // Does not use the queue. A single CardReaderActivationStep is dispatched straight to the
        // executor.
        registerListener();

        TransactionListener5 listener = state.listener;
        boolean exists = listener instanceof UserInputState;
        // When the current listener is a UserInputState, the callback is bound to it, router and
        // sink. Otherwise the no-argument callback is used. Unlike the other listener checks, this
        // one is not made under the state lock.
        CardActivationCallback callback = exists ? new CardActivationCallback((UserInputState) listener, router, sink) : new CardActivationCallback();

        CardReaderActivationStep step = new CardReaderActivationStep(router, sink);
        executor.dispatch(step, callback);
    }

    @Override
    public void hideItem(CashPaymentMessage request) {
        registerListener();

        // Two leading steps plus the five from runOperationFlow make a seven-step queue.
        runOperationFlow(request,
                new CommandExtended<>(new PaymentStep(router, sink), null),
                DialogUtils.createWorkflowRequest(router, sink)
        );

        executeCommand(queue.moveNext(), request, new FlowCompletionCallback(request));
    }

    @Override
    public void showItem(TransactionStartEvent request) {
        registerListener();

        // Same seven-step layout as hideItem, led by ItemOperationHandler.
        runOperationFlow(request,
                new CommandExtended<>(new ItemOperationHandler(router, sink), null),
                DialogUtils.createWorkflowRequest(router, sink)
        );

        executeCommand(queue.moveNext(), request, new FlowCompletionCallback(request));
    }

    @Override
    public void finishScreen() {
        registerListener();

        // The queue advances before the lock and before the listener check, so it moves on even
        // when the listener is then cancelled.
        CommandExtended command = queue.moveNext();

        synchronized (state) {
            TransactionListener5 listener = state.listener;
            if (listener instanceof PresenterView) {
                executeCommand(command, listener, command.command);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public void completeTransaction() {
        registerListener();

        // Clears the day and transaction numbers before the next step runs, as showOperation does.
        sink.setOperationalDayNumber(null);
        sink.setTransactionNumber(null);

        Log2.debug("TransactionManagerImpl_completeTransaction");

        synchronized (state) {
            // Runs the next step with state.listener and no completion callback.
            executeCommand(queue.moveNext(), state.listener, null);
        }
    }

    @Override
    public void showDocument(PrinterContract paymentEvent) {
        registerListener();

        // A single document-request step, completed through PaymentEventCallback.
        queue.reset(
                new CommandExtended<>(new DocumentRequestHandler(router, sink), null)
        );

        executeCommand(queue.moveNext(), paymentEvent, new PaymentEventCallback(paymentEvent));
    }

    @Override
    public void showSummary(SummaryInfo summaryInfo) {
        registerListener();

        // Four steps: card data, an EventHandler2 callback step bound to summaryInfo, then the
        // reader and card-read steps.
        queue.reset(
                new CommandExtended<>(new CardDataStep(sink), null),
                DialogUtils.createCallbackStep(new EventHandler2(router, sink, state, summaryInfo)),
                DialogUtils.createReaderStep(router, sink),
                DialogUtils.createCardReadStep(router, sink, null)
        );

        executeCommand(queue.moveNext(), summaryInfo, new SummaryCallback(summaryInfo));
    }

    @Override
    public void requestTransactionData(int operationDay, int transactionId, int terminalId, TransactionDataCallback callback) {
        registerListener();

        // The three identifiers go into sink before the single EventDispatchHandler step reads
        // them.
        sink.setMobileTerminalId(terminalId);
        sink.setOperationalDayNumber(operationDay);
        sink.setTransactionNumber(transactionId);

        queue.reset(
                new CommandExtended<>(new EventDispatchHandler(router, sink), null)
        );

        executeCommand(queue.moveNext(), callback, new TransactionDataResultCallback(callback));
    }

    @Override
    public void showTransactionStep(CardReaderCallback2 details, int operationDay, int transactionId, int terminalId) {
        registerListener();

        // Same identifiers as requestTransactionData, with the status-required flag forced to
        // false.
        sink.setOperationalDayNumber(operationDay);
        sink.setTransactionNumber(transactionId);
        sink.setMobileTerminalId(terminalId);

        sink.putOrRemove(sink.sessionValues, "isRequiredStatusTransaction", Boolean.FALSE);

        // The client request is queued with a null callback. TransactionDetailsCallback is passed
        // as the completion callback instead.
        queue.reset(
                DialogUtils.createClientRequest(router, sink, null)
        );

        Log2.debug("TransactionManagerImpl_getTransactionDetails");
        executeCommand(queue.moveNext(), details, new TransactionDetailsCallback(details, sink));
    }

    @Override
    public void clearList() {
        registerListener();

        // Both last-transaction entries are cleared before the storage cleanup, so they are
        // cleared even if that cleanup throws.
        LastTransactionStore.getInstance().setLastTransaction(null);
        LastTransactionStore.getInstance().setLastReversalData(null);

        Log2.info("clear");
        try {
            // removes every stored key accepted by the filter
            ObservableStream keys = RxPlugins.stream(SecureStorage.getInstance().getAllKeys2());
            LastTransactionIdFilter2 filter = LastTransactionIdFilter2.INSTANCE;
            ObservableStream filtered = ((ReferencePipeline) keys).filter(filter);
            ChainableConsumer<String> remover = SecureStorage.getInstance()::remove;
            ((ReferencePipeline) filtered).forEachItem(remover);
        } catch (Exception e) {
            Log2.error(e);
        }
    }

    @Override
    public void showNoConnection() {
        registerListener();

        // Clears the same two in-memory entries as clearList but leaves SecureStorage untouched.
        LastTransactionStore.getInstance().setLastTransaction(null);
        LastTransactionStore.getInstance().setLastReversalData(null);
    }

    @Override
    public void showMessage(String message) {
        // Forwards to the helper with a null second argument and no registerListener call.
        delegate.show(message, null);
    }

    @Override
    public void showMenu(String step, ReaderLoadListener listener) {
        registerListener();

        // Stores the requested step name, which the single PaymentStepParamsHandler step then
        // uses. ResultCallbackAdapter3 completes the step.
        sink.putOrRemove(sink.sessionValues, "transactionRequestedStep", step);

        queue.reset(
                new CommandExtended<>(new PaymentStepParamsHandler(router, sink), null)
        );

        Log2.debug("TransactionManagerImpl_getPaymentStepParams");
        executeCommand(queue.moveNext(), listener, new ResultCallbackAdapter3(listener));
    }

    @Override
    public void setPrinterGoodsData(PrinterGoodsData data) {
        registerListener();

        // Goods data is stored before the queue advances so the next step can read it.
        sink.putOrRemove(sink.transactionValues, "printerGoodsData", data);

        CommandExtended command = queue.moveNext();
        executeCommand(command, state.listener, command.command);
    }

    /**
     * The cash payment hands its goods again after a wrong call and the queued step runs with its
     * own callback, as setPrinterGoodsData does. No step reads the goods under a known key, so
     * they are not stored.
     */
    @Override
    public void showPinEntry(OperationsQuery query) {
        registerListener();

        CommandExtended command = queue.moveNext();
        executeCommand(command, state.listener, command.command);
    }

    @Override
    public void openDocument(Request request, DeviceState details, String mail, String phone) {
        registerListener();

        // Selected transaction, email and phone are stored before the payment step is queued.
        sink.putOrRemove(sink.transactionValues, "selectedTransaction", details);

        sink.putOrRemove(sink.transactionValues, "transactionUserEmail", mail);
        sink.putOrRemove(sink.transactionValues, "transactionUserPhone", phone);

        // With an empty queue, PaymentCommand becomes the only step. Otherwise it is inserted at
        // the current position, so it runs before the steps still waiting.
        if (queue.size() < 1) {
            queue.reset(
                    new CommandExtended<>(new PaymentCommand(router, sink), null)
            );
        } else {
            queue.commands.addAll(queue.position, Arrays.asList(new CommandExtended[]{
                    new CommandExtended<>(new PaymentCommand(router, sink), null)
            }));
        }

        // AcceptCallback wraps the request, while the current state.listener is the listener.
        executeCommand(queue.moveNext(), state.listener, new AcceptCallback(request));
    }

    @Override
    public void attachActivity(Activity activity) {
        registerListener();

        synchronized (state) {
            TransactionListener5 listener = state.listener;
            // Only an ActionCallback2 listener can attach an activity; any other listener gets
            // onCancel.
            if (listener instanceof ActionCallback2) {

                // Reaches the payment view through a chain of casts from router.kernelAdapter.
                // Each cast throws ClassCastException if the runtime type differs.
                PaymentView2 view = ((PaymentComponent) ((KernelAdapter) router.kernelAdapter).component).store.view;
                if (view instanceof ActivityAttachable) {
                    ((ActivityAttachable) view).attach(activity);
                } else {
                    // The exception is thrown while the state lock is held. Java releases the lock
                    // as the exception leaves the synchronized block.
                    throw new IllegalStateException("This functionality can not be used in cash transactions!");
                }

            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public List<TerminalAidInfo> getTransactions() {
        registerListener();
        // Only the read of the aids list is guarded by the holder lock. The list returned is the
        // cached list object itself.
        SupportedAidsHolder cardStore = router.dataStore.supportedAids;
        List<TerminalAidInfo> transactions;
        synchronized (cardStore) {
            transactions = cardStore.aids;
        }
        return transactions;
    }

    /**
     * Shared by showReceipt (required false) and showTransaction (required true). The queue is
     * left untouched: the client-request step is dispatched straight to the executor.
     */
    public final void loadTransactionStatus(CardReaderCallback2 listener, boolean required) {
        registerListener();

        synchronized (state) {
            // The flag and terminal id are written under the lock, before the request is built.
            sink.putOrRemove(sink.sessionValues, "isRequiredStatusTransaction", required);

            // The terminal id is always taken from TerminalIdProvider here, not from the caller.
            sink.setMobileTerminalId(TerminalIdProvider.getInstance().getMobileTerminalId());

            CommandExtended<?> command = DialogUtils.createClientRequest(router, sink, new TransactionDetailsCallback(listener, sink));
            // The step's handler and its embedded TransactionDetailsCallback are dispatched as a
            // pair.
            executor.dispatch(command.handler, command.command);
        }
    }

    /**
     * Copies list paging and filter settings from the config into sink and fills in defaults.
     */
    public final void applyTransactionFilter(RequestConfig6 config) {
        registerListener();

        FilterData filter = config.retryPolicy;
        // A missing retryPolicy is replaced with a FilterData built from an empty builder, so a
        // filter is always stored.
        if (filter == null) {
            FilterData.Builder builder = new FilterData.Builder();
            filter = new FilterData(builder);
        }
        sink.extraValues.put("transactionFilterData", filter);

        int limit = config.connectTimeout;
        int offset = config.readTimeout;
        // Defaults: limit 0 or less becomes 20 and a negative offset becomes 0. For example,
        // connectTimeout 0 and readTimeout -5 store limit 20 and offset 0, while connectTimeout 50
        // and readTimeout 10 store 50 and 10.
        sink.putOrRemove(sink.extraValues, "listLimit", limit <= 0 ? 20 : limit);
        sink.putOrRemove(sink.extraValues, "listOffset", offset < 0 ? 0 : offset);
        sink.putOrRemove(sink.extraValues, "listGetOperationTypeKey", config.policy);
        sink.putOrRemove(sink.sessionValues, "getOperationsDayType", config.filter);
    }

    /**
     * Only loads the queue; the caller must then run queue.moveNext() itself.
     */
    public final void runOperationFlow(TransactionCallback request, CommandExtended<?>... commands) {
        // Five fixed steps follow the caller's commands. The callback and result steps both wrap
        // the request.
        CommandExtended<?>[] payloadCommands = new CommandExtended[]{
                DialogUtils.createCallbackStep(new OperationStepCallback(request)),
                DialogUtils.createResultStep(sink, new RequestHandler2(request, router, sink, state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink),
                DialogUtils.createFinishStep(router)
        };

        // The caller's commands come first, so moveNext returns commands[0]. With one leading
        // command the queue has six steps, and with two it has seven.
        queue.reset(DialogUtils.concatArrays(new CommandExtended[][]{commands, payloadCommands}));
    }

    @SuppressWarnings("unchecked")
    public final void runBonusFlow(PresenterView view, CommandExtended<?>... commands) {
        // A single helper instance is shared by the binding and unbinding callbacks.
        BonusCallbackHelper helper = new BonusCallbackHelper(view, sink, state);

        CommandExtended<?>[] payloadCommands = new CommandExtended[]{
                DialogUtils.createCallbackStep(new OperationStepCallback(view)),
                DialogUtils.createResultStep(sink, new EventHandler2(router, sink, state, view)),
                DialogUtils.createReaderStep(router, sink),
                DialogUtils.createCardReadStep(router, sink, null),
                DialogUtils.createBindingStep(router, sink, new BindingCallback(state, view, sink, router, helper)),
                DialogUtils.createUnbindingStep(router, sink, new UnbindingCallback(view, sink, router, helper)),
                new CommandExtended(new ReaderActivationHandler(router, sink), new OperationResultCallback(view, state)),
                new CommandExtended(new GoBonusHandler(router, sink), new GoBonusCallback(state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink),
                DialogUtils.createReversalStep(router, sink),
                DialogUtils.createFinishStep(router)
        };

        // Caller commands come first. For example, showOptions passes two steps, which gives 14
        // queued steps.
        queue.reset(DialogUtils.concatArrays(new CommandExtended[][]{commands, payloadCommands}));
    }

    /**
     * Cash flows use a payment-result step instead of a callback and result step, and no finish
     * step is queued.
     */
    public final void runCashFlow(PaymentResultCallbacks<?> listener, CommandExtended<?>... commands) {
        CommandExtended<?>[] payloadCommands = new CommandExtended[]{
                DialogUtils.createPaymentResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink)
        };

        // With one leading command the queue holds four steps.
        queue.reset(DialogUtils.concatArrays(new CommandExtended[][]{commands, payloadCommands}));
    }

    @Override
    public void refreshItem(CashPaymentMessage listener) {
        registerListener();

        // Seven steps through runOperationFlow, led by TransactionHandler3.
        CommandExtended<?> command = new CommandExtended<>(new TransactionHandler3(router, sink), null);
        runOperationFlow(listener, command);

        executeCommand(queue.moveNext(), listener, new FlowCompletionCallback(listener));
    }

    @Override
    public void showTransactionInfo(DeviceState transaction, Long amount, TransactionMode type) {
        registerListener();

        // The amount goes through setTransactionAmount, unlike the keyed putOrRemove used in
        // setTimeout.
        sink.putOrRemove(sink.transactionValues, "selectedTransaction", transaction);

        sink.setTransactionAmount(amount);

        sink.putOrRemove(sink.transactionValues, "transactionRefundTypeKey", type);

        // Advances the flow already queued, using the step's own callback.
        CommandExtended command = queue.moveNext();
        executeCommand(command, state.listener, command.command);
    }

    @Override
    public void showTerminal(PaymentResultCallbacks listener) {
        registerListener();

        // A cash refund step paired with PaymentMethodCallback is the first of four steps.
        CommandExtended<?> command1 = new CommandExtended<>(new RefundHandler(sink, PaymentMethod.CASH), new PaymentMethodCallback(listener));

        runCashFlow(listener, command1);

        CommandExtended command2 = queue.moveNext();

        // The first step runs with its own PaymentMethodCallback.
        executeCommand(command2, listener, command2.command);
    }

    @Override
    public void startCashPayment(PaymentResultCallbacks listener) {
        registerListener();

        // Same four-step cash layout as showTerminal, led by PaymentStartStep.
        CommandExtended<?> command1 = new CommandExtended<>(new PaymentStartStep(sink, PaymentMethod.CASH), new PaymentMethodCallback(listener));

        runCashFlow(listener, command1);

        CommandExtended command2 = queue.moveNext();

        executeCommand(command2, listener, command2.command);
    }

    @Override
    public void showNote(TransactionEventListener3 listener) {
        registerListener();

        // Three steps with no complete step: refund step, payment result, signature.
        CommandExtended<?> command1 = new CommandExtended<>(new RefundStep(sink, PaymentMethod.M_VISA), new PaymentMethodCallback(listener));

        queue.reset(
                command1,
                DialogUtils.createPaymentResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createSignatureStep(router, sink)
        );

        CommandExtended command2 = queue.moveNext();

        executeCommand(command2, listener, command2.command);
    }

    @Override
    public void startDynamicQrPayment(TransactionCallbacks listener) {
        registerListener();

        // The same three-step layout as showNote, for DYNAMIC_QR.
        CommandExtended<?> command1 = new CommandExtended<>(new RefundStep(sink, PaymentMethod.DYNAMIC_QR), new PaymentMethodCallback(listener));

        queue.reset(
                command1,
                DialogUtils.createPaymentResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createSignatureStep(router, sink)
        );

        CommandExtended command2 = queue.moveNext();

        executeCommand(command2, listener, command2.command);
    }

    @Override
    public void startAlipayPayment(TransactionEventListener3 listener) {
        registerListener();

        // The same three-step layout, for ALIPAY.
        CommandExtended<?> command1 = new CommandExtended<>(new RefundStep(sink, PaymentMethod.ALIPAY), new PaymentMethodCallback(listener));

        queue.reset(
                command1,
                DialogUtils.createPaymentResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createSignatureStep(router, sink)
        );

        CommandExtended command2 = queue.moveNext();

        executeCommand(command2, listener, command2.command);
    }

    @Override
    public boolean isActive() {
        registerListener();
        // Returns true only when LastTransactionStore finds a failed transaction.
        return LastTransactionStore.getInstance().findFailedTransaction() != null;
    }

    @Override
    public void showTransactionDetails(DeviceState transaction) {
        registerListener();

        sink.putOrRemove(sink.transactionValues, "selectedTransaction", transaction);

        synchronized (state) {
            TransactionListener5 listener = state.listener;
            // Advances only for a SelectableState listener; any other listener gets onCancel.
            if (listener instanceof SelectableState) {
                CommandExtended command2 = queue.moveNext();
                executeCommand(command2, state.listener, command2.command);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public void showAmount(final TransactionEventsForwarder listener) {
        registerListener();

        // Marks the reversal data as external and sets the money interaction type to CARD before
        // the steps run.
        sink.putOrRemove(sink.transactionValues, "externalLastReversalData", Boolean.TRUE);

        sink.putOrRemove(sink.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CARD);

        // The helper is shared by the binding and unbinding callbacks, as in runBonusFlow.
        final TransactionCallbackHelper helper = new TransactionCallbackHelper(listener, sink, state);

        // Nine steps, from the cancel handler through the reversal step. There is no finish step.
        queue.reset(
                new CommandExtended<>(new CancelTransactionHandler(sink), null),
                DialogUtils.createCallbackStep(new CardReversalStepCallback(listener)),
                DialogUtils.createSessionStep(sink, new SessionEventHandler(state, sink)),
                DialogUtils.createResultStep(sink, new EventHandler2(router, sink, state, listener)),
                DialogUtils.createReaderStep(router, sink),
                DialogUtils.createCardReadStep(router, sink, null),
                DialogUtils.createBindingStep(router, sink, new BindingCallback2(state, listener, sink, router, helper)),
                DialogUtils.createUnbindingStep(router, sink, new UnbindingCallback2(listener, sink, router, helper)),
                DialogUtils.createReversalStep(router, sink)
        );

        Log2.debug("TransactionManagerImpl_makeCardReversal");
        // CardReversalCallback completes the first step.
        executeCommand(queue.moveNext(), listener, new CardReversalCallback(listener));
    }

    @Override
    public void showCards(TransactionCallbacks2 listener) {
        registerListener();

        CommandExtended<?> command1 = new CommandExtended<>(new RefundHandler(sink, PaymentMethod.CARD), new CardDataCallback(listener));

        final TransactionCallbackHelper helper = new TransactionCallbackHelper(listener, sink, state);

        // Nine steps follow command1, so the queue holds ten.
        CommandExtended<?>[] payloadCommands = new CommandExtended[]{
                DialogUtils.createCallbackStep(new CardPaymentStepCallback(listener)),
                DialogUtils.createPaymentResultStep(sink, new EventHandler2(router, sink, state, listener)),
                DialogUtils.createReaderStep(router, sink),
                DialogUtils.createCardReadStep(router, sink, null),
                DialogUtils.createBindingStep(router, sink, new BindingCallback(state, listener, sink, router, helper)),
                DialogUtils.createUnbindingStep(router, sink, new UnbindingCallback(listener, sink, router, helper)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink),
                DialogUtils.createFinishStep(router)
        };

        queue.reset(DialogUtils.concatArrays(new CommandExtended[][]{new CommandExtended[]{command1}, payloadCommands}));

        CommandExtended command2 = queue.moveNext();

        // The first step runs with its own CardDataCallback.
        executeCommand(command2, listener, command2.command);
    }

    @Override
    public void showPaymentDetails(TransactionUiCallbacks listener) {
        registerListener();

        // statusCallback is embedded in the client-request step and is not used as the completion
        // callback.
        final TransactionStatusListener statusCallback = new TransactionStatusListener(listener, sink, state);

        // Six steps, led by ReversalProcessor and ending with the signature step.
        queue.reset(
                new CommandExtended<>(new ReversalProcessor(sink), null),
                DialogUtils.createClientRequest(router, sink, statusCallback),
                DialogUtils.createSessionStep(sink, new TransactionStatusHandler(state, sink)),
                DialogUtils.createResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink)
        );

        Log2.debug("TransactionManagerImpl_makeReversalSavedOperation");
        executeCommand(queue.moveNext(), listener, new ReversalResultCallback(listener, state));
    }

    @Override
    public void showCardInfo(TransactionCallback listener) {
        registerListener();

        // Five steps led by MakeEasyReversalHandler.
        queue.reset(
                new CommandExtended<>(new MakeEasyReversalHandler(sink), null),
                DialogUtils.createSessionStep(sink, new SessionEventHandler(state, sink)),
                DialogUtils.createResultStep(sink, new RequestHandler2(listener, router, sink, state)),
                DialogUtils.createCompleteStep(router, sink),
                DialogUtils.createSignatureStep(router, sink)
        );

        Log2.debug("TransactionManagerImpl_makeEasyReversal");
        executeCommand(queue.moveNext(), listener, new EasyReversalCallback(listener));
    }

    @Override
    public void showPayButton(TransactionStartEvent request) {
        registerListener();

        CommandExtended<?> command = new CommandExtended<>(new ExpenseTransactionHandler(router, sink), null);
        // Seven steps through runOperationFlow, led by ExpenseTransactionHandler.
        runOperationFlow(request, command);

        executeCommand(queue.moveNext(), request, new FlowCompletionCallback(request));
    }

    @Override
    public void setSelectedId(Long selectedId) {
        registerListener();
        // The id is stored under the bonus-amount key before the next step can read it.
        sink.putOrRemove(sink.transactionValues, "goBonusAmountKey", selectedId);
        // As in finishScreen, the queue advances before the listener check, even when onCancel
        // follows.
        CommandExtended command = queue.moveNext();
        synchronized (state) {
            TransactionListener5 listener = state.listener;
            if (listener instanceof PresenterView) {
                executeCommand(command, listener, command.command);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public void showOptions(final PresenterView view) {
        registerListener();

        CommandExtended<?> command1 = new CommandExtended<>(new ActivateCardHandler(router, sink), null);

        CommandExtended<?> command2 = DialogUtils.createWorkflowRequest(router, sink);

        // ActivateCardHandler and the workflow request come before the 12 bonus steps, so 14 steps
        // are queued.
        runBonusFlow(view, command1, command2);

        CommandExtended command3 = queue.moveNext();

        // FlowCompletionCallback is supplied because command1 was queued with a null callback.
        executeCommand(command3, view, new FlowCompletionCallback(view));
    }

}
