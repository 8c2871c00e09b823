/*
 * Builds an immutable receipt record from a mutable Builder: callers set the builder's public
 * fields, then build() copies them into the final fields, so later changes to the builder don't
 * affect an object already built.
 */
package ixrarex.payment;

/**
 * The fiscal details printed on a receipt: the cash register's registration, fiscal drive and
 * serial numbers, the tax system, the receipt number, the merchant and the terminal.
 */
public final class FiscalData {
    public final String registrationNumber;
    public final String serialNumber;
    public final String taxSystem;
    public final String formatVersion;
    public final String receiptNumber;
    public final String fiscalDriveNumber;
    public final String encodedSerial;
    public final Config2 merchant;
    public final String terminalId;

    /**
     * A field the builder never set becomes null here, and it stays null because every field is
     * final.
     */
    public FiscalData(Builder builder) {
        this.registrationNumber = builder.registrationNumber;
        this.serialNumber = builder.serialNumber;
        this.taxSystem = builder.taxSystem;
        this.formatVersion = builder.formatVersion;
        this.receiptNumber = builder.receiptNumber;
        this.fiscalDriveNumber = builder.fiscalDriveNumber;
        this.encodedSerial = builder.encodedSerial;
        this.merchant = builder.merchant;
        this.terminalId = builder.terminalId;
    }

    public static class Builder {
        public String registrationNumber;
        public String serialNumber;
        public String taxSystem;
        public String formatVersion;
        public String receiptNumber;
        public String fiscalDriveNumber;
        public String encodedSerial;
        public Config2 merchant;
        public String terminalId;

        /**
         * Each call makes a new object, and objects built from the same builder share the same
         * merchant reference, not a copy.
         */
        public FiscalData build() {
            return new FiscalData(this);
        }
    }
}
