package ixrarex.payment;

import java.util.Calendar;

/**
 * A correction receipt as the app fills it in: paid in cash or not, the kind of correction, its
 * direction and amount (in minor units), the document it rests on (description, date, number), the
 * VAT rate and the name of the tax system, which may be left null.
 */
public class CorrectionReceipt {
    public boolean isCash;
    public CorrectionKind correctionType;
    public TransferType direction;
    public long amount;
    public String description;
    public Calendar documentDate;
    public String documentNumber;
    public TaxRate3 vatRate;
    public String taxSystem;
}
