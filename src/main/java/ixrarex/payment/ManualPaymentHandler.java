/*
 * For each manual payment result, clears the Aisino controller's data and then starts
 * manualDataCardPayment with the mapped request and an empty callback handler.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.handlers.ManualCardPaymentCallbackHandler;

public class ManualPaymentHandler implements ResultCallback4 {
    public final AisinoControllerInterface controller;

    public ManualPaymentHandler(AisinoControllerInterface controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(ManualPaymentRequest request, ManualPaymentCallback result) {
        // cleanData runs before the payment call, every time.
        controller.cleanData();
        controller.manualDataCardPayment(new RequestMapper().convert(request), new ManualCardPaymentCallbackHandler() {
        });
    }
}
