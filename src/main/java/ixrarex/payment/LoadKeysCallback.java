/*
 * Handles the outcome of a key-loading command on the card reader. Success is passed to the
 * listener through DefaultAidConfigurator.done. Any CommandError becomes
 * TerminalError.MKSK_KEY_FAILURE through DataProcessor.fail, and the error's own details are not
 * passed on. The reader device argument is not kept.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.handlers.LoadKeysCallbackHandler;

public class LoadKeysCallback implements LoadKeysCallbackHandler {
    public final ListenerMarker listener;

    /**
     * The listener (a SignCallbackAdapter) hears whether the reader took the key.
     */
    public LoadKeysCallback(final AisinoReaderDevice aisinoReaderDevice, final ListenerMarker listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        DefaultAidConfigurator.done(listener);
    }

    @Override
    public void onError(CommandError error) {
        DataProcessor.fail(listener, TerminalError.MKSK_KEY_FAILURE);
    }
}
