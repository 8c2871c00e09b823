/*
 * Base body for refund requests, built once from a RequestContext. Each FieldSerialization field
 * is one serialized section: the session header, the amount, the terminal, a merchant block
 * holding only the merchant id, the transaction details with the card data, auth with the local
 * timezone offset, and piData, which Gson writes under the name PIData. The constructor also picks
 * the payment system by name and turns the card read method into the string sent in the card
 * attributes.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public abstract class BaseRefundRequest extends BaseMessage {
   @FieldSerialization
   private SessionInfo header;
   @FieldSerialization
   private AmountInfo amount;
   @FieldSerialization
   private TerminalInfo terminal;
   @FieldSerialization
   private CardDataPayload merchant;
   @FieldSerialization
   private TransactionDetails transaction;
   @FieldSerialization
   public CardInfo auth;
   @FieldSerialization
   @SerializedName("PIData")
   private TransactionRequest piData;

   public BaseRefundRequest(RequestContext context) {
      this.header = new SessionInfo(context.sessionId, context.sessionToken);
      this.amount = new AmountInfo(context.amount, context.currency);
      this.terminal = new TerminalInfo(context.terminalNumber, context.terminalSerial, context.terminalModel);
      this.merchant = new CardDataPayload(null, null, null, null, null, null, context.merchantId, null);
      this.transaction = new TransactionDetails(null, null, null, null, null, null, context.encryptedData, context.cardNumber, context.ksn, context.emvData, context.fallback, null, null, null, null, null, null);
      String offset = HexUtils2.currentTimezoneOffset();
      this.auth = new CardInfo(null, null, null, offset);
      // context.paymentType must be non-null here, or the constructor throws NullPointerException.
      // A type that names no instrument of its own is sent as DEFAULT.
      OperationMode paymentSystem = OperationMode.DEFAULT;
      // Matching is by exact, case-sensitive equality between a constant's name and
      // context.paymentType.name.
      for (OperationMode mode : OperationMode.values()) {
         if (mode.name().equals(context.paymentType.name)) {
            paymentSystem = mode;
         }
      }

      CardAttributes.Builder cardBuilder = new CardAttributes.Builder();
      String readMethodName;
      ReadMethod readMethod = context.readMethod;
      if (readMethod == null) {
         readMethodName = null;
      } else {
         // The mapping goes by ordinal, so the result depends on ReadMethod's declaration order:
         // ordinal 1 gives CHIP, 2 gives NFC, 4 gives MAGNETIC, and any other ordinal, 0 and 3
         // included, gives MANUAL. Reordering the constants changes the string that is sent.
         int ordinal = readMethod.ordinal();
         readMethodName = ordinal != 1 ? ordinal != 2 ? ordinal != 4 ? "MANUAL" : "MAGNETIC" : "NFC" : "CHIP";
      }

      cardBuilder.readMethod = readMethodName;
      cardBuilder.cardNumber = context.cardNumber;
      cardBuilder.fallback = context.fallback;
      cardBuilder.encryptedData = context.encryptedData;
      cardBuilder.ksn = context.ksn;
      cardBuilder.emvData = context.emvData;
      cardBuilder.cardholderName = context.cardholderName;
      cardBuilder.cardExpiry = context.cardExpiry;
      CardAttributes cardAttributes = cardBuilder.build();

      ExtraAttributes.Builder extraBuilder = new ExtraAttributes.Builder();
      extraBuilder.reference = context.reference;
      ExtraAttributes extraAttributes = extraBuilder.build();

      this.piData = new TransactionRequest(paymentSystem, cardAttributes, extraAttributes);
      String finalOffset = HexUtils2.currentTimezoneOffset();
      this.auth = new CardInfo(null, null, null, finalOffset);
   }
}
