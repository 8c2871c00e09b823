package ixrarex.payment;

public enum EntryMode {
    /**
     * Each mode carries a fixed code string. The server knows only contact and contactless: the
     * ways a card is read send the code of their interface (TransactionMapper reads back only the
     * first three).
     */
    UNKNOWN(""), CONTACT("0"), CONTACTLESS("1"),
    MANUAL(""), CONTACT_EMV("0"), MAGNETIC_STRIPE("0"), CONTACTLESS_EMV("1"), CONTACTLESS_TRACK("1");

    public final String code;

    EntryMode(String code) {
        this.code = code;
    }
}
