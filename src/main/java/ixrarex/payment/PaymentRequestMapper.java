package ixrarex.payment;

/**
 * Copies an Item (a currency's contactless limits) into a ContactlessLimit field for field; input
 * of any other type throws ClassCastException.
 */
public class PaymentRequestMapper extends NullSafeConverter {
  
  @Override
  public Object convert(Object value) {
    Item src = (Item) value;
    // The item's id is the currency code; its texts and flags are the limits and their checks, in
    // the order the limit takes them.
    ContactlessLimit.Builder builder = new ContactlessLimit.Builder(src.id, src.name, src.content, src.format, src.visible, src.preview, src.fullscreen);
    builder.odcvmTransactionLimitCheck = src.overwrite;
    builder.hasFloorLimit = src.keepScreen;
    builder.tag9F5A = src.value;
    builder.odcvmTransactionLimit = src.type;
    builder.terminalFloorLimit = src.status;
    return builder.build();
  }
  
}
