package ixrarex.payment;

public final class PaymentServiceNotifier implements Runnable {

   public final PaymentService paymentService;

   public PaymentServiceNotifier(PaymentService paymentService) {
      this.paymentService = paymentService;
   }

   @Override
   public final void run() {
      // Each run starts a payment with ALIPAY as the method.
      paymentService.startPayment(PaymentMethod.ALIPAY);
   }
}
