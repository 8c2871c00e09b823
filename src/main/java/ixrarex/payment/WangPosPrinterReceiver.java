/*
 * Receives callbacks from the WangPos printer library; the constructor takes a PrintResultHandler
 * but keeps no reference to it.
 */
package ixrarex.payment;

import ru.fenvavo.wangposprinterlibrary.WangPosExternalCallbackReceiver;

/**
 * Receiver for WangPos responses
 */

public class WangPosPrinterReceiver implements WangPosExternalCallbackReceiver {
    public WangPosPrinterReceiver(PrintResultHandler context) {
    }
}
