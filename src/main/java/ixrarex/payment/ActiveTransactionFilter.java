/*
 * Accepts a value only when its SerializableRecord detail is present, active and IN_PROCESS; a
 * value of any other type fails the cast with ClassCastException.
 */
package ixrarex.payment;

public final class ActiveTransactionFilter implements ValuePredicate {

   public final LastTransactionStore sessionRepository;

   public ActiveTransactionFilter(LastTransactionStore sessionRepository) {
      this.sessionRepository = sessionRepository;
   }

   @Override
   public final boolean test(Object value) {
      SerializableRecord serializableFacade = (SerializableRecord) value;
      RecordDetail detail = serializableFacade.detail;
      return detail != null && detail.active && detail.status == RecordStatus.IN_PROCESS;
   }

}
