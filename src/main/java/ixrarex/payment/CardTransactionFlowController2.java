/*
 * Runs a card payment or refund on the reader from ReaderProvider, reacting to the reader's
 * callbacks and to the screen requests that PresenterEventRouter hands on. Step screens are built
 * by DialogUtils.createCardStepHandler and sent by sendRequest on a new thread through the
 * DeviceConnector. The transaction field picks every type-dependent branch and becomes
 * REVERSAL_OF_LAST once a reversal is requested or reported. transactionProcessor holds the
 * current step processor: startTransaction builds it before the reader operation starts, so it
 * exists when transaction data arrives, and the reversal, error and result paths replace it.
 * wasDeviceDisconnected mutes status changes between a disconnect and hideProgress.
 */
package ixrarex.payment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Контроллер (mvc), который управляет процессом транзакции по карте
 * <p>
 *     Контроллер реагирует на события с платежного терминала и действует в зависимости от его состояния
 */
public class CardTransactionFlowController2<ControllerData extends TransactionData2> extends
        CardReaderController<ControllerData> implements EventListener4, ReaderEventListener, RequestListener
{

    /**
     * Текущий процессор операции
     */
    public BaseTaskListener transactionProcessor;

    /**
     * Данные о подключенной карте
     */
    public CardBrand cardData;

    /**
     * Диалог с ошибкой "Уже подключено к устройству"
     */
    public Boolean connectAlreadyInUseError = Boolean.FALSE;

    /**
     * Флаг, показывающий что девайс был разъединен
     */
    public boolean wasDeviceDisconnected = false;

    /**
     * Детали транзакции
     */
    public final DeviceState transactionDetails;

    /**
     * Помощник транзакции
     */
    public final FiscalPrinterPresenter transactionHelper;

    /**
     * Подключение к устройству
     */
    public final DeviceConnector deviceConnector;

    /**
     * Фабрика процессоров для шагов операции
     */
    public final StepFactory operationFactory;

    /**
     * Платеж, оставленный незавершенным: если задан, оплата продолжается, а не начинается заново
     */
    public CardOperationType pendingOperation;

    /**
     * Both the step factory and the print context get their own activity supplier (FieldSupplier10) over this
     * controller. The step factory is fixed to PaymentMethod.CARD.
     */
    public CardTransactionFlowController2(BaseTransactionPresenter.ScreenMode builder, ActivityContext activity, NavigationRouter callback, ControllerData requestData) {
        super(activity, callback, requestData);
        // The operation type from the request picks the branch taken in startTransaction,
        // initTransactionProcessor and the completion callbacks. It is reassigned later when a
        // reversal starts.
        transaction = requestData.transactionType;
        transactionDetails = requestData.transactionDetails;
        // The same helper is passed to operationFactory and is used as the SlipPrinter for the
        // repeat dialog in onEvent.
        transactionHelper = new FiscalPrinterPresenter(callback, new FieldSupplier10(this));
        // Built once from the connection settings of the SDK init params; every sendRequest call
        // hands its screen to this connector.
        deviceConnector = new DeviceConnector(callback.config.sdkConfig.initParams.connectionSettings);
        screenMode = builder;
        operationFactory = new StepFactory(new ReceiptDataProvider(dataSource), transactionHelper, new FieldSupplier10(this), PaymentMethod.CARD);
    }

    @Override
    public void onDeviceChosen(CardReaderTypeToUse CardReaderTypeToUse) {
        Log2.info("onDeviceTypeSelected");
        showSearchSavedDevicesDialog();
        activity.dismissProgressDialog();
        // After the saved-devices dialog is queued and the progress dialog is dismissed, selection
        // goes straight into onDeviceConnected, which passes the ReaderProvider reader to
        // onDeviceSelected.
        onDeviceConnected(CardReaderTypeToUse);
    }

    @Override
    public void onDeviceConnected(CardReaderTypeToUse CardReaderTypeToUse) {
        Log2.info("selectDeviceType");
        onDeviceSelected(CardReaderTypeToUse, ReaderProvider.getReader());
    }

    @Override
    public void showConnectingDevice(String boundedDeviceName) {
        Log2.info("selectDevice");

        ReaderCommand.Builder deviceDialogDataBuilder = new ReaderCommand.Builder();
        deviceDialogDataBuilder.device = device;
        ReaderCommand deviceDialogData = deviceDialogDataBuilder.build();
        CardReader connector = ReaderProvider.getReader();

        ReaderStatus status = ReaderStatus.TRY_TO_CONNECT;
        // The reader is told which bonded device to use before the TRY_TO_CONNECT screen is
        // queued. That screen carries only the current device, and its action does nothing.
        connector.selectDevice(boundedDeviceName);
        sendCommand(status, deviceDialogData, NoOpListener.INSTANCE);
    }

    @Override
    public void sendCommand(ReaderStatus status, ReaderCommand deviceDialogData, Listener4 sendRequestAction) {
        // Any step status is wrapped into a screen with the given action and sent the same way as
        // the controller's own steps.
        SimpleFragment command = DialogUtils.createCardStepHandler(status, deviceDialogData, sendRequestAction);
        sendRequest(activity, command);
    }

    public void sendRequest(ActivityContext activity, BaseFragment request) {
        DeviceConnector connector = deviceConnector;
        // The activity argument is bound here rather than read from the field later, so the screen
        // targets the activity that is current at the call.
        UiThreadRunnable sendRequestFunction = new UiThreadRunnable(this, activity, request);
        // The null check runs on the calling thread. The screen itself is handled on a newly
        // started thread, so the call does not wait for it.
        Objects.requireNonNull(connector);
        new Thread(new ConnectorTask(connector, sendRequestFunction)).start();
    }

    public void onConfigurationCompleted() {
        Log2.info("onConfigurationCompleted");
        // Card mode is switched on before the COMPLETE_CONNECTION screen, which also carries the
        // transaction type. hideKeyboard from the view alias leads here.
        setCardTransactionFlag(true);

        ReaderStatus status = ReaderStatus.COMPLETE_CONNECTION;
        ReaderCommand.Builder reconnectDataBuilder = new ReaderCommand.Builder();
        reconnectDataBuilder.device = device;
        reconnectDataBuilder.transactionType = transaction;
        SimpleFragment reconnectCommand = DialogUtils.createCardStepHandler(status, reconnectDataBuilder.build(), NoOpListener.INSTANCE);
        sendRequest(activity, reconnectCommand);
    }

    public void onDisconnected(boolean showDialog, String message) {
        Log2.error("onDisconnectedEventReceivedOrCanNotEstablishConnection");
        // The flag is set even when no dialog is shown, so onTransactionExecutionStatusChanged
        // drops every later status until hideProgress clears it.
        wasDeviceDisconnected = true;
        if (showDialog) {
            // The current connectAlreadyInUseError value goes to the error handler, whose request
            // runs the dialog task on the UI thread.
            RequestRecord errorHandler = new RequestRecord(activity, message, connectAlreadyInUseError, this);
            errorHandler.request.runOnUiThread(new ShowConnectionErrorTask(errorHandler));
        }
    }

    public void onError(PaymentError errorMapper, SessionError fsError) {
        Log2.error("onError");

        // An ExternalErrorChecker that handles the code ends processing here. A null errorMapper skips the
        // filter.
        if (errorMapper != null)
            if (new ExternalErrorChecker(activity).check(errorMapper.category)) return;

        // During a reversal of the last operation, any error ends in the result dialog, chosen by
        // whether the session's receipt was left unprinted; no error text is shown.
        if (isReversalOfLastInProgress()) {
            showResultDialog(activity, getController().sessionManager.transactionState.receiptNotPrinted);
        }
        else if (new ActivityResultSender(getController()).supportsExternalApp) {
            // While an external application waits for the result, the flow ends through ErrorFinishTask, after the error
            // step if fsError carries errorData.
            handleErrorThen(fsError, new ErrorFinishTask(this));
        }
        else {
            // The text is derived from both the mapped error and the session error. The dialog
            // gets a category only when a mapped error exists, so a session-only error shows with
            // a null category.
            String errorText = DialogUtils.errorMessageFor(errorMapper, fsError);
            handleErrorThen(fsError, new ErrorDialogRunnable(new ErrorDialog(activity, errorText, errorMapper != null ? errorMapper.category : null, this), errorText));
        }
    }

    public final boolean isReversalOfLastInProgress() {
        // getFlowType returns this same constant here, so in this class the check reduces to the
        // transaction being REVERSAL_OF_LAST. A subclass that overrides getFlowType turns the
        // check off.
        return getFlowType() == FlowType.CARD_TRANSACTION_FLOW_CONTROLLER
            && transaction == CardOperationType.REVERSAL_OF_LAST;
    }

    public FlowType getFlowType() {
        return FlowType.CARD_TRANSACTION_FLOW_CONTROLLER;
    }

    public void onErrorWithPossibilityToRetry(String errorText, ResponseCode errorCode) {
        Log2.error("onErrorWithPossibilityToRetry");

        // As in onError, an ExternalErrorChecker that handles the code ends processing, and a null code
        // skips it.
        if (errorCode != null)
            if (new ExternalErrorChecker(activity).check(errorCode)) return;

        if (isReversalOfLastInProgress()) {
            // As in onError, a reversal in progress gets the result dialog instead of a retry
            // dialog.
            showResultDialog(activity, getController().sessionManager.transactionState.receiptNotPrinted);
        } else {
            ErrorDialog errorDialog = new ErrorDialog(activity, errorText, errorCode, this);
            ErrorDialogBinding binding = ErrorDialogBinding.inflate(errorDialog.activity.getLayoutInflater());
            ActivityContext dialogActivity = errorDialog.activity;
            DialogPlusBuilder builder = new DialogPlusBuilder(dialogActivity);
            builder.holder = new ViewHolder(binding.root);
            // Back presses and outside taps do not dismiss the dialog, leaving its finish and
            // repeat buttons as the way out.
            builder.isCancelable = false;
            builder.contentBackgroundResource = R.color.dialogBackgroundColor;
            DialogPlus dialog = builder.create();
            Button repeatButton = binding.repeatButton;
            binding.titleText.setText(R.string.card_transaction_flow_controller_processing_connection_fail);
            // A NETWORK_CONNECTION_ERROR code replaces the passed text with a fixed network
            // message. Any other code, including null, shows errorText as given.
            binding.messageText.setText(errorDialog.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR
                    ? errorDialog.activity.getResources().getString(R.string.error_network_connection_during_card_operation)
                    : errorDialog.message);
            binding.finishButton.setText(R.string.card_transaction_flow_controller_finish_capitals);
            binding.finishButton.setOnClickListener(new FinishButtonListener(errorDialog));
            // The session app's enableRetry setting decides whether the repeat button works. When
            // it is off, INVISIBLE keeps the button's space in the layout, unlike GONE.
            if (errorDialog.activity.getSessionApp().getAppConfig().enableRetry) {
                repeatButton.setText(R.string.card_transaction_flow_controller__repeat);
                repeatButton.setOnClickListener(new RepeatButtonListener(errorDialog));
            } else {
                repeatButton.setVisibility(View.INVISIBLE);
            }
            Strings.showDialogOnUiThread(errorDialog.activity, dialog);
        }
    }

    /**
     * Показываем диалог - успех транзакции на устройстве / ошибка в случае реверсала
     */
    public final void showResultDialog(ActivityContext activity, boolean b) {
        // Both outcomes pass finishActivity as the dialog's action.
        Runnable action = this::finishActivity;

        // b selects the strings: true gives the error title with the receipt-not-printed text, and
        // false gives the completed title with the need-print text.
        String title = b ? activity.getString(R.string.error_main) : activity.getString(R.string.completed);
        String description = b
                ? activity.getString(R.string.transaction_successful_but_receipt_not_printed_error)
                : activity.getString(R.string.transaction_successful_need_print_receipt);

        activity.showDialog(title, description, false, action);
    }

    @Override
    public void hideProgress() {
        Log2.info("start");
        // Clearing the disconnect flag first re-enables status handling. The reader provider is
        // then reinitialized and the reader reset before the superclass runs.
        wasDeviceDisconnected = false;
        ReaderProvider.initialize();
        ReaderProvider.getReader().reset();
        super.hideProgress();
    }

    @Override
    public void onReconnectNeeded() {
        setCardTransactionFlag(false);
        // The success dialog is asked for only outside payments. A refund with showSuccessDialog
        // on gives true; a payment gives false whatever the setting.
        boolean needToShowSuccessDialog = transaction != CardOperationType.PAYMENT && getController().getAppConfig().showSuccessDialog;
        Log2.info("serverExchangedStatus");
        // Card mode is left and the SERVER_EXCHANGING screen is queued before the reader starts
        // its exchange.
        sendStatus(ReaderStatus.SERVER_EXCHANGING);
        ReaderProvider.getReader().exchangeWithServer(needToShowSuccessDialog);
    }

    public void onTransactionDetailsReceived(DeviceState deviceState) {
        Log2.info("onTransactionDetailsReceived");
        // Stored as the controller's paymentManager, overwriting any earlier state, before the
        // progress dialog is dismissed.
        getController().paymentManager = deviceState;
        activity.dismissProgressDialog();
        // The receipt is shown from the device state right after it is stored in the app state.
        new HtmlDialogLauncher.Builder(activity.getSupportFragmentManager(), activity.getFragmentContainerId(), false)
                .build()
                .show(null, PaymentUtils.extractPayload(deviceState));
    }

    public void onReconnectNeededToProcess() {
        Log2.warn("onReconnectNeededToProcess");

        // The same finish action is given for both of the result dialog's callbacks, so either
        // choice closes the flow.
        Runnable finish = this::finishActivity;
        activity.showResultDialog(
                activity.getString(R.string.card_transaction_flow_controller_cannot_reconnect_to_device_title),
                activity.getString(R.string.card_transaction_flow_controller_cannot_reconnect_to_device_description),
                false, finish, finish
        );
    }

    public void onTransactionExecutionStatusChanged(FlowState terminalStatus) {
        Log2.debug("onTransactionExecutionStatusChanged - wasDeviceDisconnected? %s", wasDeviceDisconnected);
        // Statuses are dropped after a disconnect until hideProgress clears the flag.
        if (wasDeviceDisconnected)
            return;

        // During a reversal of the last operation, no status screen is shown.
        if (transaction == CardOperationType.REVERSAL_OF_LAST) {
            return;
        }

        // статусы терминала различаются по порядковому номеру
        ReaderStatus readerStatus;
        // Cases match FlowState by ordinal, so reordering that enum changes the behaviour
        // here.
        switch (terminalStatus.ordinal()) {

            // Only this case and the PIN case fall through to sendStatus. Every other handled case
            // returns after its own action, and any unlisted ordinal is ignored.
            case 6:
                setCardTransactionFlag(false);
                readerStatus = ReaderStatus.SERVER_EXCHANGING;
                break;

            case 10:
                activity.dismissProgressDialog();
                // The generic card prompt goes out with no card read result, replacing the
                // progress dialog.
                useCardWithStatus(CardReaderStatus.INSERT_OR_TAP_OR_SWIPE_CARD, null);
                return;

            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:

                activity.dismissProgressDialog();

                // CardStatusMapper turns each of these statuses into the card prompt that is
                // shown.
                CardReaderStatus status = new CardStatusMapper().apply(terminalStatus);
                useCardWithStatus(status, null);
                return;


            case 27:
                // This status is handed to CardReadTask on the UI thread, and no screen is sent
                // from here.
                activity.runOnUiThread(new CardReadTask(this));
                return;

            case 28:
                // Card mode is switched back on for the PIN entry screen, after the server
                // exchange case switched it off.
                setCardTransactionFlag(true);
                readerStatus = ReaderStatus.PINPAD_ENTER_PIN_STARTED;
                break;

            default:
                return;
        }
        sendStatus(readerStatus);
    }

    @Override
    public void onRequest(RequestMode response, PrintErrorType printErrorType) {
        Log2.warn("revertLastOperation");

        // The reversal processor is built now but not run; onTransactionCompleted runs it when
        // reversal receipts are printed.
        StepFactory.Step revertLastOperationHandle = operationFactory.reversalStep();
        CardPresenterTask stepHandler = new CardPresenterTask(this, printErrorType);
        transactionProcessor = ((OperationStep) revertLastOperationHandle).createProcessor(stepHandler);

        // уведомляем пользователя, что пытаемся сделать реверсал
        (new ReversalNotifier(activity, PaymentMethod.CARD)).notifyReversal(response, printErrorType);

        // Switching the type last makes later status changes and confirmation requests be ignored,
        // and it routes completion into the reversal branch.
        transaction = CardOperationType.REVERSAL_OF_LAST;
    }

    @Override
    public void onEvent(FiscalCheckResult event) {
        if (event.success) {
            // More than one item opens DialogLauncher on the UI thread instead of starting here. A
            // single item becomes the listener; for example, a list of size 1 selects its first
            // entry.
            if (event.items != null && event.items.size() > 1) {
                activity.runOnUiThread(new DialogLauncher(this, event));
            } else {
                // With null or no options none is selected.
                listener = event.items != null && !event.items.isEmpty() ? event.items.get(0) : null;
                startTransaction(transaction);
            }
        } else {
            // A failed check offers a repeat dialog on the helper's activity: finishing closes the
            // flow, and repeating runs RepeatAction.
            SlipPrinter printer = transactionHelper;
            Runnable finish = this::finishActivity;
            RepeatAction onRepeat = new RepeatAction(this);
            new RepeatDialog(printer.getActivity(), false, finish, onRepeat).show();
        }
    }

    /**
     * Начинаем транзакцию
     *
     * @param transactionType вид транзакции
     */
    public final void startTransaction(CardOperationType transactionType) {
        Log2.info("startTransaction");
        // The saved-devices dialog is queued and the step processor built before the reader is
        // told to start, so the processor exists by the time transaction data comes back.
        showSearchSavedDevicesDialog();
        initTransactionProcessor();
        // Ordinal 1 starts a payment, or continues one when pendingOperation is set, and ordinal 3
        // starts a refund through TransactionCallbacks2. Any other type throws.
        // initTransactionProcessor, which switches on the transaction field, throws first whenever
        // that field holds the same type, as in the calls from onEvent and onFinish.
        switch (transactionType.ordinal()) {
            case 1:
                if (pendingOperation != null) {
                    ReaderProvider.getReader().continuePayment(new PresenterEventRouter(this));
                } else {
                    ReaderProvider.getReader().startPayment(new PresenterEventRouter(this));
                }
                break;
            case 3:
                RefundListener refundAdapter = new TransactionCallbacks2(this);
                ReaderProvider.getReader().startRefund(refundAdapter);

                break;
            default:
                throw new IllegalArgumentException("The card transaction is going to start with unknown type");
        }
    }

    @Override
    public void onFinish() {
        // Reruns the current operation type; the ordinal-1 processor in initTransactionProcessor
        // uses this method as its repeat action.
        startTransaction(transaction);
    }

    /**
     * Этап определения нашего "шага" распознавания операции + callback
     */
    public final void initTransactionProcessor() {
        // Both supported ordinals build a processor from operationStep with the step factory's
        // print context and this controller. Ordinal 3 gets ProcessStepCallback, then
        // finishActivity; ordinal 1 gets onFinish to run again, then finishActivity. Each cast
        // requires operationStep to return an OperationStep.
        switch (transaction.ordinal()) {
            case 3:
                StepFactory.Step paymentStep = operationFactory.operationStep();
                ProcessStepCallback onProcessRefund = new ProcessStepCallback(this);
                Runnable onRepeatPayment = this::finishActivity;
                OperationStep paymentOperationStep = (OperationStep) paymentStep;
                transactionProcessor = paymentOperationStep.processorFactory.create(
                        new ProcessorRequest(paymentOperationStep.stepFactory.printContext, this, onProcessRefund, onRepeatPayment));
                break;
            case 1:
                StepFactory.Step refundStep = operationFactory.operationStep();
                Runnable onRepeatRefund = this::onFinish;
                Runnable onFinishRefund = this::finishActivity;
                OperationStep refundOperationStep = (OperationStep) refundStep;
                transactionProcessor = refundOperationStep.processorFactory.create(
                        new ProcessorRequest(refundOperationStep.stepFactory.printContext, this, onRepeatRefund, onFinishRefund));
                break;
            default:
                throw new IllegalArgumentException("Impossible transaction type");
        }
    }

    public void onTransactionDataRequested() {
        Log2.info("onTransactionDataRequested");
        TransactionDetailsHolder deviceReconnectDataBuilder = ReaderProvider.getReader();
        // The reader gets the current goods list and the configured currency code; updateList
        // replaces the goods read here.
        TransactionDataRequest.Builder b = new TransactionDataRequest.Builder(items);
        b.currencySettings = getController().getAppConfig().currencyCode;
        deviceReconnectDataBuilder.sendTransactionData(new TransactionDataRequest(b));
    }

    public synchronized void onUserInformationRequested(boolean emvApplicationPresent) {
        Log2.info("onUserInformationRequested");
        // Synchronized with the other transaction callbacks. During a reversal of the last
        // operation, no confirmation is requested.
        if (transaction == CardOperationType.REVERSAL_OF_LAST) {
            Log2.debug("onUserInformationRequested finished 'cause transaction has %s type", transaction);
            return;
        }

        ReaderStatus status;
        // true asks for the approved-with-signature screen and false for the processing-confirmed
        // one; ConfirmationAction receives the same flag.
        if (emvApplicationPresent)
            status = ReaderStatus.CARD_TRANSACTION_APPROVED_WITH_SIGN;
        else
            status = ReaderStatus.CARD_TRANSACTION_PROCESSING_CONFIRMED;

        ReaderCommand.Builder confirmDialogDataBuilder = new ReaderCommand.Builder();
        confirmDialogDataBuilder.device = device;
        // The brand stored by onReceiveCardData is shown here; it is null if no card was detected
        // earlier.
        confirmDialogDataBuilder.cardBrand = cardData;

        SimpleFragment confirmTransactionCommand = DialogUtils.createCardStepHandler(status, confirmDialogDataBuilder.build(), new ConfirmationAction(this, emvApplicationPresent));
        sendRequest(activity, confirmTransactionCommand);
    }

    public void onReceiveCardData(boolean cardDetected, CardReadResult deviceState) {
        Log2.info("onReceiveCardData");

        if (cardDetected) {

            // The brand comes from the card info the reader reports and is kept for the
            // confirmation screen.
            cardData = CardBrand.fromName(deviceState.cardInfo);

            // Определяем нужно ли показать пользователю распаршенный чип или продолжить обработку транзакции
            Log2.debug("selectShowParserOrTransactionContinue");
            // With showParsedCardData on, the parsed-data screen is shown and ParsedCardDataAction
            // continues from there. Otherwise the flow goes straight on through
            // continueWithCardData.
            if (getController().getAppConfig().showParsedCardData) {
                Log2.info("onShowParsingCardData");

                ReaderStatus status = ReaderStatus.SHOW_PARSING_CARD_DATA;
                ReaderCommand.Builder dataBuilder = new ReaderCommand.Builder();
                dataBuilder.device = device;
                dataBuilder.cardReadResult = deviceState;
                dataBuilder.cardDisplayData = createCardData();
                SimpleFragment command = DialogUtils.createCardStepHandler(status, dataBuilder.build(), new ParsedCardDataAction(this));

                // This branch requires activity to be a CardTransactionFlowActivity, or the
                // cast throws. Card mode is set directly, not through setCardTransactionFlag.
                CardTransactionFlowActivity activity = (CardTransactionFlowActivity) this.activity;
                activity.cardTransactionMode = Boolean.TRUE;
                activity.runOnUiThread(new TitleUpdateTask(activity, true)); // Меняем тайтл активити

                sendRequest(activity, command);
            } else {
                continueWithCardData(deviceState);
            }

        } else if (deviceState.readFailed) {
            // Of the failed reads, only MIFARE cards get a close dialog, whose MifareErrorListener
            // decides what follows. Other card types, and reports that are neither detected nor
            // failed, do nothing here.
            if (deviceState.cardType == CardType.MIFARE)
                activity.showCloseDialog(
                        activity.getString(R.string.read_mifare_card_error_dialog_title),
                        activity.getString(R.string.read_mifare_card_error_dialog_content),
                        false,
                        new MifareErrorListener(this),
                        null
                );
        }
    }

    public final void continueWithCardData(CardReadResult deviceState) {
        // The successful-read screen goes out first. Boolean.TRUE.equals treats a null
        // skipServerExchange as false, so only a payment explicitly marked to skip completes
        // through the core client's payment view. Everything else starts the server exchange.
        useCardWithStatus(CardReaderStatus.CARD_READ_SUCCESSFULLY, deviceState);
        if (Boolean.TRUE.equals(deviceState.skipServerExchange) && transaction == CardOperationType.PAYMENT) {
            activity.getSessionApp().coreClient.getPaymentView().completeTransaction();
        } else {
            onReconnectNeeded();
        }
    }

    /**
     * Посылаем запрос используя карту
     */
    public final void useCardWithStatus(CardReaderStatus receivedCardReaderStatus, CardReadResult deviceState) {
        Log2.info("useCardWithStatus: %s", receivedCardReaderStatus.name());
        // Card mode is on for every card prompt, including the successful-read screen.
        setCardTransactionFlag(true);

        ReaderStatus status = ReaderStatus.USE_CARD;
        ReaderCommand.Builder dialogBuilder = new ReaderCommand.Builder();
        dialogBuilder.device = device;
        dialogBuilder.transactionType = transaction;
        dialogBuilder.cardReaderStatus = receivedCardReaderStatus;
        dialogBuilder.cardDisplayData = createCardData();
        dialogBuilder.cardReadResult = deviceState;
        dialogBuilder.currencySettings = getController().getAppConfig().currencyCode;
        SimpleFragment command = DialogUtils.createCardStepHandler(status, dialogBuilder.build(), NoOpListener.INSTANCE);
        sendRequest(activity, command);
    }

    // Данные карты для отображения пользователю
    public final CardDisplayData createCardData() {
        // Only the first payment's currency is used; a card refund of an operation whose goods are
        // unknown has none (RefundDialogFactory leaves them out) and shows no currency.
        List<TransactionRequest3> payments = ((TransactionData2) data).payments;
        Long currencyCode = payments == null || payments.isEmpty() ? null : payments.get(0).currencyCode;
        // A Long currency code narrows to Integer; for example, 100L becomes 100. No payments, or
        // a null code, leaves amount null for findResult.
        Integer amount = currencyCode != null ? currencyCode.intValue() : null;

        AmountHolder amountHolder = getController().notifier.findResult(amount);

        // The display data pairs the request timestamp with the holder that findResult returns.
        return new CardDisplayData(((TransactionData2) data).timestamp, amountHolder);
    }

    public final void sendStatus(ReaderStatus status) {
        ReaderCommand.Builder deviceDialogDataBuilder = new ReaderCommand.Builder();
        deviceDialogDataBuilder.device = device;
        // Status screens carry only the device, with an action that does nothing.
        SimpleFragment infoCommand = DialogUtils.createCardStepHandler(status, deviceDialogDataBuilder.build(), NoOpListener.INSTANCE);
        sendRequest(activity, infoCommand);
    }

    public void showSearchSavedDevicesDialog() {
        Log2.debug("showSearchSavedDevicesDialog");
        // Queued on the UI thread; both onDeviceChosen and startTransaction queue it.
        activity.runOnUiThread(new SavedReadersTask(this));
    }

    public synchronized void onTransactionCompleted() {
        Log2.info("onTransactionCompleted");
        // Refund completion does nothing here; refund data is processed in
        // onTransactionDataReceived.
        if (transaction == CardOperationType.REFUND) {
            // ничего не делаем
        } else if (transaction == CardOperationType.PAYMENT) {
            activity.finish();
            // After a payment activity is null, and callbacks arriving later must not rely
            // on it.
            activity = null;
        } else if (transaction == CardOperationType.REVERSAL_OF_LAST) {
            // The host's current dialog is dismissed on the UI thread before the reversal receipt
            // is printed or the error dialog is shown.
            if (activity instanceof DialogHost)
                if (((DialogHost) activity).getCurrentDialog() != null)
                    activity.runOnUiThread(new DismissDialogTask(this));

            if (getController().getAppConfig().printReversalReceipt) {
                // The processor here is whichever was set last; after onRequest it is the reversal
                // step's, and it works from the stored session.
                transactionProcessor.process(getController().sessionManager);
            } else {
                showErrorDialog(PaymentMethod.CARD, PrintErrorType.UNKNOWN);
            }
        } else {
            // Other types drop the activity reference without finishing the activity.
            activity = null;
        }
    }

    public synchronized void onTransactionDataReceived(TransactionData5 payment) {
        Log2.info("onTransactionDataReceived");

        // The session is stored before any branch, so onTransactionCompleted and the result
        // dialogs read this payment.
        getController().sessionManager = payment;

        if (payment.transactionType == CardOperationType.REVERSAL_OF_LAST) {
            // A reversal reported in the data switches the operation type without processing
            // anything here.
            this.transaction = CardOperationType.REVERSAL_OF_LAST;
        } else {
            if (transaction == CardOperationType.REFUND) {
                if (transaction != CardOperationType.REVERSAL_OF_LAST) {
                    // For a refund, the progress dialog is kept as the pending dialog while the
                    // processor built in initTransactionProcessor runs on this payment.
                    activity.pendingDialog = activity.progressDialog;
                    transactionProcessor.process(payment);
                } else {
                    showRefundDialog(PaymentMethod.CARD);
                }
            } else {
                Intent data = new Intent(activity, ResultActivity.class);
                data.putExtra("TransactionType", transaction);
                // The goods are copied into an ArrayList, which is Serializable as the extra
                // requires; null goods stay null.
                data.putExtra("GoodsData", items != null ? new ArrayList<TransactionRequest3>(items) : null);
                activity.openActivity(data);
                // The flow's activity finishes right after ResultActivity opens, so the receipt
                // step that follows runs without it on screen.
                activity.finish();
                // The receipt step prints beside the result screen, which its close expects.
                transactionProcessor = operationFactory.operationStep().createProcessor(this::onResultScreenClosed);
                transactionProcessor.process(payment);
            }
        }
    }

    public synchronized void onTransactionDataReceivedError(TransactionData5 payment) {
        Log2.warn("onTransactionDataReceivedError");
        // Only the session is stored; no screen is shown and no processor runs.
        getController().sessionManager = payment;
    }

    @Override
    public void onConnectionStart() {
        // This is the three-argument startTransaction, not the single-argument one in this class;
        // it is given the helper and this controller.
        startTransaction(transactionHelper, this, true);
    }

    /*
     * A reader search's outcome as the core tells it to the card flow's view (ItemListView, as
     * CardReaderStrategy calls it) and PresenterEventRouter hands it on: the reader types found,
     * none found, the serial of the reader chosen, and the device to use set up.
     */
    public void showItems(List types) { onCardReaderTypesFound(types); }

    public void clearItems() { onNoPairedDevicesFound(); }

    public void showError(String serialNumber) { onReaderConnecting(serialNumber); }

    public void hideKeyboard() { onConfigurationCompleted(); }

    /*
     * The flow's screen requests as PresenterEventRouter (the payment's view) hands them on, under
     * its names: a restart runs the operation again (onFinish), a retry says so while it runs (as
     * the cash flow's retry), a reset drops the reader's operation and connection state, a cancel
     * drops the operation and closes the screen (finishActivity), a stop ends the operation's
     * processing (cancelOperation: a payment's queue goes on to its completion, as after the bonus
     * host's failure, whose go-bonus step OperationResultCallback skipped), a UI refresh
     * re-attaches the reader to the screen, an updated list is the goods the flow sends the reader;
     * busy is the card screen mode a card step screen is shown in (setCardTransactionFlag), and a
     * step screen goes out as the flow's own do (sendRequest).
     */
    public void onRestartRequested() { onFinish(); }

    /**
     * Shows the processing dialog with the repeat title while the rerun runs; it starts nothing by
     * itself.
     */
    public void showRetry() {
        activity.showProcessingDialog(activity.getString(R.string.operation_repeat),
                activity.getString(R.string.base_activity_executing_operation));
    }

    public void onResetRequested() { ReaderProvider.getReader().reset(); }

    public void onCancelRequested() { finishActivity(); }

    public void onStopRequested() { cancelOperation(); }

    public void onUiRefreshRequested() { onActivityUpdateUiThread(); }

    /**
     * The new goods are what onTransactionDataRequested sends to the reader and what the result
     * screen receives.
     */
    public void updateList(List goods) { items = goods; }

    public void setBusy(boolean busy) { setCardTransactionFlag(busy); }

    public void navigate(ActivityContext activity, BaseFragment command) { sendRequest(activity, command); }

    /** The terminal and merchant ids the processing server knows this terminal by (the core's). */
    public TerminalIdentity getTerminalInfo() {
        return router.getCallbackRegistry().controller.transactionHandler.terminalInfo;
    }

    @Override
    public void onCardReadersFound(List<String> devices) {
        Log2.info("onDeviceToConnectSelectionRequested");
        // Both reader-search outcomes run StopPrinterTask on the UI thread before the superclass
        // handles the result.
        activity.runOnUiThread(new StopPrinterTask(this));

        super.onCardReadersFound(devices);
    }

    @Override
    public void onNoPairedDevicesFound() {
        Log2.warn("onNoBoundedDevicesFound");
        activity.runOnUiThread(new StopPrinterTask(this));

        super.onNoPairedDevicesFound();
    }

    /**
     * Запускаем обработчик ошибки или просто вызываем runnable обработки результата транзакции
     */
    public final void handleErrorThen(SessionError error, Runnable onFinish) {
        // An error step runs only when the session error carries a session. It replaces the
        // current processor, and ActionRunnable2 is given onFinish. A null error or a null session
        // runs onFinish at once.
        if (error != null && error.session != null) {
            ActionRunnable2 stepHandler = new ActionRunnable2(this, onFinish);
            transactionProcessor = ((OperationStep) operationFactory.errorStep()).createProcessor(stepHandler);
            transactionProcessor.process(error.session);
        } else {
            onFinish.run();
        }
    }

    /**
     * Устанавливаем во флаг, нужно ли нам показывать какой-то диалог или он сам появится + бросаем нотификацию, чтобы
     * изменилось отображение тайтла
     */
    public final void setCardTransactionFlag(boolean value) {
        // After onTransactionCompleted clears activity, instanceof is false for null, so the flag
        // and the title are left alone.
        if (this.activity instanceof CardTransactionFlowActivity) {
            CardTransactionFlowActivity activity = (CardTransactionFlowActivity) this.activity;
            activity.cardTransactionMode = value;
            activity.runOnUiThread(new TitleUpdateTask(activity, value)); // Меняем тайтл
        }
    }

    public void finishWithIntent(Intent intent) {
        // The operation type is added to the caller's intent before the new screen opens and the
        // flow's activity finishes.
        intent.putExtra("TransactionType", transaction);
        activity.openActivity(intent);
        activity.finish();
    }

    public void setConnectAlreadyInUseError(Boolean connectAlreadyInUseError) {
        Log2.debug("setDialogErrorConnectAlreadyUse");
        // The stored value is what onDisconnected passes to its error handler.
        this.connectAlreadyInUseError = connectAlreadyInUseError;
    }

    public void onActivityUpdateUiThread() {
        Log2.info("onActivityUpdateUiThread");
        // The reader is attached to whatever activity the field holds at the call.
        ReaderProvider.getReader().attach(activity);
    }

    @Override
    public CardReader getReaderView() {
        return ReaderProvider.getReader();
    }

    @Override
    public void onAction(TransactionData5 payment) {
        Log2.info("continuePrinting");
        // Hands the payment to the current step processor, whichever step set it last.
        transactionProcessor.process(payment);
    }

}
