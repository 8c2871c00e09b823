package ixrarex.payment;

/**
 * The keys known to the terminal, by id and label; KeyRecordPredicate keeps the records whose key
 * it holds.
 */
public class KeyRepository {
    public final KeyLabelStore keyStore = new KeyLabelStore();
}
