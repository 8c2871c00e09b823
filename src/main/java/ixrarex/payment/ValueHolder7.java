package ixrarex.payment;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Callable;

/**
 * The card-reader SDK's session: what its tasks share (the PIN entry controller with the brand
 * managers, the card session's state, the reader, the executor the tasks run on) and the reports
 * of a failed step to the step's callback. Callers hold it as an EventMarker and cast it.
 */
public class ValueHolder7 implements EventMarker {
    public final PinEntryController pinEntryController;
    /** The same controller, under the name some tasks read it by. */
    public final PinEntryController controller;
    public final SessionState2 sessionState;
    /** The same state, under the name some tasks read it by. */
    public final SessionState2 state;
    /** The service the cardholder's PIN is asked through. */
    public final PinEntryService trackingRule;
    public final SessionExecutor executor;
    /** The same executor, under the name some tasks subscribe through. */
    public final SessionExecutor eventBus;
    /** The SDK's dependency component; its users cast it. */
    public final Object component;
    public final CardReaderManager reader;
    /** The holder of a result the session waits for (a TaskResultHolder); its users cast it. */
    public final Object provider;
    public final DeviceSerialProvider deviceSerialProvider;
    /** The operation the session works on now (a reversal puts the operation it reverses here). */
    public final OperationStore transactionStore = new OperationStore();
    public Object cachedValue;
    public Object value;
    /** The screen a card read runs from, and its NFC adapter, set before each read. */
    public Activity activity;
    public NfcHelper nfcHelper;

    public ValueHolder7(Context context, Object component, CardReaderManager reader, PinEntryController pinEntryController,
                        SessionState2 sessionState, PinEntryService trackingRule, Object provider, SessionExecutor executor) {
        this.component = component;
        this.reader = reader;
        this.pinEntryController = pinEntryController;
        this.controller = pinEntryController;
        this.sessionState = sessionState;
        this.state = sessionState;
        this.trackingRule = trackingRule;
        this.provider = provider;
        this.executor = executor;
        this.eventBus = executor;
        this.deviceSerialProvider = new DeviceSerialProvider(context);
    }

    public void reportError(ErrorCode2 code, ErrorCode5 type, BaseCallback callback) {
        callback.onError(new ErrorData(code, type));
    }

    /**
     * A PIN entry step's failure. The handler reports errors as a ResultSource3 (as EventForwarder2
     * hands a failed PIN result to it), or the cast throws.
     */
    public void onError(ErrorCode2 code, ErrorCode5 type, ExtendedHandler handler) {
        ((ResultSource3) handler).onResult(new ErrorData(code, type));
    }

    public void fail(ErrorCode2 code, ErrorCode5 type, ReadErrorListener listener) {
        listener.onError(new ErrorData(code, type));
    }

    /**
     * Stops the reader: the tasks under way on the executor are dropped and the session lets go
     * of the screen it read from and its NFC adapter.
     */
    public void close(Stoppable callback) {
        executor.cancel();
        activity = null;
        nfcHelper = null;
        callback.stop();
    }

    /** Stops the card operation under way: its tasks on the executor are dropped. */
    public void abort(Stoppable callback) {
        executor.cancel();
        callback.stop();
    }

    /** Reads the device's serial number on the executor; a failure is GET_DEVICE_INFO_ERROR. */
    public void requestDeviceInformation(final FallbackCallback callback) {
        Callable<Result3<DeviceInformation>> task = new Callable<Result3<DeviceInformation>>() {
            @Override
            public Result3<DeviceInformation> call() {
                return deviceSerialProvider.getSerialNumber();
            }
        };
        executor.execute(task, new Single.ConsumerPair<Result3<DeviceInformation>>(new ThrowingConsumer<Result3<DeviceInformation>>() {
            @Override
            public void accept(Result3<DeviceInformation> result) {
                if (result.value != null) {
                    callback.onResult(result.value);
                } else {
                    callback.onError(result.error);
                }
            }
        }, new ThrowingConsumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                callback.onError(new ErrorData(ErrorCode2.GET_DEVICE_INFO_ERROR, ErrorCode5.GET_DEVICE_INFO_ERROR));
            }
        }));
    }
}
