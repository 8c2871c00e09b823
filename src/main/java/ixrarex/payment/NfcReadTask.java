/*
 * Starts a contactless card read as a Callable. It first checks the device's NFC adapter, then
 * copies amount, currency and read mode into the session state. Next it builds terminal parameters
 * from the DTO, resets and configures each reader manager, and checks the amount against the
 * terminal limit. When all checks pass, it tells the listener to prompt a tap and subscribes a
 * reactive chain that reads the card and builds the result on the io scheduler, bounded by the
 * DTO's timeout. Early failures reach the error listener synchronously; later outcomes arrive
 * through the subscription's handlers.
 */
package ixrarex.payment;

import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class NfcReadTask implements Callable {
    public final ValueHolder7 session;
    public final ReadCardDto readCardDto;
    public final ReadErrorListener errorListener;
    public final ReceiptMarker receiptMarker;

    @Override
    public final Object call() {
        ValueHolder7 session = this.session;
        ReadCardDto readCardDto = this.readCardDto;
        ReadErrorListener errorListener = this.errorListener;
        ReceiptMarker receiptMarker = this.receiptMarker;
        ErrorCode5 errorType = ErrorCode5.READ_CARD_ERROR;
        // The adapter comes from the SDK component's context; NfcManager.getDefaultAdapter returns
        // null on devices without NFC, which maps to NFC_ABSENT below.
        NfcAdapter defaultAdapter = ((NfcManager) ((SdkComponent) session.component).environment().context.getSystemService("nfc")).getDefaultAdapter();
        // The checks below depend on NfcStatus order: OK must be ordinal 0 and NFC_DISABLE
        // ordinal 1.
        int ordinal = (defaultAdapter == null ? DeviceSerialProvider.NfcStatus.NFC_ABSENT
                : defaultAdapter.isEnabled() ? DeviceSerialProvider.NfcStatus.OK : DeviceSerialProvider.NfcStatus.NFC_DISABLE).ordinal();
        // Stops here when NFC is missing or switched off
        if (ordinal != 0) {
            // Ordinal 1 maps to DEVICE_NFC_DISABLED and any other non-zero ordinal to
            // DEVICE_NFC_ABSENT; the session state is left untouched because it is written only
            // after this check.
            session.fail(ordinal != 1 ? ErrorCode2.DEVICE_NFC_ABSENT : ErrorCode2.DEVICE_NFC_DISABLED, errorType, errorListener);
            return new Object();
        }
        SessionState2 state = session.state;
        state.currencyCode = readCardDto.currencyCode;
        state.amount = readCardDto.amount;
        // The same session.state object is read again; the chain steps and handlers receive it
        // with the amount and currency already set.
        SessionState2 readState = session.state;
        readState.readMode = readCardDto.readMode;
        CardReaderManager reader = session.reader;
        String deviceId = ((DeviceInfo) ((SdkComponent) session.component).environment().settings().deviceInfo).deviceId;
        TransactionData4.Builder builder = new TransactionData4.Builder(readCardDto.amount, readCardDto.currencyCode, readCardDto.transactionType);
        builder.terminalTransactionLimit = readCardDto.terminalTransactionLimit;
        // The terminal's capability, type and TTQ strings are copied from the same-named DTO fields.
        builder.additionalTerminalCapabilities = readCardDto.additionalTerminalCapabilities;
        builder.terminalCapabilities = readCardDto.terminalCapabilities;
        builder.merchantNameAndLocationHex = readCardDto.merchantNameAndLocationHex;
        builder.merchantCategoryCode = readCardDto.merchantCategoryCode;
        builder.terminalCountryCode = readCardDto.terminalCountryCode;
        builder.timeoutMillis = readCardDto.timeoutMillis;
        builder.serialNumber = deviceId;
        builder.tpmCapabilities = readCardDto.tpmCapabilities;
        // The device id doubles as the terminal identification.
        builder.terminalIdentification = deviceId;
        builder.enhancedContactlessReaderCapabilities = readCardDto.enhancedContactlessReaderCapabilities;
        builder.ttq = readCardDto.ttq;
        builder.terminalType = readCardDto.terminalType;
        builder.terminalTransactionData = null;
        TransactionData4 params = new TransactionData4(builder);
        // A fresh disposables container and channel replace any left on the reader, so each call
        // starts with its own set.
        reader.disposables = new CompositeDisposable2();
        reader.channel = new ReaderChannel(reader.component);
        ReaderSource source = new ReaderSource(reader);
        SingleCreate createChain = new SingleCreate<>(source);
        // Every manager is reset and configured before the limit check, so managers are
        // reconfigured even when the limit then rejects the read.
        for (SessionController manager : reader.managers().values()) {
            TraceLog.begin("Manager initialization " + manager);
            manager.reset();
            manager.configure(params);
            TraceLog.end();
        }
        // No terminal transaction limit skips the check; a null limits list counts as not exceeded.
        if (params.terminalTransactionLimit != null) {
            List<LimitEntry> limits = ((SdkComponent) reader.component).repository().limits();
            long amount = params.amount;
            long limit = params.terminalTransactionLimit;
            int limitExceeded;
            if (limits == null) {
                limitExceeded = 0;
            } else {
                AtomicInteger strictMatches = new AtomicInteger();
                AtomicInteger otherMatches = new AtomicInteger();
                ObservableStream stream = RxPlugins.stream(SpliteratorFactory.fromCollection(limits), false);
                LimitMapper mapper = LimitMapper.INSTANCE;
                ReferencePipeline mapped = (ReferencePipeline) ((ReferencePipeline) stream).map(mapper);
                ResultType2 shape = ResultType2.REFERENCE;
                int commonFlags = OpFlags.COMMON;
                PassStage passStage = new PassStage(mapped, shape, OpFlags.MAPPING | commonFlags);
                LimitFilter filter = new LimitFilter(reader);
                new FilterOp(passStage, passStage, shape, OpFlags.FILTERING | OpFlags.SIZE_CHANGING | commonFlags, filter).forEachItem(new LimitCounter(otherMatches, strictMatches));
                // The limit itself is only allowed when nothing but strict matches were counted
                limitExceeded = (otherMatches.get() == 0 && strictMatches.get() > 0 ? amount > limit : amount >= limit) ? 1 : 0;
            }
            // Example: amount 5000 with limit 5000 passes when only strict matches were counted
            // (5000 > 5000 is false), but fails otherwise (5000 >= 5000); a limit of 4999 fails in
            // both cases.
            if (limitExceeded != 0) {
                ErrorData errorData = new ErrorData(ErrorCode2.TRANSACTION_LIMIT_EXCEEDED, errorType);
                errorListener.onError(errorData);
                return new Object();
            }
        }
        // The cast requires the receipt marker to be a TransactionFlowCallback; its enclosing
        // object's reader listener gets TAP_CARD before the chain is built.
        CardEventListener3 statusListener = ((TransactionFlowCallback) receiptMarker).this$0.readerListener;
        CardEventListener3.CardEvent status = CardEventListener3.CardEvent.TAP_CARD;
        statusListener.handleEvent(status);
        AtomicBoolean cancelled = new AtomicBoolean();
        // Steps run in this order on the io scheduler: start, check, prepare, state update, a
        // cancel check and error step, the card read, a second cancel check and error step, then
        // receipt marking and result building.
        Observable chain = Observable.just(reader.channel).map(new ReaderStartStep(reader, cancelled)).map(ReaderCheckStep.INSTANCE).map(new ReaderPrepareStep(reader)).map(new StateUpdateStep(reader, readState)).doOn(new CancelCheck(cancelled))
                .handle(ErrorMapStep.INSTANCE).flatMap(new CardReadStep(reader, createChain, params, readState, receiptMarker, cancelled)).doOn(new ReadCancelCheck(cancelled)).handle(ReadErrorMapStep.INSTANCE).map(new ReceiptMarkerStep(receiptMarker))
                .map(new ResultBuildStep(reader, readState)).executeOn(SchedulerPool.io);
        // The timeout covers the whole chain, its timer runs on the computation scheduler, and no
        // fallback source is given.
        long timeoutMillis = params.timeoutMillis;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = SchedulerPool.computation;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The subscription is returned at once, so call() does not wait for the card; success and
        // failure go to separate handlers sharing the reader, read state and listener.
        Disposable subscription = new TimeoutObservable<>(chain, timeoutMillis, unit, scheduler, null).doOn(new TimeoutCancelCheck(cancelled)).consume(new ReadSuccessHandler(reader, errorListener, readState), new ReadErrorHandler(reader, readState, errorListener));
        reader.disposables.add(subscription);
        return new Object();
    }

    public NfcReadTask(ValueHolder7 session, ReadCardDto readCardDto, ReadErrorListener errorListener, ReceiptMarker receiptMarker) {
        this.session = session;
        this.readCardDto = readCardDto;
        this.errorListener = errorListener;
        this.receiptMarker = receiptMarker;
    }
}
