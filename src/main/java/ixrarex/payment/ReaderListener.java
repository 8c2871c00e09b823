package ixrarex.payment;

import java.util.List;

/**
 * Hears what ReaderManager's reader does: it is ready, it failed to connect, it found these
 * devices, or it was lost. Adds these to BaseListener's progress codes.
 */
public interface ReaderListener extends BaseListener {
    void onReaderReady(SignDevice reader);

    void onReaderFailed(SignDevice reader);

    void onDevicesFound(List<String> devices);

    void onReaderLost(SignDevice reader);
}
