package ixrarex.payment;

/**
 * Turns a terminal key's master key form into the KeyType5 a KeyData2 carries: both spellings of
 * a master key (TPMK and TMPK) give the same KeyType5, as MasterKeyFormMapper and
 * MasterKeyFormConverter map them; an unknown form gives null.
 */
public class KeyType5Converter extends NullSafeConverter {

    @Override
    public Object convert(Object value) {
        return new MasterKeyFormConverter().apply(new MasterKeyFormMapper().apply(value));
    }

    /** The form of a terminal key (PaymentRequestConverter2's input); null stays null. */
    public Object convertInput(Object value) {
        return apply(value);
    }
}
