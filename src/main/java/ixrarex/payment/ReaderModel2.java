/*
 * Lists reader models, each tied to a numeric string code that is also exposed as value, and
 * deprecated constants still resolve. fromCode scans values() in declaration order and returns the
 * first constant whose code equals the argument.
 */
package ixrarex.payment;

public enum ReaderModel2 {
    UNKNOWN("0"),
    @Deprecated DEFTUN("1"),
    @Deprecated SINGULAR("2"),
    @Deprecated CCT_RED("4"),
    @Deprecated ROAM_DATA("5"),
    @Deprecated RP350N("6"),
    @Deprecated WISE_PAD("7"),
    ROAM_PAD("8"),
    @Deprecated QPOS("9"),
    @Deprecated ICMP("10"),
    SPIRE("11"),
    @Deprecated D200("12"),
    ROAM_PAD_NFC("13"),
    @Deprecated ICMP_UPOS("14"),
    WANG_POS("15"),
    @Deprecated ORANGE_ROAM_PAD("16"),
    FAKE_READER("17"),
    AISINO("18"),
    AISINO_A90("19"),
    SOFT_PAY("20"),
    AISINO_A70("21"),
    AISINO_A80("22"),
    AISINO_A75("23");

    public final String code;
    /** The code again, under the name InfoRequestHandler reads. */
    public final String value;

    ReaderModel2(String code) {
        this.code = code;
        this.value = code;
    }

    /**
     * For example, "11" yields SPIRE, while "3", which no constant has, or null yields UNKNOWN.
     */
    public static ReaderModel2 fromCode(String code) {
        for (ReaderModel2 cardReader : values()) {
            if (cardReader.code.equals(code)) {
                return cardReader;
            }
        }
        return ReaderModel2.UNKNOWN;
    }
}
