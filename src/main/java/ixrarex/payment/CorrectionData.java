package ixrarex.payment;

import java.util.Calendar;

/**
 * A correction check: its amount, document date, number and description, whether it was paid in
 * cash, its tax rate, accounting sign, correction type and tax system, and the stub to print.
 */
public class CorrectionData implements PrinterInputData {
    public final AmountValue amount;
    /** The correction document's date as the printers take it (nothing yet tells their text form). */
    public final String docDate;
    public final String docNumber;
    public final String docDescription;
    public final boolean cash;
    public final TaxRate3 taxRate;
    public final FiscalStubData stubData;
    public final TransferType accountingSign;
    public final CorrectionKind correctionType;
    public final TaxSystem taxSystem;

    public CorrectionData(Builder builder, Object unused) {
        this.amount = builder.limits;
        this.docDate = null;
        this.docNumber = builder.correctionNumber;
        this.docDescription = builder.comment;
        this.cash = builder.printReceipt;
        this.taxRate = builder.taxRate;
        this.stubData = builder.deviceInfo;
        this.accountingSign = builder.operatorName;
        this.correctionType = builder.correctionReason;
        this.taxSystem = builder.extraInfo;
    }

    /** Filled by the correction screen; each field becomes the check's field of the same place. */
    public static class Builder {
        public AmountValue limits;
        public Calendar date;
        public String correctionNumber;
        public String comment;
        public boolean printReceipt;
        public TaxRate3 taxRate;
        public FiscalStubData deviceInfo;
        public TransferType operatorName;
        public CorrectionKind correctionReason;
        public TaxSystem extraInfo;
    }
}
