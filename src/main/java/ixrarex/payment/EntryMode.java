package ixrarex.payment;

public enum EntryMode {
    /**
     * Each mode carries a fixed code string.
     */
    UNKNOWN(""), CONTACT("0"), CONTACTLESS("1");

    public final String code;

    EntryMode(String code) {
        this.code = code;
    }
}
