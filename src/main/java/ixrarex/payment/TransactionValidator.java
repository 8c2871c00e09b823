package ixrarex.payment;

/**
 * Accepts an application (AID) entry a reader can load: its AID is hex, whole bytes, 5 to 16
 * bytes long.
 */
public class TransactionValidator implements Predicate<TransactionParams2> {
    @Override
    public boolean test(TransactionParams2 entry) {
        if (entry == null || entry.aid == null) {
            return false;
        }
        int length = entry.aid.length();
        return length >= 10 && length <= 32 && length % 2 == 0 && entry.aid.matches("[0-9A-Fa-f]+");
    }
}
