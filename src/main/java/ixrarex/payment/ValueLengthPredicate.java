package ixrarex.payment;

import java.util.Objects;

public final class ValueLengthPredicate implements Predicate {
 public final ContactlessLimitFilter validator;

 /**
  * Accepts only TransactionParams2 values whose AID is exactly 10 characters. A null AID is rejected.
  */
 @Override
 public final boolean test(Object value) {
  ContactlessLimitFilter filter = this.validator;
  TransactionParams2 entry = (TransactionParams2) value;
  Objects.requireNonNull(filter);
  String aid = entry.aid;
  return aid != null && aid.length() == 10;
 }

 public ValueLengthPredicate(ContactlessLimitFilter validator) {
  this.validator = validator;
 }
}
