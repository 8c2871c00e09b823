package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest extends PaymentInfo {
   public RefundRegisterRequest(RegisterOperationData context) {
      super(context);
      // Always sends M_VISA with no card part; the terminal part names the device, the terminal
      // and the operation's RRN.
      OperationMode paymentSystem = OperationMode.M_VISA;

      TerminalInformation attributes = new TerminalInformation();
      attributes.serialNumber = context.deviceSerial;
      attributes.readerNumber = context.terminalId;
      attributes.rtp = context.rrn;

      this.piData = new TransactionRequest(paymentSystem, (CardResult) null, attributes);
   }
}
