// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a keyed-in card's handler. It has no events:
// the app's one handler (ManualPaymentHandler) overrides none, so nothing in the app hears a keyed-in card's result.
package ru.fenvavo.aisino_common.handlers;

public interface ManualCardPaymentCallbackHandler {
}
