/*
 * A request task for a SerializableRecord2, built from the record and a reader style.
 */
package ixrarex.payment;

public class ReceiptScreen extends RequestTask2<SerializableRecord2> {
  public ReceiptScreen(SerializableRecord2 data, ReaderStyle style) {
    super(data, style);
  }
}
