package ixrarex.payment;

@JsonRoute("json/RefundRegister")
public class RefundRegisterRequest extends PaymentInfo {
   public RefundRegisterRequest(RegisterContext context) {
      super(context);
      // Always sends M_VISA with no card attributes. context.original must be non-null, or
      // construction throws NullPointerException.
      PaymentMethod paymentSystem = PaymentMethod.M_VISA;

      ExtraAttributes.Builder builder = new ExtraAttributes.Builder();
      builder.transactionId = context.transactionId;
      builder.originalReference = context.original.reference;
      builder.reference = context.reference;
      ExtraAttributes attributes = builder.build();

      this.piData = new TransactionRequest(paymentSystem, (CardAttributes)null, attributes);
   }
}
