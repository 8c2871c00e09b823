package ixrarex.payment;

/**
 * The keys known to the terminal, by id and label; KeyRecordPredicate keeps the records whose key
 * it holds. What fills it is not known: the first commit writes no keyStore, and the predicate's
 * only caller (ResponseSourceProvider, left out) hands it a Request and tests Response items.
 */
public class KeyRepository {
    public final KeyLabelStore keyStore = new KeyLabelStore();
}
