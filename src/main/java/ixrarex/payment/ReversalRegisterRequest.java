/*
 * Reversal registration request for json/ReversalRegister, built in a single constructor pass from
 * a RequestConfig2. The constructor spreads the config over the merchant, terminal, amount, card
 * and processing parts and chooses an operation mode. It then assembles PIData from card details
 * and processing details. Fields marked FieldSerialization form the payload, and two of them carry
 * explicit serialized names.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/ReversalRegister")
public class ReversalRegisterRequest extends BaseMessage {
  @NonNull
  @FieldSerialization
  private SessionInfo merchantInfo;

  @NonNull
  @FieldSerialization
  private TerminalInfo terminalInfo;

  @NonNull
  @FieldSerialization
  private AmountInfo amountInfo;

  @Nullable
  @FieldSerialization
  private CardInfo cardInfo;

  @NonNull
  @FieldSerialization
  private CardDataPayload processingInfo;

  @FieldSerialization
  @Nullable
  @SerializedName("Auto")
  private Boolean auto;

  /** The registration the reversed operation was made under; sent as Rgid as it is set before sending. */
  @FieldSerialization
  @SerializedName("Rgid")
  public Integer registrationId;

  @FieldSerialization
  @SerializedName("PIData")
  @NonNull
  public TransactionRequest piData;

  /** Set once the request is fully built. */
  public boolean ready;

  public ReversalRegisterRequest(@NonNull RequestConfig2 request) {
    merchantInfo = new SessionInfo(request.name, request.description);
    terminalInfo = new TerminalInfo(request.width, request.height);

    // Only the timestamp, count, weight and depth are filled; the remaining amount slots stay
    // null.
    amountInfo = new AmountInfo(request.timestamp, null, null,
        request.count, request.weight, request.depth, null, null, null, null, null);

    cardInfo = new CardInfo(request.token, null, request.url, request.email);

    // Only the locale is set in the processing payload.
    processingInfo = new CardDataPayload(null, null, null, null,
        null, null, request.locale, null);

    auto = request.enabled;
    OperationMode mode = request.policy;

    // An explicit policy takes precedence. Without one, the billing ordinal picks the mode, so
    // ordinal 3 gives ECOM and ordinal 6 or higher gives DEFAULT. In that case billing must be
    // non-null.
    if (mode == null) {
      switch (request.billing.ordinal()) {
        case 0:
          mode = OperationMode.CARD;
          break;
        case 1:
          mode = OperationMode.CASH;
          break;
        case 2:
          mode = OperationMode.ALIPAY;
          break;
        case 3:
          mode = OperationMode.ECOM;
          break;
        case 4:
          mode = OperationMode.DYNAMIC_QR;
          break;
        case 5:
          mode = OperationMode.M_VISA;
          break;
        default:
          mode = OperationMode.DEFAULT;
          break;
      }
    }

    CardDetails.Builder builder = new CardDetails.Builder();
    builder.region = request.region;
    builder.code = request.code;
    builder.limit = request.limit;
    builder.label = request.label;
    builder.message = request.message;
    builder.status = request.status;
    CardDetails cardDetails = builder.build();


    ProcessingInfo.Builder builder2 = new ProcessingInfo.Builder();
    builder2.reason = request.version;
    // options must be non-null here, since its code becomes the currency.
    builder2.currency = request.options.code;
    ProcessingInfo processingDetails = builder2.build();
    piData = new TransactionRequest(mode, cardDetails, processingDetails);
    // Set last, so it becomes true only after piData has been assigned.
    ready = true;
  }
}
