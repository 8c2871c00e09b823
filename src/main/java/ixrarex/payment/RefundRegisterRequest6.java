/*
 * Refund registration request posted to json/RefundRegister. Besides the base fields, it sets
 * PIData to ECOM mode with no card details, carrying the channel, currency code and reason from
 * the parameters.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest6 extends PaymentInfo {
  public RefundRegisterRequest6(@NonNull PaymentRequestData params) {
    super(params);

    ProcessingInfo.Builder builder = new ProcessingInfo.Builder();
    builder.channel = params.channel;
    builder.currency = params.currencyCode;
    builder.reason = params.reason;
    piData = new TransactionRequest(OperationMode.ECOM, (CardDetails) null, builder.build());
  }
}
