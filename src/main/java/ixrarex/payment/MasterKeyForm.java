package ixrarex.payment;

/**
 * Form of a terminal's master key as the server names it. Converters switch on the ordinal, and
 * the two spellings of each master key (TPMK and TMPK) share a scheme.
 */
public enum MasterKeyForm {
    UNKNOWN("UNKNOWN"),
    TLK("TLK"),
    TPMK("TPMK"),
    TAMK("TAMK"),
    TDMK("TDMK"),
    TMPK("TMPK"),
    TMAK("TMAK"),
    TMDK("TMDK");

    public final String value;

    MasterKeyForm(String value) {
        this.value = value;
    }
}
