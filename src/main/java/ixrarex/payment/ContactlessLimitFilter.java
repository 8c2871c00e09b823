package ixrarex.payment;

/**
 * Accepts a contactless AID entry when its AID is 10 characters long and each of its limit codes
 * is made of whole bytes.
 */
public class ContactlessLimitFilter implements Predicate<TransactionParams2> {

    @Override
    public boolean test(TransactionParams2 entry) {
        return entry != null && new ValueLengthPredicate(this).test(entry) && new QueryPredicate(this).test(entry);
    }
}
