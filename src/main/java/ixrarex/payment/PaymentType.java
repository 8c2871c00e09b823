package ixrarex.payment;

public enum PaymentType implements Copyable, Defaultable {
    BASIC("BASIC"),

    ONLINE_BANK("ONLINEBANK"),
    // how a receipt item is paid (DialogUtils.buildAccountingSubjects); no wire code is known
    FULL_PAYMENT(null),
    PREPAYMENT(null);

    public final String code;

    /**
     * Returns the wire code, which for ONLINE_BANK is "ONLINEBANK" without an underscore.
     */
    @Override
    public Object getValue() {
        return this.code;
    }

    PaymentType(String code) {
        this.code = code;
    }

    @Override
    public Object copy() {
        return null;
    }
}
