package ixrarex.payment;

import android.support.annotation.NonNull;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest6 extends PaymentInfo {
  public RefundRegisterRequest6(@NonNull PaymentRequestData params) {
    super(params);

    TerminalInformation info = new TerminalInformation();
    info.readerNumber = params.terminalId;
    info.rtp = params.orderId;
    // Always ECOM with no card part; only the terminal and the order go into the terminal part.
    piData = new TransactionRequest(OperationMode.ECOM, (CardResult) null, info);
  }
}
