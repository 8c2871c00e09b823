/*
 * RequestTask2 for a SerializableRecord2, passing the record and ReaderStyle straight to the
 * superclass.
 */
package ixrarex.payment;

public class SerializableRecordTask extends RequestTask2<SerializableRecord2> {
   public SerializableRecordTask(SerializableRecord2 record, ReaderStyle style) {
      super(record, style);
   }
}
