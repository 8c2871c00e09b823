/*
 * Card brands, each paired with the display name stored in name. fromName maps a name back to its
 * constant.
 */
package ixrarex.payment;

public enum CardBrand {
    UNKNOWN("UNKNOWN"),
    MASTERCARD("MASTERCARD"),
    VISA("VISA"),
    AMERICAN_EXPRESS("AMEX"),
    DCI("DCI"),
    JCB("JCB"),
    MAESTRO("MAESTRO"),
    BELCART("БЕЛКАРТ"),
    MIR("MIR"),
    ELCARD("ELCARD"),
    UNIONPAY("UNIONPAY"),
    AASYR("AASYR"),
    ARCA("ARCA");

    public final String name;

    /**
     * Streams all constants through NameMatchPredicate and unwraps the first match by hand. A null
     * value means nothing matched, and UNKNOWN is returned, so the result is never null.
     */
    public static CardBrand fromName(String name) {
        ObservableStream stream = ObservableStream.of(values());
        NameMatchPredicate predicate = new NameMatchPredicate(name);
        OptionalWrapper result = stream.filter(predicate).findFirst();
        Object fallback = UNKNOWN;
        Object value = result.value;
        return (CardBrand) (value != null ? value : fallback);
    }

    CardBrand(String name) {
        this.name = name;
    }
}
