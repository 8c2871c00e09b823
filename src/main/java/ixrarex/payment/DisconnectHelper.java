package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DisconnectHelper {

    public final SignDevice connection;
    /** Runs the reader's long steps (an update's install) off the calling thread, one at a time. */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /** The operation this reader runs; until one is set it names none (a null key). */
    public OperationAccessParams operation = new OperationAccessParams(null);

    /**
     * The name of the reader model the device was connected as: the model its ReaderManager
     * connected last (TerminalModel), or null for a device no ReaderManager connected.
     */
    public final String name;

    public DisconnectHelper(SignDevice connection) {
        this.connection = connection;
        this.name = modelName(connection);
    }

    public static String modelName(SignDevice connection) {
        if (connection instanceof TerminalBase
                && ((TerminalBase<?>) connection).channel.defaultDelegate instanceof ReaderManager) {
            TerminalModel model = ((ReaderManager) ((TerminalBase<?>) connection).channel.defaultDelegate).lastReaderType;
            return model != null ? model.name() : null;
        }
        return null;
    }

    public void configure(boolean isConfigure, final DeferredAction handler) {
        connection.onResult(isConfigure, new SuccessResponseHolder(handler));
    }

    public void disconnect(LifecycleListener callback) {
        DisconnectCallbackAdapter adapter = new DisconnectCallbackAdapter(new CardErrorMapper(), callback);
        // Assumes the connection is a TerminalBase; any other implementation throws
        // ClassCastException.
        TerminalBase<?> device = (TerminalBase<?>) connection;
        Log2.debug("disconnectWithOutCallBacks + handler");
        device.channel.start(adapter);
    }

    // The timeout argument is not forwarded to the controller.
    public void disconnectWithTimeout(LifecycleListener callback, Integer timeout) {
        DisconnectCallbackAdapter adapter = new DisconnectCallbackAdapter(new CardErrorMapper(), callback);
        TerminalBase<?> device = (TerminalBase<?>) connection;
        Log2.debug("disconnectWithOutCallBacks + handler + timeout");
        device.channel.connectWithTimeout(adapter, null);
    }

    public TerminalInfo getTerminalInfo() {
        ResponseHolder response = connection.getDeviceInfo();
        // Missing device info yields null, not an empty TerminalInfo.
        if (response == null) {
            return null;
        }
        TerminalInfo.Builder builder = new TerminalInfo.Builder();
        builder.model = response.getFirst();
        builder.firmwareVersion = response.getSecond();
        builder.version = response.getThird();
        // The serial number is taken from the response's headers field, not from a fourth value.
        builder.serialNumber = response.headers != null ? response.headers.get("serialNumber") : null;
        return new TerminalInfo(builder);
    }

    public boolean isConnected() {
        // Reads the channel flag directly, so the same TerminalBase cast rule applies.
        return ((TerminalBase<?>) connection).channel.active;
    }

    public void sendRequest(KeyData2 request, DialogCallback callback) {
        DataConverter requestConverter = new DataConverter();
        // The request is converted to the CardKey the reader writes on the way out. The reply is
        // converted back before it reaches the callback.
        connection.sendRequest((CardKey) requestConverter.apply(request),
                new SignCallbackAdapter(new CardErrorMapper(), callback));
    }

    /** sendRequest under the load-key task's name: the request is the key data its converter gives. */
    public void process(Object request, DialogCallback callback) {
        sendRequest((KeyData2) request, callback);
    }

    public OperationAccessParams getOperation() {
        return operation;
    }

    public boolean isMode() {
        return connection.isModeEnabled();
    }

    /** Runs the action on the main thread, after delayMillis when given. */
    public void post(final Action4 action, Long delayMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                action.execute();
            }
        };
        if (delayMillis == null) {
            handler.post(task);
        } else {
            handler.postDelayed(task, delayMillis);
        }
    }
}
