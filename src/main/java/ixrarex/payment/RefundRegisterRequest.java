/*
 * Refund-register request for the json/RefundRegister path. PaymentInfo fills the shared fields,
 * and the constructor then sets piData so that its extra attributes carry only the transaction id
 * and the reference.
 */
package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest extends PaymentInfo {
   public RefundRegisterRequest(RegisterOperationData context) {
      super(context);
      // Always sends M_VISA with no card attributes.
      OperationMode paymentSystem = OperationMode.M_VISA;

      ExtraAttributes.Builder builder = new ExtraAttributes.Builder();
      builder.transactionId = context.transactionId;
      builder.reference = context.reference;
      ExtraAttributes attributes = builder.build();

      this.piData = new TransactionRequest(paymentSystem, (CardAttributes)null, attributes);
   }
}
