package ixrarex.payment;

/**
 * Copies an Item into a ContactlessLimit field for field; input of any other type throws
 * ClassCastException.
 */
public class PaymentRequestMapper extends NullSafeConverter {
  
  @Override
  public Object convert(Object value) {
    Item src = (Item) value;
    ContactlessLimit.Builder builder = new ContactlessLimit.Builder(src.aid, src.transactionLimit, src.floorLimit, src.cvmLimit, src.zeroAmountAllowed, src.tacDefault, src.tacDenial);
    builder.statusCheck = src.statusCheck;
    builder.tacOnline = src.tacOnline;
    builder.transactionLimitOnDevice = src.transactionLimitOnDevice;
    builder.terminalRiskManagement = src.terminalRiskManagement;
    builder.currencyCode = src.currencyCode;
    return builder.build();
  }
  
}
