package ixrarex.payment;

public final class PaymentServiceNotifier implements Runnable {

   public final PaymentService paymentService;

   public PaymentServiceNotifier(PaymentService paymentService) {
      this.paymentService = paymentService;
   }

   @Override
   public final void run() {
      // Each run shows the refund's success dialog for ALIPAY.
      paymentService.showRefundDialog(PaymentMethod.ALIPAY);
   }
}
