package ixrarex.payment;

/**
 * The fiscal part of a refund's PIData (RefundRegisterRequest4): the terminal, the fiscal check's
 * number and the cash register (KKT) serial. Unset fields stay null and are left out of the
 * serialized message.
 */
public class FiscalInfo {
    @FieldSerialization
    public final String terminalId;
    @FieldSerialization
    public final String fiscalCheckNumber;
    @FieldSerialization
    public final String serialKktId;

    public FiscalInfo(Builder builder) {
        this.terminalId = builder.terminalId;
        this.fiscalCheckNumber = builder.fiscalCheckNumber;
        this.serialKktId = builder.serialKktId;
    }

    public static class Builder {
        public String terminalId;
        public String fiscalCheckNumber;
        public String serialKktId;

        public FiscalInfo build() {
            return new FiscalInfo(this);
        }
    }
}
