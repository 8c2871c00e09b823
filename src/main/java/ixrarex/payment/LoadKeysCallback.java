package ixrarex.payment;

import ru.fenvavo.aisino_common.handlers.LoadKeysCallbackHandler;

public class LoadKeysCallback implements LoadKeysCallbackHandler {

    /**
     * Both arguments are ignored and the callback keeps no state.
     */
    public LoadKeysCallback(final AisinoReaderDevice aisinoReaderDevice, final ListenerMarker listener) {
    }
}
