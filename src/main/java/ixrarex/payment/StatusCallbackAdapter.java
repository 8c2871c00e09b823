/*
 * Implements the status callback interface and holds the reader status handler passed at
 * construction.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.handlers.StatusCallback;

public final class StatusCallbackAdapter implements StatusCallback {
    public final ReaderStatusHandler handler;

    public StatusCallbackAdapter(ReaderStatusHandler handler) {
        this.handler = handler;
    }
}
