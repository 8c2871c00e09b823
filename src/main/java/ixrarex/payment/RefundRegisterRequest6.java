package ixrarex.payment;

import android.support.annotation.NonNull;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest6 extends PaymentInfo {
  public RefundRegisterRequest6(@NonNull RefundParams params) {
    super(params);

    ProcessingInfo.Builder builder = new ProcessingInfo.Builder();
    builder.channel = params.channel;
    builder.currency = params.currency.code;
    builder.reason = params.reason;
    // Always ECOM with no card details; only channel, currency code and reason go into processing
    // info.
    piData = new TransactionRequest(PaymentMode.ECOM, (CardDetails) null, builder.build());
  }
}
