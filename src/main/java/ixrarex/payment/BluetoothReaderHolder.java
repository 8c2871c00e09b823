package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class BluetoothReaderHolder {
    public ReaderActivator reader;
    public final ReaderEventListener callback;
    /** The manager holding the selected reader (ReaderSelector sets and selects it there). */
    public final ReaderManager provider;
    /** The options the reader is activated with (CardReaderTypeHandler); none until given. */
    public RequestOptions2 settings;

    /**
     * Builds the reader chain from a no-op callback through the handler, serializer and manager.
     * The callback passed in is only stored here and is not wired into that chain.
     */
    public BluetoothReaderHolder(Context context, ReaderEventListener callback) {
        BluetoothAdapter.getDefaultAdapter();
        EmptyHolder10 readerAccessory = new EmptyHolder10();
        NoOpCallback readerCallback = new NoOpCallback();
        HandlerHolder replyHandler = new HandlerHolder(readerCallback);
        Serializer commandExecutor = new Serializer(replyHandler);
        ReaderManager readerManager = new ReaderManager(context, readerAccessory, commandExecutor);
        this.reader = new ReaderActivator(readerManager);
        this.provider = readerManager;
        this.callback = callback;
    }
}
