/*
 * Fixed list of card schemes, each pairing an aid string with a readable label; UNKNOWN carries
 * neither.
 */
package ixrarex.payment;

public enum CardScheme2 {
    // Unknown
    UNKNOWN("", ""),

    // Visa Specific
    VISA_CREDIT_OR_DEBIT("A0000000031010", "Visa credit or debit"),
    VISA_ELECTRON("A0000000032010", "Visa Electron"),
    V_PAY("A0000000032020", "V Pay"),

    // MasterCard Specific
    MASTER_CARD_CREDIT_OR_DEBIT("A0000000041010", "MasterCard credit or debit"),
    MAESTRO_DEBIT_CARD("A0000000043060", "Maestro debit card"),
    MASTER_CARD_CIRRUS("A0000000046000", "Cirrus"),

    // American Express (AMEX)
    AMERICAN_EXPRESS("A00000002501", "American Express"),

    // Japan Credit Bureau (JCB)
    JAPAN_CREDIT_BUREAU("A0000000651010", "Japan Credit Bureau"),

    // China Union Pay (CUP)
    UNION_PAY_QUASI_CREDIT("A000000333010103", "Quasi Credit"),
    UNION_PAY_ELECTRONIC_CASH("A000000333010106", "Electronic Cash"),

    // Ru Pay
    RU_PAY("A0000005241010", "RuPay");

    /**
     * aid is a hex string whose length varies, from 12 characters for AMERICAN_EXPRESS to 16 for
     * the UNION_PAY entries, so code matching on it must not assume one fixed length.
     */
    public final String aid;
    public final String label;

    CardScheme2(String aid, String label) {
        this.aid = aid;
        this.label = label;
    }
}
