/*
 * Implements the library's StopCallbackHandler with no members of its own.
 */
package ixrarex.payment;

import m4bank.ru.wangposlib.handlers.StopCallbackHandler;

public class WangPosStopCallback implements StopCallbackHandler {
    public WangPosStopCallback(WangPosController controller, WangPosStopTask task) {}
}
