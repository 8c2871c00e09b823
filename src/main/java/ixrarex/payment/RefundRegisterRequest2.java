/*
 * Builds the JSON body of a refund registration request for the json/RefundRegister path from a
 * RefundOperationData. The constructor spreads the request's fields over session, amount, card
 * operation, payment, customer and point-of-sale blocks. It then maps the payment type to an
 * operation mode and wraps refund card details and receipt contacts into the PIData block. Only
 * fields marked for serialization form the message.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest2 extends BaseMessage {
  
  /**
   * The request must be non-null, and so must its payment type, operation date and receipt mode,
   * since ordinal(), toString() and code are read from them; other fields may be null and stay
   * null.
   */
  public RefundRegisterRequest2(RefundOperationData request) {
    terminalInfo = new SessionInfo(request.operatorLogin, request.sessionToken);
    amountInfo = new AmountInfo(request.currencyCode, request.currencyExponent);
    cardInfo = new CardOperationInfo(request.amount, request.paymentType, null, request.installments,
        request.batchNumber, request.receiptNumber, null, null, null, null,
        null);
    paymentInfo = new CardDataPayload(null, request.rrn, request.transactionNumber,
        request.cardMask, request.cardExpiry, request.approvalCode, request.transactionId, request.externalId);
    customerInfo = new CustomerInfo(request.email, null, null, null, null, null, null);
    pointOfSaleInfo = new CardInfo(request.deviceId, null, request.deviceModel, request.appVersion);
    rgid = request.rgid;
    PaymentType2 paymentType = request.paymentType;
    OperationMode paymentMethod;
    // ordinals of PaymentType2
    switch (paymentType.ordinal()) {
      case 1:
        paymentMethod = OperationMode.CARD;
        break;
      case 2:
        paymentMethod = OperationMode.CASH;
        break;
      case 4:
        paymentMethod = OperationMode.ALIPAY;
        break;
      case 5:
        paymentMethod = OperationMode.ECOM;
        break;
      case 6:
        paymentMethod = OperationMode.DYNAMIC_QR;
        break;
      case 7:
        paymentMethod = OperationMode.M_VISA;
        break;
      default:
        paymentMethod = OperationMode.DEFAULT;
        break;
    }
    RefundCardDetails.Builder builder = new RefundCardDetails.Builder();
    builder.rrn = request.rrn;
    // The transaction number is sent as text, or as null when absent.
    builder.transactionNumber = request.transactionNumber == null ?  null : request.transactionNumber.toString();
    builder.cardExpiry = request.cardExpiry;
    builder.cardMask = request.cardMask;
    builder.cardHolder = request.cardHolder;
    builder.approvalCode = request.approvalCode;
    builder.cardType = request.cardType;
    builder.terminalDate = request.terminalDate;
    builder.transactionId = request.transactionId;
    builder.operationDate = request.operationDate.toString();
    // The rgid appears both at the top level and inside the refund details.
    builder.rgid = request.rgid;
    builder.posEntryMode = request.posEntryMode;
    builder.externalId = request.externalId;
    builder.merchantName = request.merchantName;
    builder.merchantAddress = request.merchantAddress;
    builder.merchantInn = request.merchantInn;
    builder.terminalName = request.terminalName;
    
    RefundCardDetails requestData = builder.build();
    
    ReceiptContacts.Builder receiptBuilder = new ReceiptContacts.Builder();
    receiptBuilder.phone = request.phone;
    receiptBuilder.email = request.email;
    receiptBuilder.receiptLanguage = request.receiptLanguage;
    // The receipt mode is sent as its code rather than as the enum.
    receiptBuilder.receiptMode = request.receiptMode.code;
    
    TransactionRequest receiptRequest = new TransactionRequest(paymentMethod, requestData, receiptBuilder.build());
    
    piData = receiptRequest;
    initialized = true;
  }
  
  /**
   * Session block built from the operator login and the session token.
   */
  @FieldSerialization
  private SessionInfo terminalInfo;
  @FieldSerialization
  private AmountInfo amountInfo;
  @FieldSerialization
  private CardOperationInfo cardInfo;
  @FieldSerialization
  private CardDataPayload paymentInfo;
  @FieldSerialization
  private CustomerInfo customerInfo;
  @FieldSerialization
  private CardInfo pointOfSaleInfo;
  @FieldSerialization
  @SerializedName("Rgid")
  private Integer rgid;
  @FieldSerialization
  @SerializedName("PIData")
  public TransactionRequest piData;
  /** Set once the message is fully built (PIData included); not part of the JSON. */
  public transient boolean initialized;
  
}
