package ixrarex.payment;

/**
 * Unregisters the source's download completion receiver once the download has finished.
 */
public final class ReceiverUnregisterer implements Runnable {
    public final FirmwareDownloadSource source;

    public ReceiverUnregisterer(FirmwareDownloadSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        if (source.receiver != null) {
            source.context.unregisterReceiver(source.receiver);
            source.receiver = null;
        }
    }
}
